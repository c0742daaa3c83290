/*
 * Shows one timed quiz question of a series and reports whether the answers picked match the
 * stored key. onCreate reads the series number, title and question number from the launching
 * intent, loads the question picture and sound from assets, and starts a 30-second countdown. Each
 * of the four answer buttons toggles its share of the shared answer total, annuler clears it, and
 * valider compares it with rep.rp and returns the outcome. The valider, timeout and back paths
 * each stop the player if there is one and return the same three extras plus r_value, while
 * onDestroy cancels the timer and releases the player.
 */
package com.code.ssiya9a;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class TestChild extends Activity {
	/**
	 * Sum of the values of the picked answers: 1000, 200, 30 and 4 for buttons one to four, so
	 * picking buttons one and three gives 1030.
	 */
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
	/**
	 * Boxed toggle flags, set to false before any click listener can run, so unboxing them in the
	 * listeners never meets null.
	 */
	Boolean answer1_shown;
	Boolean answer2_shown;
	Boolean answer3_shown;
	Boolean answer4_shown;
	RelativeLayout annuler;
	RelativeLayout valider;
	Onclick onclick;
	Rep rep;
	R_Num rnum;
	ProgressBar progressBar;
	MyCountDownTimer myCountDownTimer;
	LinearLayout layAd;
	Admob app;
	/**
	 * Stays null when the sound asset cannot be opened, which is why every use checks for null
	 * first.
	 */
	MediaPlayer player;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_child);

		// Admob
		layAd = (LinearLayout) findViewById(R.id.layad);
		app = (Admob) getApplication();
		app.loadAd(layAd);

		progressBar = (ProgressBar) findViewById(R.id.vertical_progressbar);

		img = (ImageView) findViewById(R.id.img);
		progressBar.setProgress(100);
		// 30 s in 100 ms ticks, and each tick sets the progress bar from the time left.
		myCountDownTimer = new MyCountDownTimer(30000, 100);
		myCountDownTimer.start();

		Intent i = getIntent();
		serie_num = i.getIntExtra("serie_number", 0);
		serie_title = i.getStringExtra("serie_title");
		// The key spelling "qestion" has to match the key TestParent writes and reads; the number
		// is 1-based, so rn and rp are queried with q - 1.
		q = i.getIntExtra("qestion", 0);

		// Colours the window's title bar by reaching the parent of the framework title view.
		View title = getWindow().findViewById(android.R.id.title);
		View titleBar = (View) title.getParent();
		titleBar.setBackgroundColor(Color.RED);

		// Asset path built from series and question, e.g. series 3, question 5 gives
		// Class2/s3/quiz_3_5.class2.
		String imgurl = "Class2/s" + serie_num + "/quiz_" + serie_num + "_" + q
				+ ".class2";
		// Usable height for sizing: answer rows take height2 / 11 and the question label height2 /
		// 22, so 1280 px gives 1230, 111 px rows and a 55 px label.
		int height2 = getResources().getDisplayMetrics().heightPixels - 50;

		try {
			InputStream imageStream = getAssets().open(imgurl);
			Bitmap bit = BitmapFactory.decodeStream(imageStream);
			imageStream.close();
			int width = getResources().getDisplayMetrics().widthPixels;
			// The bitmap is scaled to width by height2 * 100 / 186, not by aspect ratio; e.g.
			// height2 = 1230 gives 661 px.
			Bitmap resized = Bitmap.createScaledBitmap(bit, width,
					height2 * 100 / 186, true);
			img.setImageBitmap(resized);
		} catch (IOException e1) {
			// On an unreadable asset the image view stays empty and the question still runs.
			e1.printStackTrace();
		}
		// Play My song
		String songurl = "Class3/s" + serie_num + "/quiz_s_" + serie_num + "_"
				+ q + ".class3";
		// Sound path follows the same pattern, e.g. Class3/s3/quiz_s_3_5.class3.
		try {

			// openFd needs the asset stored uncompressed in the package, otherwise it throws, no
			// audio plays and player stays null.
			AssetFileDescriptor afd = getAssets().openFd(songurl);
			player = new MediaPlayer();
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
					afd.getLength());
			// The descriptor can be closed once setDataSource has taken its offset and length.
			afd.close();
			// prepare is synchronous, so the rest of onCreate waits until the player is ready.
			player.prepare();
			player.start();
		} catch (IOException e) {
			e.printStackTrace();
		}

		TextView q_num = (TextView) findViewById(R.id.qnumber);
		q_num.setText("السلسلة رقم " + serie_num + " السؤال رقم  " + q);
		q_num.getLayoutParams().height = height2 / 22;

		answer = 0;

		annuler = ((RelativeLayout) findViewById(R.id.annuler));
		annuler.getLayoutParams().height = height2 / 11;
		// Resets the selection: total back to 0 and every button to its unselected image and flag.
		annuler.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				answer = 0;
				answer1_shown = false;
				answer1.setImageResource(R.drawable.unanswer1);
				answer2_shown = false;
				answer2.setImageResource(R.drawable.unanswer2);
				answer3_shown = false;
				answer3.setImageResource(R.drawable.unanswer3);
				answer4_shown = false;
				answer4.setImageResource(R.drawable.unanswer4);
			}
		});

		answer1_shown = false;
		answer2_shown = false;
		answer3_shown = false;
		answer4_shown = false;
		valider = (RelativeLayout) findViewById(R.id.valider);
		valider.getLayoutParams().height = height2 / 11;
		answer1 = (ImageButton) findViewById(R.id.answer1);
		answer1.getLayoutParams().height = height2 / 11;
		answer2 = (ImageButton) findViewById(R.id.answer2);
		answer2.getLayoutParams().height = height2 / 11;
		answer3 = (ImageButton) findViewById(R.id.answer3);
		answer3.getLayoutParams().height = height2 / 11;
		answer4 = (ImageButton) findViewById(R.id.answer4);
		answer4.getLayoutParams().height = height2 / 11;

		rnum = new R_Num();
		// Hides buttons the question does not use: an rn result of 3 hides the fourth, 2 hides the
		// third and fourth, any other result keeps all four.
		if (rnum.rn(serie_num, q - 1) == 3)
			answer4.setVisibility(View.GONE);
		if (rnum.rn(serie_num, q - 1) == 2) {
			answer4.setVisibility(View.GONE);
			answer3.setVisibility(View.GONE);
		}

		// answer stays equal to the sum of the selected buttons' values, since each press adds the
		// value on select and subtracts the same amount on deselect.
		answer1.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				if (answer1_shown) {
					answer1.setImageResource(R.drawable.unanswer1);
					answer -= 1000;
					answer1_shown = false;
				} else {
					answer1.setImageResource(R.drawable.answer1);
					answer += 1000;
					answer1_shown = true;
				}
			}
		});

		answer2.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				if (answer2_shown) {
					answer2.setImageResource(R.drawable.unanswer2);
					answer -= 200;
					answer2_shown = false;
				} else {
					answer2.setImageResource(R.drawable.answer2);
					answer += 200;
					answer2_shown = true;
				}
			}
		});

		answer3.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				if (answer3_shown) {
					answer3.setImageResource(R.drawable.unanswer3);
					answer -= 30;
					answer3_shown = false;
				} else {
					answer3.setImageResource(R.drawable.answer3);
					answer += 30;
					answer3_shown = true;
				}
			}
		});

		answer4.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				if (answer4_shown) {
					answer4.setImageResource(R.drawable.unanswer4);
					answer -= 4;
					answer4_shown = false;
				} else {
					answer4.setImageResource(R.drawable.answer4);
					answer += 4;
					answer4_shown = true;
				}
			}
		});

		valider.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// extras returned to the calling activity
				if (player != null)
					player.stop();
				rep = new Rep();
				// Only an exact match counts, so a subset of the key's answers is wrong, e.g. 1000
				// against 1030.
				if (answer == rep.rp(serie_num, q - 1))
					r_value = true;
				else
					r_value = false;
				Intent i2 = new Intent();
				i2.putExtra("serie_number", serie_num);
				i2.putExtra("serie_title", serie_title);
				i2.putExtra("qestion", q);
				i2.putExtra("r_value", r_value);

				// RESULT_OK with request code 1 makes TestParent move on to the next question, or
				// to the result screen after question 40.
				setResult(Activity.RESULT_OK, i2);
				finish();

			}
		});
	}

	public class Onclick {

	}

	/**
	 * Returns r_value false with RESULT_CANCELED, so TestParent records the question as wrong and
	 * opens the result screen instead of the next question.
	 */
	public void onBackPressed() {
		if (player != null)
			player.stop();

		Intent i3 = new Intent();
		i3.putExtra("serie_number", serie_num);
		i3.putExtra("serie_title", serie_title);
		i3.putExtra("qestion", q);
		i3.putExtra("r_value", false);
		setResult(Activity.RESULT_CANCELED, i3);
		finish();

		super.onBackPressed();
	}

	public class MyCountDownTimer extends CountDownTimer {
		public MyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {

			// e.g. 15000 ms left gives 50, and the first tick near 30000 ms gives about 100.
			int progress = (int) (millisUntilFinished / 300);
			progressBar.setProgress(progress);
		}

		@Override
		public void onFinish() {
			progressBar.setProgress(0);
			if (player != null)
				player.stop();
			Intent i3 = new Intent();
			i3.putExtra("serie_number", serie_num);
			i3.putExtra("serie_title", serie_title);
			i3.putExtra("qestion", q);
			i3.putExtra("r_value", false);
			// A timeout counts as a wrong answer but still uses RESULT_OK, so the series continues
			// with the next question.
			setResult(Activity.RESULT_OK, i3);
			finish();
		}

	}

	@Override
	protected void onResume() {
		app.loadAd(layAd);
		super.onResume();
	}
    @Override
    protected void onPause() {
     super.onPause();
        // An interstitial is requested on every pause, including when the activity finishes.
        app.displayInterstitial();
    }

	@Override
	protected void onDestroy() {
		// The timer would otherwise stop the released player when it runs out.
		myCountDownTimer.cancel();
		if (player != null)
			player.release();
		super.onDestroy();
	}
}
