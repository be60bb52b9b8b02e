package com.pritedex.game.clashmyface;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.pritedex.game.pokeselfie.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Keeps the loaded photo as a temp JPEG, which becomes the crop source, and starts the crop. A
 * photo that could not be loaded or kept only hides the progress bar.
 */
class ImageLoadCallbackImpl implements Target {

	private final ActivityMain activity;

	ImageLoadCallbackImpl(ActivityMain activity) {
		this.activity = activity;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
		File file = FaceStickerCatalog.createTempImageFile();
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
		}
		catch (Exception e) {
			// also a null file, when Pictures could not be written
			e.printStackTrace();
			onBitmapFailed(null);
			return;
		}
		activity.tempImageUri = Uri.fromFile(file);
		// The camera's file has been read, so it is no longer needed.
		FaceStickerCatalog.deleteFile(activity.cameraImageUri);
		activity.cameraImageUri = null;
		activity.startCropActivity();
	}

	@Override
	public void onBitmapFailed(Drawable errorDrawable) {
		activity.findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
	}

	@Override
	public void onPrepareLoad(Drawable placeHolderDrawable) {
	}
}
