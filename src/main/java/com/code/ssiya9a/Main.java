/*
 * Builds the menu screen. setListData turns each string of the menu array resource into a
 * ListModel in CustomListViewValuesArr, and onCreate passes that list, the resources and this
 * activity to a CustomAdapter for the ListView. onItemClick looks up a position in the same list
 * and opens TestParent or Pan by the entry's category.
 */
package com.code.ssiya9a;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class Main extends Activity {

	public Main CustomListView = null;
	public ArrayList<ListModel> CustomListViewValuesArr = new ArrayList<ListModel>();

	ListView list;
	CustomAdapter adapter;
	Admob app;
	LinearLayout layAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		layAd = (LinearLayout) findViewById(R.id.layad);
		app = (Admob) getApplication();
		app.loadAd(layAd);
		View title = getWindow().findViewById(android.R.id.title);
		((View) title.getParent()).setBackgroundColor(Color.RED);

		CustomListView = this;

		setListData();

		Resources res = getResources();
		list = (ListView) findViewById(R.id.list);

		adapter = new CustomAdapter(CustomListView, CustomListViewValuesArr,
				res);
		list.setAdapter(adapter);

	}

	public void setListData() {

		final String[] menu = getResources().getStringArray(R.array.menu);

		// Each menu entry has the form "category:uri:name"
		for (int i = 0; i < menu.length; i++) {
			// split keeps every field, but only the first three are read, so a name containing a
			// colon is cut at it. Fewer than three fields throws ArrayIndexOutOfBoundsException.
			// For example, "serie:3:Series 3" gives category serie, uri 3 and name Series 3.
			String[] btn_c = menu[i].split(":");
			final ListModel sched = new ListModel();

			sched.setCat(btn_c[0]);
			sched.setCatUri(btn_c[1]);
			sched.setCatName(btn_c[2]);
			CustomListViewValuesArr.add(sched);
		}

	}

	public void onItemClick(int mPosition) {
		ListModel tempValues = CustomListViewValuesArr.get(mPosition);
		String cat_v = tempValues.getCat().trim();
		// The category is trimmed and compared case-sensitively. A serie entry's uri must parse as
		// an int, or parseInt throws NumberFormatException. A pan entry passes its uri on as a
		// string under id_name.
		if (cat_v.equals("serie")) {
			Intent i = new Intent(this, TestParent.class);
			i.putExtra("title", tempValues.getCatName().trim());
			i.putExtra("id", Integer.parseInt(tempValues.getCatUri().trim()));
			startActivity(i);
		} else if (cat_v.equals("pan")) {
			Intent i = new Intent(this, Pan.class);
			i.putExtra("title", tempValues.getCatName().trim());
			i.putExtra("id_name", tempValues.getCatUri().trim());
			startActivity(i);
		} else if (cat_v.equals("info")) {
			// Info entries have no action
		} else {
			Toast.makeText(getBaseContext(),
					"this item are not valide '" + cat_v + "'", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onResume() {
		// onResume also follows onCreate, so loadAd runs twice when the screen first appears.
		app.loadAd(layAd);
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		app.displayInterstitial();
	}
}
