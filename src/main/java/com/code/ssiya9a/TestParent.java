/*
 * Runs a 40-question series by launching TestChild once per question and collecting each answer's
 * correctness in reps. onCreate starts question 1 through saft unless the activity is being
 * recreated, in which case reps is restored from the saved state. Each result stores r_value in
 * its question's slot. It then either launches the next question or, after question 40 or a result
 * other than RESULT_OK for request 1, opens Result with the title, series number and reps.
 */
package com.code.ssiya9a;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import java.util.Arrays;

public class TestParent extends Activity {
	boolean[] reps;
	int qestion, serie_num;
	String serie_title;
	boolean r_value;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_parent);


		Intent i1 = getIntent();
		serie_title = i1.getStringExtra("title");
		// Defaults to series 1 when the extra is missing.
		serie_num = i1.getIntExtra("id", 1);

		qestion = 0;

		View title = getWindow().findViewById(android.R.id.title);
		View titleBar = (View) title.getParent();
		titleBar.setBackgroundColor(Color.RED);

		reps = new boolean[40];
		Arrays.fill(reps, false);
		// A recreated series keeps its answers; its open question returns to it.
		if (savedInstanceState == null)
			saft();
		else
			reps = savedInstanceState.getBooleanArray("reps");
	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBooleanArray("reps", reps);
	}

	protected void onActivityResult(int RequestCode, int ResultCode, Intent Data) {

		serie_num = Data.getExtras().getInt("serie_number");
		serie_title = Data.getExtras().getString("serie_title");
		qestion = Data.getExtras().getInt("qestion");
		r_value = Data.getExtras().getBoolean("r_value");

		// Question numbers are 1-based, so question 40 fills the last of the 40 slots.
		reps[qestion - 1] = r_value;

			// Only request code 1 with RESULT_OK continues the series; back in TestChild gives
			// RESULT_CANCELED and ends it here.
			if (RequestCode == 1 && ResultCode == Activity.RESULT_OK) {

				if (Data.getExtras().getInt("qestion") < 40) {

					saft();
				}

				else {

					Intent i3 = new Intent(this, Result.class);
					i3.putExtra("title", serie_title);
					i3.putExtra("id", serie_num);
					i3.putExtra("reps", reps);
					startActivity(i3);
				}
			} else {

				Intent i3 = new Intent(this, Result.class);
				i3.putExtra("title", serie_title);
				i3.putExtra("id", serie_num);
				i3.putExtra("reps", reps);
				startActivity(i3);
			}
		}

	public void saft() {
		Intent i2 = new Intent(this, TestChild.class);
		i2.putExtra("serie_number", serie_num);
		i2.putExtra("serie_title", serie_title);
		// The next question is the one after the last returned, starting at 1 because qestion
		// begins at 0.
		i2.putExtra("qestion", qestion + 1);
		startActivityForResult(i2, 1);
	}

	
}
