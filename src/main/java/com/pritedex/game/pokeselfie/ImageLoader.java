package com.pritedex.game.pokeselfie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads an image through the ContentResolver (file and content URIs) and hands it to a callback.
 * The image is decoded no larger than needed and resized to the target size: with centerCrop it
 * covers the target and its centre is kept, else it fits inside. With onlyScaleDown a smaller
 * image is not enlarged. Decoding happens in into, on the calling thread.
 */
public class ImageLoader {

	private final Context context;
	private Uri uri;
	private int targetWidth, targetHeight;
	private boolean centerCrop, onlyScaleDown;

	private ImageLoader(Context context) {
		this.context = context;
	}

	public static ImageLoader with(Context context) {
		return new ImageLoader(context);
	}

	public ImageLoader load(Uri uri) {
		this.uri = uri;
		return this;
	}

	public ImageLoader resize(int targetWidth, int targetHeight) {
		this.targetWidth = targetWidth;
		this.targetHeight = targetHeight;
		return this;
	}

	public ImageLoader centerCrop() {
		centerCrop = true;
		return this;
	}

	public ImageLoader onlyScaleDown() {
		onlyScaleDown = true;
		return this;
	}

	public void into(ImageLoadCallback callback) {
		Bitmap bitmap = null;
		try {
			bitmap = decode();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (bitmap != null) callback.onLoaded(bitmap);
		else callback.onFailed();
	}

	/**
	 * Scale from a width x height image to the target: the larger of the two ratios covers the
	 * target, the smaller fits inside it.
	 */
	private float scaleFor(int width, int height) {
		float scaleX = (float) targetWidth / width, scaleY = (float) targetHeight / height;
		float scale = centerCrop ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
		return onlyScaleDown ? Math.min(scale, 1f) : scale;
	}

	private Bitmap decode() throws IOException {
		// First pass reads only the size.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream in = context.getContentResolver().openInputStream(uri);
		BitmapFactory.decodeStream(in, null, options);
		in.close();
		if (options.outWidth <= 0 || options.outHeight <= 0) return null;

		// Halve while the decoded image stays at least as large as the scaled one, e.g. a scale of
		// 0.15 decodes at 1/4.
		float scale = scaleFor(options.outWidth, options.outHeight);
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		while (scale * options.inSampleSize * 2 <= 1) options.inSampleSize *= 2;
		in = context.getContentResolver().openInputStream(uri);
		Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
		in.close();
		if (decoded == null) return null;

		// Crop the centre part that, scaled, gives at most the target size.
		int width = decoded.getWidth(), height = decoded.getHeight();
		scale = scaleFor(width, height);
		int outWidth = Math.min(targetWidth, Math.round(width * scale));
		int outHeight = Math.min(targetHeight, Math.round(height * scale));
		int cropWidth = Math.min(width, Math.round(outWidth / scale));
		int cropHeight = Math.min(height, Math.round(outHeight / scale));
		Bitmap cropped = Bitmap.createBitmap(decoded, (width - cropWidth) / 2, (height - cropHeight) / 2,
				cropWidth, cropHeight);
		return Bitmap.createScaledBitmap(cropped, outWidth, outHeight, true);
	}
}
