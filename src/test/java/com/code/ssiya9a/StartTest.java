/*
 * Runs the launcher screen and the menu it leads to. SplashScreen starts Main from its own thread,
 * so the tests poll for the started intent in real time. They then check the timing: about three
 * seconds when the screen is left alone, sooner when it is touched, and no start at all after
 * back.
 */
package com.code.ssiya9a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the launcher splash opens the home menu, which lists R.array.menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Waits for the splash thread to start Main, touching the screen meanwhile when asked. */
	static Intent passSplash(SplashScreen splash, boolean touch) throws InterruptedException {
		Intent next;
		// Polls every 50 ms, because the start comes from the splash thread and not from a step of
		// the main looper.
		while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
			if (touch)
				splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
			Thread.sleep(50);
		}
		// Runs what the splash posted to the main looper, such as hiding its progress bar, before
		// the caller checks it.
		shadowOf(Looper.getMainLooper()).idle();
		return next;
	}

	@Test
	public void launcherOpensMainAfterThreeSecondsAndMenuListsItsNames() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.code.ssiya9a");
		assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
		long start = System.currentTimeMillis();
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
		Intent next = passSplash(splash, false);
		// 2500 ms instead of 3000 leaves room for timer slack while still showing that the splash
		// waited.
		assertTrue(System.currentTimeMillis() - start > 2500);
		assertEquals(Main.class.getName(), next.getComponent().getClassName());
		assertEquals(View.GONE, splash.findViewById(R.id.progress).getVisibility());

		Main main = Robolectric.buildActivity(Main.class, next).setup().get();
		// Exactly one child, because loadAd removes all views from the ad layout before adding its
		// one banner.
		assertEquals(1, ((LinearLayout) main.findViewById(R.id.layad)).getChildCount());
		ListView list = (ListView) main.findViewById(R.id.list);
		String[] menu = main.getResources().getStringArray(R.array.menu);
		assertEquals(menu.length, list.getChildCount());
		for (int i = 0; i < menu.length; i++) {
			String name = ((TextView) list.getChildAt(i)).getText().toString();
			// Each row must show the third colon-separated field of its menu entry.
			assertEquals(menu[i].split(":")[2], name);
			System.out.println(name);
		}
	}

	@Test
	public void touchOpensMainEarlyAndBackOpensNothing() throws Exception {
		// Loads the view classes first, so that the splash is up well within its 3 s.
		Robolectric.buildActivity(Main.class).setup();
		long start = System.currentTimeMillis();
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		assertEquals(Main.class.getName(), passSplash(splash, true).getComponent().getClassName());
		// A touch must cut the wait to below 2500 ms.
		assertTrue(System.currentTimeMillis() - start < 2500);

		splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		splash.onBackPressed();
		// Sleeping past the 3 s wait shows that back kept the splash thread from starting Main.
		Thread.sleep(3500);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
