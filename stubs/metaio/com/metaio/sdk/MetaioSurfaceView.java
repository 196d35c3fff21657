// Stand-in for the metaio AR SDK's render surface (no rendering or camera here): it runs each
// queued event later on the UI thread, where the real one runs it on its render thread.
package com.metaio.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

public class MetaioSurfaceView extends SurfaceView {

	private final Handler handler = new Handler(Looper.getMainLooper());

	public MetaioSurfaceView(Context context) {
		super(context);
	}

	public void queueEvent(Runnable event) {
		handler.post(event);
	}
}
