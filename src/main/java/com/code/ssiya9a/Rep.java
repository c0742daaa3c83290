package com.code.ssiya9a;

/**
 * The answer code of each question, by series and question index (the question number less 1):
 * the sum of the weights of its right answers, 1000, 200, 30 and 4 for answers 1 to 4. A
 * placeholder table: the real answer key is not available.
 */
public class Rep {
	/**
	 * Each code gives one decimal digit to each answer. For example, 1234 means all four answers
	 * are right and 30 means only answer 3 is. A code must never use an answer beyond its R_Num
	 * count.
	 */
	private static final int[][] CODES = {
			// series 1
			{ 30, 200, 1234, 200, 1200, 200, 1234, 200, 230, 1000,
				1200, 1004, 34, 1200, 1030, 1200, 230, 200, 1200, 200,
				200, 1000, 1000, 30, 1200, 200, 234, 1234, 230, 200,
				1034, 30, 1200, 30, 30, 1200, 200, 200, 1230, 1234 },
			// series 2
			{ 34, 234, 1000, 1000, 1004, 4, 200, 1200, 234, 204,
				204, 4, 234, 200, 30, 1234, 1000, 1200, 1234, 1000,
				1230, 30, 1000, 1230, 4, 230, 30, 200, 200, 1034,
				1034, 34, 200, 1034, 4, 1004, 34, 1004, 200, 230 } };

	/**
	 * serie counts from 1 and index from 0, as in R_Num.
	 */
	public int rp(int serie, int index) {
		return CODES[serie - 1][index];
	}
}
