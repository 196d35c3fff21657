/*
 * Sends one HTTP request with form-encoded parameters and parses the reply body as a JSONObject.
 * Every failure ends in the catch and yields null, whether it comes from encoding, connecting, an
 * error status raised by getInputStream, or a reply that is not a JSON object. Callers must
 * therefore treat null as a failed request.
 */
package com.telsarel.updateNotifiction;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * Makes a request to the news server and parses its reply.
 */
public class JSONParser {

	/**
	 * "GET" sends params as the URL's query, "POST" as a form body. Returns the reply as a
	 * JSONObject, or null when the request or the parse fails.
	 */
	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		StringBuilder query = new StringBuilder();
		try {
			for (NameValuePair p : params) {
				// Pairs are joined with '&', so the pairs ID=1 and COUNT=1 give ID=1&COUNT=1.
				if (query.length() > 0)
					query.append('&');
				query.append(URLEncoder.encode(p.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(p.getValue(), "UTF-8"));
			}
			// Any method other than exactly "POST", in that case, is sent as GET.
			boolean post = method.equals("POST");
			// A GET with no params keeps the URL unchanged, with no trailing '?'.
			HttpURLConnection conn = (HttpURLConnection) new URL(post || query.length() == 0 ? url
					: url + "?" + query).openConnection();
			if (post) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = conn.getOutputStream();
				out.write(query.toString().getBytes("UTF-8"));
				out.close();
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				reply.write(buffer, 0, n);
			in.close();
			return new JSONObject(reply.toString("UTF-8"));
		} catch (Exception e) {
			Log.e("JSON Parser", "Error requesting " + url + ": " + e);
			return null;
		}
	}
}
