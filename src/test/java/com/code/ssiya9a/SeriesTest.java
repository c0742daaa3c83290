/*
 * Walks a series the way a user would. Main opens TestParent, TestParent starts one TestChild per
 * question, and each TestChild returns whether its chosen answers match the code from Rep. After
 * question 40, TestParent starts Result with one boolean per question. Answers are chosen by
 * splitting a code into the decimal digits set by WEIGHTS and clicking the matching buttons, so
 * the tapped buttons and the expected code agree. Result and TestChild2 are then checked for the
 * score, the icons, the review of a question and the way back to Main.
 */
package com.code.ssiya9a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A series from the menu through its questions to the score, and the review of a question. */
@RunWith(RobolectricTestRunner.class)
public class SeriesTest {
	/**
	 * Weight of answers 1 to 4 in a code; each has its own decimal digit, so a sum such as 1230
	 * names answers 1, 2 and 3.
	 */
	static final int[] WEIGHTS = { 1000, 200, 30, 4 };
	static final int[] ANSWERS = { R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4 };

	@Before
	public void knowTheSounds() {
		// Gives every media source an empty MediaInfo so the ShadowMediaPlayer can prepare and
		// play the question sound instead of failing on an unknown source.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
	}

	static Intent question(int serie, int q) {
		return new Intent().putExtra("serie_number", serie).putExtra("serie_title", "s")
				.putExtra("qestion", q);
	}

	/** Whether answer k + 1 is in code: each answer has its own decimal digit. */
	static boolean right(int code, int k) {
		// For code 1230 and k = 2 the divisor is 10, 1230 / 10 = 123 and 123 % 10 = 3, so answer 3
		// is in; for k = 3, 1230 % 10 = 0, so answer 4 is not.
		return code / (int) Math.pow(10, 3 - k) % 10 != 0;
	}

	/** Taps the answers whose weights make up code. */
	static void choose(Activity child, int code) {
		for (int k = 0; k < 4; k++)
			if (right(code, k))
				child.findViewById(ANSWERS[k]).performClick();
	}

