package com.code.ssiya9a;

import android.content.res.Resources;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows the name of each entry of Main's list as a row; a tap on a row is handed to
 * Main.onItemClick with its position.
 */
public class CustomAdapter extends BaseAdapter {
	private Main activity;
	private ArrayList<ListModel> data;

	public CustomAdapter(Main a, ArrayList<ListModel> d, Resources resLocal) {
		activity = a;
		data = d;
	}

	/**
	 * The list holds one row per entry, and it reads data live, so callers must call
	 * notifyDataSetChanged after changing the list.
	 */
	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when entries are inserted or removed.
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// The cast holds because this adapter only ever inflates simple_list_item_1, whose root is
		// a TextView.
		TextView row = (TextView) convertView;
		if (row == null)
			row = (TextView) activity.getLayoutInflater().inflate(
					android.R.layout.simple_list_item_1, parent, false);
		row.setText(data.get(position).getCatName());
		// This is set on every call, because a recycled row would otherwise still report the
		// position it was first built for.
		row.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				activity.onItemClick(position);
			}
		});
		return row;
	}
}
