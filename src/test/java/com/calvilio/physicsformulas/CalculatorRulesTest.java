/*
 * Checks the behaviour every calculator screen shares, driving each case through Screens so fields
 * are typed key by key and Result is tapped as a user would. Messages are read from the message
 * line, and in the empty-field case also from the latest toast. The result line must stay empty
 * whenever input is refused.
 */
package com.calvilio.physicsformulas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * What the calculators share: the empty-field message, their own checks, Reset, Info, Exit and
 * the input filter of their fields.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorRulesTest {

	@Test
	public void anEmptyFieldAsksForItsValue() {
		Activity screen = Screens.calculator(55);
		// Three values fill the first three fields and leave the fourth empty, yet the expected
		// message names all four fields, not only the empty one.
		Screens.result(screen, "2", "12", "0");
		assertEquals("Please Input Value of v1, v2, t1, t2.", Screens.text(screen, R.id.tvResultMsg));
		assertEquals("Please Input Value of v1, v2, t1, t2.", ShadowToast.getTextOfLatestToast().toString().trim());
		assertEquals("", Screens.text(screen, R.id.tvEndResult1));
	}

	@Test
	public void eachScreenRejectsValuesOutsideItsRange() {
		Activity acceleration = Screens.calculator(55);
		// t1 and t2 are both 1, so this hits the equal case of the t2-not-above-t1 rule.
		assertEquals("", Screens.result(acceleration, "2", "12", "1", "1"));
		assertEquals("t2 equal or less than t1 not allowed.", Screens.text(acceleration, R.id.tvResultMsg));

		Activity period = Screens.calculator(59);
		Screens.result(period, "0");
		assertEquals("ω equal to 0 not allowed.", Screens.text(period, R.id.tvResultMsg));

		Activity wireForce = Screens.calculator(81);
		// The fourth value, 95, lies above the 0 to 90 range named in the message.
		assertEquals("", Screens.result(wireForce, "2", "0.5", "3", "95"));
		assertEquals("φ must be between 0 to 90.", Screens.text(wireForce, R.id.tvResultMsg));

		Activity chargeEnergy = Screens.calculator(84);
		// Only the third value is 0, but the message names m, B and R together, so it does not say
		// which field failed.
		assertEquals("", Screens.result(chargeEnergy, "1", "1", "0", "1"));
		assertEquals("m, B, R equal or less than 0 not allowed.", Screens.text(chargeEnergy, R.id.tvResultMsg));
	}

	@Test
	public void aSmallGasVolumeKeepsItsDigits() {
		// The first value is a hundredth of the one in CalculatorTest's row for 75, which gives
		// 0.02494, and the result keeps its four digits in exponent form as 2.494E-4.
		assertEquals("V = 2.494E-4 [m3]", Screens.result(Screens.calculator(75), "0.01", "300", "100000"));
	}

	@Test
	public void aValidResultShowsTheFormulaName() {
		Activity screen = Screens.calculator(61);
		assertEquals("T = 0.125", Screens.result(screen, "8"));
		// A valid result puts the formula's name on the message line, the same text as the screen
		// title.
		assertEquals("Period from frequency", Screens.text(screen, R.id.tvResultMsg));
		assertEquals("Period from frequency", screen.getTitle().toString());
	}

	@Test
	public void resetClearsTheFieldsAndTheResult() {
		Activity screen = Screens.calculator(61);
		Screens.result(screen, "8");
		screen.findViewById(R.id.ivReset).performClick();
		assertEquals("", Screens.fields(screen).get(0).getText().toString());
		assertEquals("", Screens.text(screen, R.id.tvResultMsg));
		assertEquals("", Screens.text(screen, R.id.tvEndResult1));
	}

	@Test
	public void fieldsTakeOnlyASignedDecimalNumber() {
		Activity screen = Screens.calculator(62);
		EditText field = Screens.fields(screen).get(1);
		Screens.type(screen, field, "-1.5");
		assertEquals("-1.5", field.getText().toString());
		field.setText("");
		// Traced key by key: 1 is kept, x is dropped, a minus after the first digit is dropped, 2,
		// the point and 5 are kept, the second point is dropped and 6 is kept, giving 12.56.
		Screens.type(screen, field, "1x-2.5.6");
		assertEquals("12.56", field.getText().toString());
	}

	@Test
	public void infoOpensTheFormulasEquationInfo() {
		Activity screen = Screens.calculator(65);
		screen.findViewById(R.id.ivEquationInfo).performClick();
		Intent info = shadowOf(screen).getNextStartedActivity();
		assertEquals(EquationInfo.class.getName(), info.getComponent().getClassName());
		assertEquals("65", info.getStringExtra("formula_id"));
	}

	@Test
	public void exitReturnsHomeWhichCloses() {
		Activity screen = Screens.calculator(70);
		screen.findViewById(R.id.ivExit).performClick();
		Intent home = shadowOf(screen).getNextStartedActivity();
		assertTrue(home.getBooleanExtra("EXIT", false));
		// The mask accepts any other flags as long as CLEAR_TOP is among them.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Home started with EXIT set to true finishes itself at once.
		assertTrue(Screens.follow(home).isFinishing());
	}
}