	static int drawn(Activity activity, int id) {
		// Reads back the resource id an ImageView's drawable was created from, so selection states
		// can be compared by id.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static Intent next(Activity activity, Class<?> expected) {
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), started.getComponent().getClassName());
		return started;
	}

	@Test
	public void menuSeriesOpensItsFirstQuestion() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		MenuTest.tap(main, 1);
		// Menu row 1 is expected to be the entry for series 2.
		Intent parent = next(main, TestParent.class);
		assertEquals(2, parent.getIntExtra("id", 0));
		TestParent test = Robolectric.buildActivity(TestParent.class, parent).setup().get();
		Intent child = next(test, TestChild.class);
		assertEquals(2, child.getIntExtra("serie_number", 0));
		assertEquals(1, child.getIntExtra("qestion", 0));
	}

	@Test
	public void questionShowsPlaysAndChecksTheWeightedSum() {
		// Series 1, question 1 has code 30, so only answer 3 is right.
		int code = new Rep().rp(1, 0);
		TestChild child = Robolectric.buildActivity(TestChild.class, question(1, 1)).setup().get();
		assertNotNull(((ImageView) child.findViewById(R.id.img)).getDrawable());
		assertTrue(child.player.isPlaying());
		child.findViewById(R.id.answer1).performClick();
		assertEquals(R.drawable.answer1, drawn(child, R.id.answer1));
		child.findViewById(R.id.annuler).performClick();
		assertEquals(R.drawable.unanswer1, drawn(child, R.id.answer1));
		choose(child, code);
		// Tapping answer 4 twice turns it on and off again, which leaves the sum at code.
		child.findViewById(R.id.answer4).performClick();
		child.findViewById(R.id.answer4).performClick();
		assertEquals(code, child.answer);
		child.findViewById(R.id.valider).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(child).getResultCode());
		assertTrue(shadowOf(child).getResultIntent().getBooleanExtra("r_value", false));

		TestChild wrong = Robolectric.buildActivity(TestChild.class, question(1, 1)).setup().get();
		// Code 30 plus 1000 taps answers 1 and 3, a sum of 1030, which must count as wrong.
		choose(wrong, code + 1000);
		wrong.findViewById(R.id.valider).performClick();
		assertFalse(shadowOf(wrong).getResultIntent().getBooleanExtra("r_value", true));
	}

	@Test
	public void timeOutGoesOnAndBackEndsAsWrong() {
		TestChild late = Robolectric.buildActivity(TestChild.class, question(1, 1)).setup().get();
		choose(late, new Rep().rp(1, 0));
		// Nothing is validated, yet after 30 seconds the question must close with RESULT_OK and a
		// false answer even though the right answers were chosen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertTrue(late.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(late).getResultCode());
		assertFalse(shadowOf(late).getResultIntent().getBooleanExtra("r_value", true));

		TestChild left = Robolectric.buildActivity(TestChild.class, question(1, 1)).setup().get();
		left.onBackPressed();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(left).getResultCode());
		assertFalse(shadowOf(left).getResultIntent().getBooleanExtra("r_value", true));
	}

	@Test
	public void seriesRunsFortyQuestionsThenScoresAndOutlivesARecreation() {
		ActivityController<TestParent> series = Robolectric.buildActivity(TestParent.class,
				new Intent().putExtra("title", "t").putExtra("id", 2)).setup();
		TestParent parent = series.get();
		for (int q = 1; q <= 40; q++) {
			Intent request = next(parent, TestChild.class);
			assertEquals(q, request.getIntExtra("qestion", 0));
			TestChild child = Robolectric.buildActivity(TestChild.class, request).setup().get();
			// Only every third question is answered, 13 of the 40; the rest are validated empty,
			// so the expected results mix true and false.
			if (q % 3 == 0)
				choose(child, new Rep().rp(2, q - 1));
			child.findViewById(R.id.valider).performClick();
			// Recreating the parent halfway must not launch the current question again, and the
			// result that follows must still reach the new instance and be counted.
			if (q == 20) {
				parent = series.recreate().get();
				assertNull(shadowOf(parent).getNextStartedActivity());
			}
			// Hands the child's result back to the parent, as the system would, for the request
			// that started it.
			shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(),
					shadowOf(child).getResultIntent());
		}
		boolean[] reps = next(parent, Result.class).getBooleanArrayExtra("reps");
		for (int q = 1; q <= 40; q++)
			assertEquals(q % 3 == 0, reps[q - 1]);
	}

	@Test
	public void backOnAQuestionScoresAtOnce() {
		TestParent parent = Robolectric.buildActivity(TestParent.class,
				new Intent().putExtra("title", "t").putExtra("id", 1)).setup().get();
		Intent request = next(parent, TestChild.class);
		TestChild child = Robolectric.buildActivity(TestChild.class, request).setup().get();
		// A cancelled first question must end the series at once: Result starts with the series id
		// and that question marked wrong.
		child.onBackPressed();
		shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(),
				shadowOf(child).getResultIntent());
		Intent result = next(parent, Result.class);
		assertEquals(1, result.getIntExtra("id", 0));
		assertFalse(result.getBooleanArrayExtra("reps")[0]);
	}

	@Test
	public void scoreCountsRightAnswersAndLeads() {
		boolean[] reps = new boolean[40];
		// Two right answers, the first and the last, give a score of 2 / 40, a true icon for
		// question 40 and a false one for question 2.
		reps[0] = reps[39] = true;
		Result result = Robolectric.buildActivity(Result.class, new Intent()
				.putExtra("title", "t").putExtra("id", 2).putExtra("reps", reps)).setup().get();
		assertEquals("نتيجة t هي 2 / 40",
				((TextView) result.findViewById(R.id.res)).getText().toString());
		assertEquals(R.drawable.icon_true, drawn(result, R.id.q40));
		assertEquals(R.drawable.icon_false, drawn(result, R.id.q2));
		// Clicking question 2's icon must open its review for series 2, question 2.
		result.findViewById(R.id.q2).performClick();
		Intent review = next(result, TestChild2.class);
		assertEquals(2, review.getIntExtra("serie_number", 0));
		assertEquals(2, review.getIntExtra("qestion", 0));
		result.findViewById(R.id.re_test).performClick();
		assertEquals(2, next(result, TestParent.class).getIntExtra("id", 0));
		result.findViewById(R.id.re_main).performClick();
		next(result, Main.class);
		result.onBackPressed();
		next(result, Main.class);
	}

	@Test
	public void reviewMarksTheRightAnswersOfEachCodeShape() {
		// Codes 30, 200, 230, 1200 and 1234 of series 1; 4, 34 and 1004 of series 2.
		int[][] questions = { { 1, 1 }, { 1, 2 }, { 1, 9 }, { 1, 5 }, { 1, 3 }, { 2, 6 }, { 2, 1 },
				{ 2, 5 } };
		for (int[] sq : questions) {
			int code = new Rep().rp(sq[0], sq[1] - 1);
			int shown = new R_Num().rn(sq[0], sq[1] - 1);
			TestChild2 review = Robolectric.buildActivity(TestChild2.class,
					question(sq[0], sq[1])).setup().get();
			for (int k = 0; k < 4; k++) {
				// Answers beyond the count from R_Num must be hidden, and the rest shown.
				assertEquals(k < shown ? View.VISIBLE : View.GONE,
						review.findViewById(ANSWERS[k]).getVisibility());
				// An answer must get its green drawable exactly when its digit is set; green1 + k
				// relies on the four green drawable ids being consecutive.
				assertEquals(right(code, k), drawn(review, ANSWERS[k]) == R.drawable.green1 + k);
			}
		}
		TestChild2 review = Robolectric.buildActivity(TestChild2.class, question(1, 1)).setup().get();
		review.findViewById(R.id.okid).performClick();
		assertTrue(review.isFinishing());
		review = Robolectric.buildActivity(TestChild2.class, question(1, 1)).setup().get();
		review.onBackPressed();
		next(review, Main.class);
	}

	@Test
	public void everyAnswerCodeUsesOnlyTheQuestionsAnswers() {
		for (String entry : RuntimeEnvironment.getApplication().getResources()
				.getStringArray(R.array.menu)) {
			// Entries have the form kind:number:name, and only those of kind serie carry a series
			// number.
			String[] part = entry.split(":");
			if (!part[0].equals("serie"))
				continue;
			int serie = Integer.parseInt(part[1]);
			for (int index = 0; index < 40; index++) {
				int shown = new R_Num().rn(serie, index);
				int code = new Rep().rp(serie, index);
				int sum = 0;
				// The sum equals code only when every set digit is 1 and lies within the shown
				// answers; for series 1, question 1, 4 shown answers and code 30 give a sum of 30.
				for (int k = 0; k < shown; k++)
					if (right(code, k))
						sum += WEIGHTS[k];
				assertTrue(shown >= 2 && shown <= 4);
				assertTrue(code > 0 && sum == code);
			}
		}
	}
}
