/*
 * Opens a plain URL stream and decodes it into a Bitmap, with no caching, so every call fetches
 * again.
 */
package com.telsarel.news;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

/**
 * Fetches news thumbnails.
 */
public class ImageLoader {

	public ImageLoader(Context context) {
	}

	/**
	 * The bitmap decoded from url, or null when it can't be fetched or decoded.
	 */
	public Bitmap getBitmap(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				// Closing in finally releases the stream whether decoding returns or throws.
				in.close();
			}
		} catch (Exception e) {
			Log.e("ImageLoader", "Error fetching " + url, e);
			return null;
		}
	}
}
