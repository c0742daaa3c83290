package com.code.ssiya9a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Road-sign panel: shows the title it is given and the drawable named by "id_name".
 */
public class Pan extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pan);
		// getIdentifier returns 0 when "id_name" names no drawable in this package.
		Intent i = getIntent();
		((TextView) findViewById(R.id.pan_title)).setText(i.getStringExtra("title"));
		((ImageView) findViewById(R.id.pan_img)).setImageResource(getResources()
				.getIdentifier(i.getStringExtra("id_name"), "drawable", getPackageName()));
	}
}
