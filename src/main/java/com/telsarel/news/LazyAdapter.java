/*
 * Adapts the list of news maps to list_row views. Each row's title and date are read under
 * MainActivity's key constants, and the position serves as the row id.
 */
package com.telsarel.news;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telsarel.MayurGeminus.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One row per news record, showing its title and date.
 */
public class LazyAdapter extends BaseAdapter {

	private final ArrayList<HashMap<String, String>> data;
	private final LayoutInflater inflater;

	public LazyAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
		data = d;
		// The inflater comes from the activity, so inflated rows use that activity's theme.
		inflater = a.getLayoutInflater();
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// A recycled row is reused as it is. Both text fields are overwritten below, so no text
		// from an earlier row survives.
		if (vi == null)
			vi = inflater.inflate(R.layout.list_row, parent, false);

		HashMap<String, String> news = data.get(position);
		((TextView) vi.findViewById(R.id.title)).setText(news.get(MainActivity.KEY_TITLE));
		((TextView) vi.findViewById(R.id.date)).setText(news.get(MainActivity.KEY_DATE));
		return vi;
	}
}
