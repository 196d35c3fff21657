// Stand-in for the metaio SDK's asset helper: copies the app's assets to its files folder, so the
// SDK can read them as plain files, and gives each copy's path.
package com.metaio.tools.io;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class AssetsManager {

	private static final Map<String, String> paths = new HashMap<String, String>();

	public static void extractAllAssets(Context context, boolean overwrite) throws IOException {
		extract(context.getAssets(), "", context.getFilesDir(), overwrite);
	}

	private static void extract(AssetManager assets, String name, File dir, boolean overwrite)
			throws IOException {
		String[] children = assets.list(name);
		if (children.length > 0) {
			for (String child : children) {
				extract(assets, name.isEmpty() ? child : name + "/" + child, dir, overwrite);
			}
			return;
		}
		File copy = new File(dir, name);
		if (overwrite || !copy.exists()) {
			copy.getParentFile().mkdirs();
			InputStream in = assets.open(name);
			OutputStream out = new FileOutputStream(copy);
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
		}
		paths.put(name, copy.getAbsolutePath());
	}

	public static String getAssetPath(String name) {
		return paths.get(name);
	}
}
