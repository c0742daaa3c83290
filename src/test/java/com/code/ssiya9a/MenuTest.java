/*
 * Checks the home menu's entries that are not a series by building Main, clicking list rows and
 * reading what the shadow activity recorded. Row 2 must start Pan with its title and sign
 * drawable. Row 3 must start nothing and toast nothing. A row added at run time with an unknown
 * category must start nothing and toast its category.
 */
package com.code.ssiya9a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home menu's entries other than a series: the road-sign panel, info and unknown ones. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Clicks the row view itself, since CustomAdapter sets the click listener on each row rather
	 * than on the ListView.
	 */
	static void tap(Main main, int row) {
		((ListView) main.findViewById(R.id.list)).getChildAt(row).performClick();
	}

	@Test
	public void panelShowsItsTitleAndSign() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		tap(main, 2);
		Intent intent = shadowOf(main).getNextStartedActivity();
		Pan pan = Robolectric.buildActivity(Pan.class, intent).setup().get();
		assertEquals("علامة قف", ((TextView) pan.findViewById(R.id.pan_title)).getText().toString());
		assertEquals(R.drawable.sign_stop, SeriesTest.drawn(pan, R.id.pan_img));
	}

	@Test
	public void infoDoesNothingAndAnUnknownCategoryIsToasted() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		tap(main, 3);
		assertNull(shadowOf(main).getNextStartedActivity());
		assertNull(ShadowToast.getLatestToast());

		ListModel odd = new ListModel();
		odd.setCat(" quiz ");
		main.CustomListViewValuesArr.add(odd);
		main.adapter.notifyDataSetChanged();
		// Lets the list lay out the added fifth row; until then getChildAt(4) has no child to
		// click.
		shadowOf(Looper.getMainLooper()).idle();
		tap(main, 4);
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals("this item are not valide 'quiz'", ShadowToast.getTextOfLatestToast());
	}
}
