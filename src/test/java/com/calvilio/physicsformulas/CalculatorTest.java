/*
 * Runs two checks over every calculator from 55 to 84. Each parameter row gives a formula's values
 * in field order and the exact result line expected. The same row is reused to see that a bare
 * minus sign in the last field is refused.
 */
package com.calvilio.physicsformulas;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.List;

/**
 * Each calculator, opened from its topic list: the user types its values, taps Result and reads
 * the result line.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class CalculatorTest {

	/**
	 * The name pattern labels each run with its formula id, such as Formula55, so a failure points
	 * at one calculator.
	 */
	@Parameters(name = "Formula{0}")
	public static List<Object[]> calculators() {
		// Each row holds the formula id, the result line as read after trimming, and one value per
		// input field in the order Screens.fields finds them.
		return Arrays.asList(new Object[][] {
			{ 55, "a = 3.333", new String[] { "2", "12", "0", "3" } },
			{ 56, "S = 15.0", new String[] { "2", "3", "2" } },
			{ 57, "S = 21.6 [m]", new String[] { "1", "2" } },
			{ 58, "F = 0.66742 [N]", new String[] { "100000", "100000", "1" } },
			{ 59, "T = 3.142", new String[] { "2" } },
			{ 60, "T = 12.566", new String[] { "2", "1" } },
			{ 61, "T = 0.125", new String[] { "8" } },
			{ 62, "x = 2.0", new String[] { "2", "1.5707963" } },
			{ 63, "x = 1.0", new String[] { "2", "1", "0.5235988" } },
			{ 64, "T = 3.142", new String[] { "1", "4" } },
			{ 65, "F = -9.8 [N]", new String[] { "1", "1.5707963" } },
			{ 66, "F = -9.8 [N]", new String[] { "2", "0.5", "1" } },
			{ 67, "T = 6.283 [S]", new String[] { "9.8" } },
			{ 68, "F = 24.0", new String[] { "2", "3", "2" } },
			{ 69, "F = 2.0", new String[] { "2", "4", "2" } },
			{ 70, "Up: 58.8 [J]", new String[] { "2", "3" } },
			{ 71, "Uk: 9.0", new String[] { "2", "3" } },
			{ 72, "Up: 9.0", new String[] { "2", "3" } },
			{ 73, "E = 4.0", new String[] { "0.5", "4" } },
			{ 74, "P = 831.451 [N/m2]", new String[] { "1", "100", "1" } },
			{ 75, "V = 0.02494 [m3]", new String[] { "1", "300", "100000" } },
			{ 76, "T = 300.679 [K]", new String[] { "1", "100000", "0.025" } },
			{ 77, "n = 1.002 [mol]", new String[] { "100000", "300", "0.025" } },
			{ 78, "v = 516.964 [m/S]", new String[] { "300", "0.028" } },
			{ 79, "Q = 83.6", new String[] { "2", "10", "4.18" } },
			{ 80, "F = 8941296490.137 [N]", new String[] { "1", "1", "1" } },
			{ 81, "F = 1.5", new String[] { "2", "0.5", "3", "30" } },
			{ 82, "R = 1.5", new String[] { "2", "3", "4" } },
			{ 83, "f = 159.155", new String[] { "0.01", "0.0001" } },
			{ 84, "T = 2.0", new String[] { "1", "1", "2", "1" } },
		});
	}

	private final int formulaId;
	private final String expected;
	private final String[] values;

	/**
	 * The runner passes each row's three entries in this order.
	 */
	public CalculatorTest(int formulaId, String expected, String[] values) {
		this.formulaId = formulaId;
		this.expected = expected;
		this.values = values;
	}

	@Test
	public void showsTheResultOfTheTypedValues() {
		Activity screen = Screens.calculator(formulaId);
		assertEquals(expected, Screens.result(screen, values));
	}

	@Test
	public void aLoneSignIsNoNumber() {
		Activity screen = Screens.calculator(formulaId);
		// The parameter arrays are built once and shared by both tests of a row, so without the
		// copy the "-" could leak into showsTheResultOfTheTypedValues.
		String[] typed = values.clone();
		// A lone minus gets past the field's filter, so it is the Result check that refuses it
		// with its own message.
		typed[typed.length - 1] = "-";
		assertEquals("", Screens.result(screen, typed));
		assertEquals("Please Input a Number, not only a sign or a point.", Screens.text(screen, R.id.tvResultMsg));
	}
}
