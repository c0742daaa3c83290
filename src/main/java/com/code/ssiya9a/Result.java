/*
 * Shows the score of a finished 40-question series and lets the user reopen any single question.
 * onCreate reads a boolean array of per-question outcomes, a title and a series number from the
 * starting intent. It marks each true entry's image with icon_true while counting it in rep_true,
 * then writes the total over 40. The title and series number are kept in fields because later
 * clicks reuse them: a question image opens TestChild2, one layout restarts the series in
 * TestParent and another opens Main. The Admob application object loads a banner into layAd on
 * create and resume and is asked for an interstitial on pause.
 */
package com.code.ssiya9a;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Result extends Activity implements View.OnClickListener {
	/**
	 * Holds one outcome per question, index 0 for q1 through index 39 for q40. onCreate reads
	 * indexes 0 to 39 unconditionally, so the array needs at least 40 entries or the first missing
	 * index throws ArrayIndexOutOfBoundsException.
	 */
	boolean reps[];
	/**
	 * Counts the true entries in reps. It is reset to 0 just before counting, so it holds the
	 * score only after onCreate has run.
	 */
	int rep_true;
	String serie_title;
	/**
	 * Series number from the "id" extra, or 1 when it is absent. It is sent on to both TestParent
	 * and TestChild2.
	 */
	int serie_num;
	RelativeLayout re_test, re_main;
	/**
	 * The application object cast to Admob; the cast throws ClassCastException if the running
	 * Application is of another class.
	 */
	Admob app;
	LinearLayout layAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.results);
		layAd = (LinearLayout) findViewById(R.id.layad);
		app = (Admob) getApplication();
		app.loadAd(layAd);
		Intent in = getIntent();
		// getExtras() is null when the intent carries no extras, and getBooleanArray returns null
		// when the key is missing. Either case ends in a NullPointerException, here or at reps[0].
		reps = in.getExtras().getBooleanArray("reps");
		serie_title = in.getStringExtra("title");
		serie_num = in.getIntExtra("id", 1);
		rep_true = 0;
		// Tints the parent of the window's title view red, as Main does.
		View title = getWindow().findViewById(android.R.id.title);
		((View) title.getParent()).setBackgroundColor(Color.RED);
		// Each of the forty images gets this activity as its click listener, and onClick tells
		// them apart by view id.
		ImageView q1 = (ImageView) findViewById(R.id.q1);
		q1.setOnClickListener(this);
		ImageView q2 = (ImageView) findViewById(R.id.q2);
		q2.setOnClickListener(this);
		ImageView q3 = (ImageView) findViewById(R.id.q3);
		q3.setOnClickListener(this);
		ImageView q4 = (ImageView) findViewById(R.id.q4);
		q4.setOnClickListener(this);
		ImageView q5 = (ImageView) findViewById(R.id.q5);
		q5.setOnClickListener(this);
		ImageView q6 = (ImageView) findViewById(R.id.q6);
		q6.setOnClickListener(this);
		ImageView q7 = (ImageView) findViewById(R.id.q7);
		q7.setOnClickListener(this);
		ImageView q8 = (ImageView) findViewById(R.id.q8);
		q8.setOnClickListener(this);
		ImageView q9 = (ImageView) findViewById(R.id.q9);
		q9.setOnClickListener(this);
		ImageView q10 = (ImageView) findViewById(R.id.q10);
		q10.setOnClickListener(this);
		ImageView q11 = (ImageView) findViewById(R.id.q11);
		q11.setOnClickListener(this);
		ImageView q12 = (ImageView) findViewById(R.id.q12);
		q12.setOnClickListener(this);
		ImageView q13 = (ImageView) findViewById(R.id.q13);
		q13.setOnClickListener(this);
		ImageView q14 = (ImageView) findViewById(R.id.q14);
		q14.setOnClickListener(this);
		ImageView q15 = (ImageView) findViewById(R.id.q15);
		q15.setOnClickListener(this);
		ImageView q16 = (ImageView) findViewById(R.id.q16);
		q16.setOnClickListener(this);
		ImageView q17 = (ImageView) findViewById(R.id.q17);
		q17.setOnClickListener(this);
		ImageView q18 = (ImageView) findViewById(R.id.q18);
		q18.setOnClickListener(this);
		ImageView q19 = (ImageView) findViewById(R.id.q19);
		q19.setOnClickListener(this);
		ImageView q20 = (ImageView) findViewById(R.id.q20);
		q20.setOnClickListener(this);
		ImageView q21 = (ImageView) findViewById(R.id.q21);
		q21.setOnClickListener(this);
		ImageView q22 = (ImageView) findViewById(R.id.q22);
		q22.setOnClickListener(this);
		ImageView q23 = (ImageView) findViewById(R.id.q23);
		q23.setOnClickListener(this);
		ImageView q24 = (ImageView) findViewById(R.id.q24);
		q24.setOnClickListener(this);
		ImageView q25 = (ImageView) findViewById(R.id.q25);
		q25.setOnClickListener(this);
		ImageView q26 = (ImageView) findViewById(R.id.q26);
		q26.setOnClickListener(this);
		ImageView q27 = (ImageView) findViewById(R.id.q27);
		q27.setOnClickListener(this);
		ImageView q28 = (ImageView) findViewById(R.id.q28);
		q28.setOnClickListener(this);
		ImageView q29 = (ImageView) findViewById(R.id.q29);
		q29.setOnClickListener(this);
		ImageView q30 = (ImageView) findViewById(R.id.q30);
		q30.setOnClickListener(this);
		ImageView q31 = (ImageView) findViewById(R.id.q31);
		q31.setOnClickListener(this);
		ImageView q32 = (ImageView) findViewById(R.id.q32);
		q32.setOnClickListener(this);
		ImageView q33 = (ImageView) findViewById(R.id.q33);
		q33.setOnClickListener(this);
		ImageView q34 = (ImageView) findViewById(R.id.q34);
		q34.setOnClickListener(this);
		ImageView q35 = (ImageView) findViewById(R.id.q35);
		q35.setOnClickListener(this);
		ImageView q36 = (ImageView) findViewById(R.id.q36);
		q36.setOnClickListener(this);
		ImageView q37 = (ImageView) findViewById(R.id.q37);
		q37.setOnClickListener(this);
		ImageView q38 = (ImageView) findViewById(R.id.q38);
		q38.setOnClickListener(this);
		ImageView q39 = (ImageView) findViewById(R.id.q39);
		q39.setOnClickListener(this);
		ImageView q40 = (ImageView) findViewById(R.id.q40);
		q40.setOnClickListener(this);
		// Each true outcome swaps that image to icon_true and adds one to rep_true; a false entry
		// leaves the image as the layout set it. For example, true values at indexes 0, 4 and 39
		// mark q1, q5 and q40 and give rep_true 3.
		if (reps[0]) {
			q1.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[1]) {
			q2.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[2]) {
			q3.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[3]) {
			q4.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[4]) {
			q5.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[5]) {
			q6.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[6]) {
			q7.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[7]) {
			q8.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[8]) {
			q9.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[9]) {
			q10.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[10]) {
			q11.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[11]) {
			q12.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[12]) {
			q13.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[13]) {
			q14.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[14]) {
			q15.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[15]) {
			q16.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[16]) {
			q17.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[17]) {
			q18.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[18]) {
			q19.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[19]) {
			q20.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[20]) {
			q21.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[21]) {
			q22.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[22]) {
			q23.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[23]) {
			q24.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[24]) {
			q25.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[25]) {
			q26.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[26]) {
			q27.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[27]) {
			q28.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[28]) {
			q29.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[29]) {
			q30.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[30]) {
			q31.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[31]) {
			q32.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[32]) {
			q33.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[33]) {
			q34.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[34]) {
			q35.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[35]) {
			q36.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[36]) {
			q37.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[37]) {
			q38.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[38]) {
			q39.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		if (reps[39]) {
			q40.setImageResource(R.drawable.icon_true);
			rep_true++;
		}
		TextView res = (TextView) findViewById(R.id.res);
		// The denominator is the fixed 40, not reps.length, so with 27 true entries the line shows
		// the series title and 27 / 40.
		res.setText("نتيجة " + serie_title + " هي " + rep_true + " / 40");
		re_test = (RelativeLayout) findViewById(R.id.re_test);
		// Restarts the same series. The "title" and "id" extra names match the ones Main sends to
		// TestParent, and they carry serie_title and serie_num unchanged.
		re_test.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i1 = new Intent(Result.this, TestParent.class);
				i1.putExtra("title", serie_title);
				i1.putExtra("id", serie_num);
				startActivity(i1);

			}
		});
		re_main = (RelativeLayout) findViewById(R.id.re_main);
		// Opens Main with no extras.
		re_main.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i2 = new Intent(Result.this, Main.class);
				startActivity(i2);

			}
		});
	}

	@Override
	public void onClick(View v) {
		// Maps the image ids q1 to q40 to question numbers 1 to 40, each one above its reps index.
		// Any other id matches no case and is ignored. re_test and re_main have their own
		// listeners and do not come here.
		switch (v.getId()) {
		case R.id.q1:
			saft(1);
			break;
		case R.id.q2:
			saft(2);
			break;
		case R.id.q3:
			saft(3);
			break;
		case R.id.q4:
			saft(4);
			break;
		case R.id.q5:
			saft(5);
			break;
		case R.id.q6:
			saft(6);
			break;
		case R.id.q7:
			saft(7);
			break;
		case R.id.q8:
			saft(8);
			break;
		case R.id.q9:
			saft(9);
			break;
		case R.id.q10:
			saft(10);
			break;
		case R.id.q11:
			saft(11);
			break;
		case R.id.q12:
			saft(12);
			break;
		case R.id.q13:
			saft(13);
			break;
		case R.id.q14:
			saft(14);
			break;
		case R.id.q15:
			saft(15);
			break;
		case R.id.q16:
			saft(16);
			break;
		case R.id.q17:
			saft(17);
			break;
		case R.id.q18:
			saft(18);
			break;
		case R.id.q19:
			saft(19);
			break;
		case R.id.q20:
			saft(20);
			break;
		case R.id.q21:
			saft(21);
			break;
		case R.id.q22:
			saft(22);
			break;
		case R.id.q23:
			saft(23);
			break;
		case R.id.q24:
			saft(24);
			break;
		case R.id.q25:
			saft(25);
			break;
		case R.id.q26:
			saft(26);
			break;
		case R.id.q27:
			saft(27);
			break;
		case R.id.q28:
			saft(28);
			break;
		case R.id.q29:
			saft(29);
			break;
		case R.id.q30:
			saft(30);
			break;
		case R.id.q31:
			saft(31);
			break;
		case R.id.q32:
			saft(32);
			break;
		case R.id.q33:
			saft(33);
			break;
		case R.id.q34:
			saft(34);
			break;
		case R.id.q35:
			saft(35);
			break;
		case R.id.q36:
			saft(36);
			break;
		case R.id.q37:
			saft(37);
			break;
		case R.id.q38:
			saft(38);
			break;
		case R.id.q39:
			saft(39);
			break;
		case R.id.q40:
			saft(40);
			break;
		}
	}

	/**
	 * Opens TestChild2 for question q of this series with request code 1. These extras are named
	 * "serie_number", "serie_title" and "qestion", unlike the "id" and "title" names used for
	 * TestParent, so the receiver must read these exact keys.
	 */
	public void saft(int q) {
		Intent i2 = new Intent(this, TestChild2.class);
		i2.putExtra("serie_number", serie_num);
		i2.putExtra("serie_title", serie_title);
		i2.putExtra("qestion", q);
		startActivityForResult(i2, 1);
	}

	@Override
	public void onBackPressed() {
		Intent i3 = new Intent(this, Main.class);
		startActivity(i3);
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		// Loads the banner again on every return to the foreground. onResume also follows
		// onCreate, so the first showing calls loadAd twice.
		app.loadAd(layAd);
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Asks the Admob application object for its interstitial each time this activity leaves
		// the foreground, including when it starts TestChild2, TestParent or Main.
		super.onPause();
		app.displayInterstitial();
	}
}
