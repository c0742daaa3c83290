/*
 * Shows a question of a series with its correct answers marked in green, with no timer, sound or
 * scoring. It reads the same series number, title and question extras as TestChild, loads the same
 * question image and hides unused buttons the same way. It then splits rep.rp into decimal digits
 * to choose which buttons to highlight. The ok button returns RESULT_OK with an empty intent, and
 * back opens Main.
 */
package com.code.ssiya9a;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class TestChild2 extends Activity {
	int answer;
	int q;
	int serie_num;
	String serie_title;
	boolean r_value;
	ImageView img;
	ImageButton answer1;
	ImageButton answer2;
	ImageButton answer3;
	ImageButton answer4;
	RelativeLayout ok;
	Onclick onclick;
	Rep rep;
	R_Num rnum;
	LinearLayout layAd;
	Admob app;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_child2);

		layAd = (LinearLayout) findViewById(R.id.layad);
		app = (Admob) getApplication();
		app.loadAd(layAd);

		img = (ImageView) findViewById(R.id.img);

		Intent i = getIntent();
		serie_num = i.getIntExtra("serie_number", 0);
		serie_title = i.getStringExtra("serie_title");
		q = i.getIntExtra("qestion", 0);

		View title = getWindow().findViewById(android.R.id.title);
		View titleBar = (View) title.getParent();
		titleBar.setBackgroundColor(Color.RED);

		String imgurl = "Class2/s" + serie_num + "/quiz_" + serie_num + "_" + q
				+ ".class2";
		int height2 = getResources().getDisplayMetrics().heightPixels - 50;

		try {
			InputStream imageStream = getAssets().open(imgurl);
			Bitmap bit = BitmapFactory.decodeStream(imageStream);
			imageStream.close();
			int width = getResources().getDisplayMetrics().widthPixels;
			Bitmap resized = Bitmap.createScaledBitmap(bit, width,
					height2 * 100 / 186, true);
			img.setImageBitmap(resized);
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		TextView q_num = (TextView) findViewById(R.id.qnumber);
		q_num.setText("السلسلة رقم " + serie_num + " السؤال رقم  " + q);
		q_num.getLayoutParams().height = height2 / 22;

		answer1 = (ImageButton) findViewById(R.id.answer1);
		answer1.getLayoutParams().height = height2 / 11;
		answer2 = (ImageButton) findViewById(R.id.answer2);
		answer2.getLayoutParams().height = height2 / 11;
		answer3 = (ImageButton) findViewById(R.id.answer3);
		answer3.getLayoutParams().height = height2 / 11;
		answer4 = (ImageButton) findViewById(R.id.answer4);
		answer4.getLayoutParams().height = height2 / 11;

		// rn gives the number of possible answers for the question
		rnum = new R_Num();
		if (rnum.rn(serie_num, q - 1) == 3)
			answer4.setVisibility(View.GONE);
		if (rnum.rn(serie_num, q - 1) == 2) {
			answer4.setVisibility(View.GONE);
			answer3.setVisibility(View.GONE);
		}
		// rp is correct answer
		rep = new Rep();
		// digits of the correct answer
		char[] c = String.valueOf(rep.rp(serie_num, q - 1)).toCharArray();

		// highlight the correct answers
		if (rep.rp(serie_num, q - 1) == 4) {
			// A one-digit key is handled only when it is 4, which marks the fourth button alone.
			answer4.setImageResource(R.drawable.green4);
		} else if (c.length == 2) {
			// Two digits cover 30 and 34: the first is the third button, the second the fourth.
			if (c[0] == '3')
				answer3.setImageResource(R.drawable.green3);
			if (c[1] == '4')
				answer4.setImageResource(R.drawable.green4);
		} else if (c.length == 3) {

			if (c[0] == '2')
				answer2.setImageResource(R.drawable.green2);
			if (c[1] == '3')
				answer3.setImageResource(R.drawable.green3);
			if (c[2] == '4')
				answer4.setImageResource(R.drawable.green4);

		} else if (c.length == 4) {

			// A zero in any position leaves that button unmarked, e.g. 1030 marks buttons one and
			// three.
			if (c[0] == '1')
				answer1.setImageResource(R.drawable.green1);
			if (c[1] == '2')
				answer2.setImageResource(R.drawable.green2);
			if (c[2] == '3')
				answer3.setImageResource(R.drawable.green3);
			if (c[3] == '4')
				answer4.setImageResource(R.drawable.green4);

		}

		ok = (RelativeLayout) findViewById(R.id.okid);
		ok.getLayoutParams().height = height2 / 11;
		ok.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// The result carries no extras; only the result code reaches the caller.
				Intent i2 = new Intent();

				setResult(Activity.RESULT_OK, i2);
				finish();
			}
		});
	}

	public class Onclick {

	}

	public void onBackPressed() {
		// Back opens Main as a new activity before this one finishes, instead of returning to the
		// caller.
		Intent i3 = new Intent(this, Main.class);
		startActivity(i3);
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		app.loadAd(layAd);
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		app.displayInterstitial();
	}
}
