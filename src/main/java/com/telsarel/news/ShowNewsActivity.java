/*
 * Shows one news record passed in by intent extras: title and description as text, an image
 * fetched from the content URL, and a download link opened through an ACTION_VIEW intent. onCreate
 * reads the extras, hides the download views when the link is "0", and, if a network is connected,
 * starts DownloadImageTask1, which shows the progress bar while the image loads and hides it when
 * done. The download tap and the image load both check isNetworkAvailable first and show a toast
 * when offline.
 */
package com.telsarel.news;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telsarel.MayurGeminus.R;

import java.io.InputStream;
import java.net.URL;

public class ShowNewsActivity extends Activity {

	TextView title_textview, description_textView, download,downloadTiltle;
	ImageView image_view;
	ProgressBar mbar;

	private static final String TAG = null;

	String title_s, description_s,link_s;

	byte[] byteArray;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_layout);

		title_textview = (TextView) findViewById(R.id.title_tv);
		description_textView = (TextView) findViewById(R.id.desc_tv);
		image_view = (ImageView) findViewById(R.id.imgviewnew);
		mbar = (ProgressBar) findViewById(R.id.progressBar1);
		download=(TextView)findViewById(R.id.download);
		downloadTiltle=(TextView)findViewById(R.id.textView3);
		String url = null;

		Intent ipass = getIntent();

		Bundle b1 = ipass.getExtras();

		// Without extras the string fields and url stay null, so the text views get null and the
		// image task fails and returns null.
		if (b1 != null) {

			title_s = b1.getString("title");
			description_s = b1.getString("description");
			Log.d("DESC",""+description_s);
			link_s=b1.getString("lnk");
			Log.d("Linkpat",""+link_s);
			url = b1.getString("cont");
			Bitmap bitmap = (Bitmap) b1.get("imf");
			
			// A link value of "0" marks a record with no download, so both the link and its
			// heading are hidden.
			if(link_s.equals("0"))
			{
				download.setVisibility(View.GONE);
				downloadTiltle.setVisibility(View.GONE);
			}
			
		}

		download.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				// Connectivity is checked at tap time, not at create time, so the link still works
				// if the network returns after the screen opened.
				if (isNetworkAvailable() == true) {

					Intent intent = new Intent(Intent.ACTION_VIEW, 
							Uri.parse(link_s));
				startActivity(intent);
				} else {
					Toast.makeText(ShowNewsActivity.this,
							"Please Check Internet Connection",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		title_textview.setText(title_s);
		description_textView.setText(description_s);
		// Without a connection the image is not requested during this visit; nothing retries it
		// later.
		if (isNetworkAvailable() == true) {
			new DownloadImageTask1((ImageView) findViewById(R.id.imgviewnew))
	       			.execute(url);
		} else {
			Toast.makeText(ShowNewsActivity.this,
					"Please Check Internet Connection", Toast.LENGTH_SHORT)
					.show();
		}

	}

	/**
	 * Reads a URL's content as a stream and turns it into a Drawable, returning null on any
	 * exception so callers need only a null check.
	 */
	private Drawable loadImageFromWeb(String url) {

		Log.i(TAG, "Fetching image");
		Drawable d;
		try {
			d = Drawable.createFromStream(
					(InputStream) new URL(url).getContent(), "src");
			Log.i(TAG, "Created image from stream");
		} catch (Exception e) {

			Log.i(TAG, "Error fetching image");
			System.out.println("Exc=" + e);
			d = null;
		}
		return d;
	}

	@SuppressLint("NewApi")
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Decodes the stream with BitmapFactory off the main thread and returns null if opening or
	 * decoding throws.
	 */
	private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {

		ImageView bmImage;

		public DownloadImageTask(ImageView bmImage) {
			this.bmImage = bmImage;
		}

		protected Bitmap doInBackground(String... urls) {
			String urldisplay = urls[0];
			Bitmap mIcon11 = null;
			try {
				InputStream in = new java.net.URL(urldisplay).openStream();
				mIcon11 = BitmapFactory.decodeStream(in);
			} catch (Exception e) {
				Log.e("Error", e.getMessage());
				e.printStackTrace();
			}
			return mIcon11;
		}

		protected void onPostExecute(Bitmap result) {
			bmImage.setImageBitmap(result);

		}
	}

	/**
	 * Holds the target view so onPostExecute, which runs on the main thread, can set the image.
	 */
	private class DownloadImageTask1 extends AsyncTask<String, Void, Drawable> {
		ImageView bmImage;
		Drawable mIcon11 = null;

		public DownloadImageTask1(ImageView bmImage) {
			this.bmImage = bmImage;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// onPreExecute runs on the main thread before the fetch, so the bar is visible during
			// the whole network wait.
			mbar.setVisibility(View.VISIBLE);
		}

		@Override
		protected Drawable doInBackground(String... arg0) {
			Log.i(TAG, "Fetching image");
			Drawable d;
			// try-with-resources closes the stream even when decoding throws; a null or malformed
			// URL lands in the catch and yields null.
			try (InputStream in = (InputStream) new URL(arg0[0]).getContent()) {
				d = Drawable.createFromStream(in, "src");
				Log.i(TAG, "Created image from stream");
			} catch (Exception e) {

				Log.i(TAG, "Error fetching image");
				System.out.println("Exc=" + e);
				d = null;
			}
			return d;
		}

		
		protected void onPostExecute(Drawable localDrawable) {
			// A null drawable clears the image view; INVISIBLE hides the bar but keeps its layout
			// space.
			bmImage.setImageDrawable(localDrawable);
			mbar.setVisibility(View.INVISIBLE);

		}
	}
}
