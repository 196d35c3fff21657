// Stand-in for the metaio AR SDK object (a renderer and camera tracker that can't be had here):
// it checks that the tracking and model files are there, renders nothing and tracks nothing.
package com.metaio.sdk.jni;

import java.io.File;

public class IMetaioSDKAndroid {

	private static boolean isFile(String path) {
		return path != null && new File(path).isFile();
	}

	public boolean setTrackingConfiguration(String path) {
		return isFile(path);
	}

	public IGeometry createGeometry(String path) {
		return isFile(path) ? new IGeometry() : null;
	}

	public TrackingValuesVector getTrackingValues() {
		return new TrackingValuesVector();
	}

	/**
	 * With no camera or renderer to start, the SDK is ready at once and says so to the callback.
	 */
	public void registerCallback(IMetaioSDKCallback callback) {
		callback.onSDKReady();
	}
}
