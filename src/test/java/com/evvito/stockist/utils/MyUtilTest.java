/*
 * Pins down the MyUtil helpers: month arithmetic, the encoding round trip, five-cent rounding,
 * two-place formatting, SQL quoting and date reformatting.
 */
package com.evvito.stockist.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MyUtilTest {

	@Test
	public void genTransMonthYearGoesBackGenMonthMonths() throws Exception {
		assertEquals("062024", MyUtil.genTransMonthYear(0, "6", "2024"));
		assertEquals("122024", MyUtil.genTransMonthYear(0, "12", "2024"));
		assertEquals("042024", MyUtil.genTransMonthYear(2, "6", "2024"));
		assertEquals("122023", MyUtil.genTransMonthYear(6, "6", "2024"));
		// Going back 14 months from March 2024 lands on January 2023, returned as a two-digit
		// month followed by a four-digit year, so the year boundary is crossed.
		assertEquals("012023", MyUtil.genTransMonthYear(14, "3", "2024"));
		assertEquals("122022", MyUtil.genTransMonthYear(15, "3", "2024"));
		assertEquals("072022", MyUtil.genTransMonthYear(20, "3", "2024"));
		assertEquals("062022", MyUtil.genTransMonthYear(24, "6", "2024"));
		assertEquals("052021", MyUtil.genTransMonthYear(37, "6", "2024"));
	}

	@Test
	public void decryGivesBackWhatEncryEncoded() {
		assertEquals("S1234567D", MyUtil.decry(MyUtil.encry("S1234567D")));
	}

	@Test
	public void getRoundingValueRoundsToTheNearestFiveCents() throws Exception {
		assertEquals(1.20, MyUtil.getRoundingValue(1.21), 0.0001);
		assertEquals(1.25, MyUtil.getRoundingValue(1.23), 0.0001);
		assertEquals(1.25, MyUtil.getRoundingValue(1.25), 0.0001);
		// Values round to the nearest multiple of 0.05: 1.26 goes down to 1.25 and 1.28 up to
		// 1.30, and the negative cases mirror the positive ones.
		assertEquals(1.25, MyUtil.getRoundingValue(1.26), 0.0001);
		assertEquals(1.30, MyUtil.getRoundingValue(1.28), 0.0001);
		assertEquals(-1.20, MyUtil.getRoundingValue(-1.21), 0.0001);
		assertEquals(-1.25, MyUtil.getRoundingValue(-1.23), 0.0001);
		assertEquals(-1.25, MyUtil.getRoundingValue(-1.26), 0.0001);
		assertEquals(-1.30, MyUtil.getRoundingValue(-1.28), 0.0001);
	}

	@Test
	public void formatNumberRoundsToTwoPlaces() {
		// 1.005 gives 1.01 and -2.345 gives -2.35, so halves round away from zero.
		assertEquals("1.01", MyUtil.FormatNumber(1.005));
		assertEquals("-2.35", MyUtil.FormatNumber(-2.345));
		assertEquals("0.00", MyUtil.FormatNumber(0));
	}

	@Test
	public void getStringQuotesForSql() {
		assertEquals("'O''Neil'", MyUtil.getString("O'Neil"));
		// An empty string becomes the unquoted word null rather than an empty quoted literal.
		assertEquals("null", MyUtil.getString(""));
	}

	@Test
	public void reformatDateStringGivesNullForADateThatDoesNotParse() {
		assertEquals("2026-12-14", MyUtil.reformatDateString("14/12/2026", "dd/MM/yyyy", "yyyy-MM-dd"));
		// A string that does not parse gives null instead of an exception.
		assertNull(MyUtil.reformatDateString("not a date", "dd/MM/yyyy", "yyyy-MM-dd"));
	}

}
