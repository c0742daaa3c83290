package com.code.ssiya9a;

/**
 * How many answers (2 to 4) each question offers, by series and question index (the question
 * number less 1). A placeholder table: the real one is not available.
 */
public class R_Num {
	/**
	 * Each row holds 40 counts, one per question, and must stay aligned with the row of the same
	 * series in Rep.
	 */
	private static final int[][] NUMBERS = {
			// series 1
			{ 4, 3, 4, 2, 2, 2, 4, 2, 3, 2,
				2, 4, 4, 2, 3, 2, 4, 2, 2, 3,
				2, 4, 2, 3, 2, 3, 4, 4, 3, 2,
				4, 3, 2, 3, 4, 2, 2, 2, 3, 4 },
			// series 2
			{ 4, 4, 2, 2, 4, 4, 2, 2, 4, 4,
				4, 4, 4, 2, 4, 4, 3, 2, 4, 2,
				3, 4, 3, 3, 4, 4, 4, 2, 3, 4,
				4, 4, 3, 4, 4, 4, 4, 4, 3, 3 } };

	/**
	 * serie counts from 1 and index from 0.
	 */
	public int rn(int serie, int index) {
		return NUMBERS[serie - 1][index];
	}
}
