// Stand-in for the metaio AR SDK's callback base: every event does nothing unless overridden.
package com.metaio.sdk.jni;

public class IMetaioSDKCallback {

	public void onSDKReady() {
	}

	public void onTrackingEvent(TrackingValuesVector trackingValues) {
	}
}
