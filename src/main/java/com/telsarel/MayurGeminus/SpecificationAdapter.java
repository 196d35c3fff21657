/*
 * Adapts a list of SpecificationItem to a ListView. It inflates spec_row for each row, sets the
 * row's text to the item's name, and uses the position as the row id.
 */
package com.telsarel.MayurGeminus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row per SpecificationItem, showing its name, in the list's order.
 */
public class SpecificationAdapter extends BaseAdapter {

	private final ArrayList<SpecificationItem> items;
	private final LayoutInflater inflater;

	public SpecificationAdapter(Context context, ArrayList<SpecificationItem> results) {
		// The caller's list is kept by reference, not copied, so the caller's later changes to it
		// are what getCount and getView read.
		items = results;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A row is inflated only when there is no recycled one. The cast below needs
			// spec_row's root to be a TextView.
			convertView = inflater.inflate(R.layout.spec_row, parent, false);
		}
		((TextView) convertView).setText(items.get(position).getSpecName());
		return convertView;
	}
}
