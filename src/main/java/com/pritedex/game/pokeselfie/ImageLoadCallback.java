package com.pritedex.game.pokeselfie;

import android.graphics.Bitmap;

/**
 * Receives the result of ImageLoader.into: the loaded bitmap, or a failure when the image could
 * not be read or decoded.
 */
public interface ImageLoadCallback {
	void onLoaded(Bitmap bitmap);

	void onFailed();
}
