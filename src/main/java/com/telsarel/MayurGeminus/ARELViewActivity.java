/*
 * Builds the frame shared by the AR screens. onCreate copies the bundled assets out, then creates
 * the SDK object and the surface view. It lays the GUI over the view and queues one task on that
 * view that calls loadContents and then registers the subclass callback. Subclasses supply the
 * layout, the click handler, the callback and the content.
 */
package com.telsarel.MayurGeminus;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.metaio.sdk.MetaioDebug;
import com.metaio.sdk.MetaioSurfaceView;
import com.metaio.sdk.jni.IMetaioSDKAndroid;
import com.metaio.sdk.jni.IMetaioSDKCallback;
import com.metaio.tools.io.AssetsManager;

import java.io.IOException;

/**
 * Base of the AR screens: the SDK's surface view with the GUI of getGUILayout() over it. The GUI
 * stays hidden until the SDK reports onSDKReady to the handler of getMetaioSDKCallbackHandler().
 */
public abstract class ARELViewActivity extends Activity {

	/**
	 * Created in onCreate before the surface view, and used by subclasses in loadContents and
	 * their handlers, so it is null until onCreate runs.
	 */
	protected IMetaioSDKAndroid metaioSDK;
	protected MetaioSurfaceView mSurfaceView;
	protected View mGUIView;

	protected abstract int getGUILayout();

	public abstract void onButtonClick(View v);

	protected abstract IMetaioSDKCallback getMetaioSDKCallbackHandler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK reads the tracking file, models and textures as files, not as assets.
		try {
			AssetsManager.extractAllAssets(this, true);
		} catch (IOException e) {
			MetaioDebug.log(Log.ERROR, "Error extracting assets: " + e.getMessage());
		}
		metaioSDK = new IMetaioSDKAndroid();
		mSurfaceView = new MetaioSurfaceView(this);
		setContentView(mSurfaceView);
		mGUIView = View.inflate(this, getGUILayout(), null);
		mGUIView.setVisibility(View.INVISIBLE);
		addContentView(mGUIView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Runs after onCreate, so a subclass has made its callback handler by then.
		mSurfaceView.queueEvent(new Runnable() {
			@Override
			public void run() {
				// loadContents runs before registerCallback, so the content is set up before the
				// SDK holds the handler.
				loadContents();
				metaioSDK.registerCallback(getMetaioSDKCallbackHandler());
			}
		});
	}

	/**
	 * Loads the tracking configuration and models once the SDK is up; subclasses add their own.
	 */
	protected void loadContents() {
	}
}
