package com.code.ssiya9a;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows a loading animation, then opens Main after three seconds or earlier on a touch.
 */
public class SplashScreen extends Activity {

	static TextView chargement;
	static Animation animation;
	static ImageView loading;
	/**
	 * Set to a LoadingHandler in onCreate, so the message sent by the splash thread hides the
	 * loading views.
	 */
	public static Handler handler = new Handler();
	private Thread mSplashThread;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash);
		View title = getWindow().findViewById(android.R.id.title);
		((View) title.getParent()).setBackgroundColor(Color.RED);
		loading = (ImageView) findViewById(R.id.progress);
		chargement = (TextView) findViewById(R.id.chr);
		handler = new LoadingHandler();
		loading.startAnimation(AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.rotate));

		mSplashThread = new SplashThread(this);
		mSplashThread.start();
	}

	// A touch wakes the splash thread early
	@Override
	public boolean onTouchEvent(MotionEvent evt) {
		if (evt.getAction() == MotionEvent.ACTION_DOWN) {
			// The lock must be the thread object itself, because the thread waits on its own
			// monitor; notifying any other object would not wake it.
			synchronized (mSplashThread) {
				mSplashThread.notifyAll();
			}
		}
		return true;
	}

	class LoadingHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			loading.setVisibility(View.GONE);
			chargement.setVisibility(View.GONE);
		}
	}

	class SplashThread extends Thread {
		private final SplashScreen splashScreen;

		SplashThread(SplashScreen splashScreen) {
			this.splashScreen = splashScreen;
		}

		@Override
		public void run() {
			try {
				synchronized (this) {
					// Waits at most 3000 ms; a notifyAll from onTouchEvent ends the wait early.
					wait(3000);
					handler.sendEmptyMessage(0);
				}
			} catch (InterruptedException ex) {
				// Continue to the main screen
			}
			// This code runs after either a timeout or a touch. It also runs after an interrupt,
			// but then the message above is not sent. A splash left with back opens nothing.
			if (isFinishing())
				return;
			Intent intent = new Intent();
			intent.setClass(splashScreen, Main.class);
			startActivity(intent);
			// The fade is applied right after startActivity so it affects this transition.
			SplashScreen.this.overridePendingTransition(R.anim.fadein,
					R.anim.fadeout);
			finish();
		}
	}
}
