// Stand-in for the metaio AR SDK's debug log (the SDK can't be had here): writes to Android's log.
package com.metaio.sdk;

import android.util.Log;

public class MetaioDebug {

	private static final String TAG = "MetaioSDK";

	public static void log(String message) {
		log(Log.DEBUG, message);
	}

	public static void log(int level, String message) {
		Log.println(level, TAG, message);
	}
}
