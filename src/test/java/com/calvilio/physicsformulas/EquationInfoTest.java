/*
 * Reaches Equation Info as a user does, from a calculator's info icon, and reads the image, the
 * variable rows and the constants it shows. The auto-close time comes from the lstEI preference.
 * Most tests first store "0" to keep the screen open while it is inspected, and the timing tests
 * sleep on the real clock for several seconds.
 */
package com.calvilio.physicsformulas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Equation Info of a formula, read from the database, and its auto-close time from Settings.
 */
@RunWith(RobolectricTestRunner.class)
public class EquationInfoTest {

	private static EquationInfo info(int formulaId) {
		Activity calculator = Screens.calculator(formulaId);
		calculator.findViewById(R.id.ivEquationInfo).performClick();
		return Screens.next(calculator);
	}

	/**
	 * Joins the text of the first two TextViews of one variable row with nothing between them, so
	 * any spacing in the expected text comes from the views themselves.
	 */
	private static String row(LinearLayout vars, int index) {
		LinearLayout row = (LinearLayout) vars.getChildAt(index);
		return ((TextView) row.getChildAt(0)).getText() + "" + ((TextView) row.getChildAt(1)).getText();
	}

	private static void keepOpen() {
		// commit writes synchronously, so the value is stored before the next screen reads it.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("lstEI", "0").commit();
	}

	@Test
	public void showsTheImageVariablesAndConstants() {
		keepOpen();
		EquationInfo info = info(65);
		assertEquals("Pendulum: restoring force", info.getTitle().toString());
		ImageView image = (ImageView) info.findViewById(R.id.ivEIImg);
		assertEquals(R.drawable.ei_formula_65, shadowOf(image.getDrawable()).getCreatedFromResId());
		LinearLayout vars = (LinearLayout) info.findViewById(R.id.llVars);
		// With constants there are four children, the last an ImageView. Formula 71 has no
		// constants and only three children, which is why that image is called the separator in
		// the next test.
		assertEquals(4, vars.getChildCount());
		assertEquals("m: mass [kg] ", row(vars, 0));
		assertEquals("φ: angle of the pendulum [rad] ", row(vars, 1));
		assertTrue(vars.getChildAt(3) instanceof ImageView);
		assertEquals("g = 9.8 m/s2", ((TextView) info.findViewById(R.id.tvEIConsts)).getText().toString());
		assertFalse(info.isFinishing());
	}

	@Test
	public void aFormulaWithNoConstantsHasNoSeparator() {
		keepOpen();
		EquationInfo info = info(71);
		LinearLayout vars = (LinearLayout) info.findViewById(R.id.llVars);
		assertEquals(3, vars.getChildCount());
		assertEquals("", ((TextView) info.findViewById(R.id.tvEIConsts)).getText().toString());
		assertEquals(null, ((ImageView) info.findViewById(R.id.ivEIImg)).getDrawable());
	}

	@Test
	public void anIdWithNoRowSaysSo() {
		// Starting Home first makes the database, because this test starts EquationInfo directly
		// rather than through a calculator.
		Screens.home();
		keepOpen();
		EquationInfo info = Robolectric.buildActivity(EquationInfo.class,
				new Intent().putExtra("formula_id", "5")).setup().get();
		LinearLayout shown = (LinearLayout) info.findViewById(R.id.llEI);
		TextView last = (TextView) shown.getChildAt(shown.getChildCount() - 1);
		assertEquals("Record not exist ...", last.getText().toString());
	}

	@Test
	public void staysOpenWhenSettingsSayZero() throws InterruptedException {
		keepOpen();
		EquationInfo info = info(70);
		// 5500 ms is past the 5000 ms default read in the last test, so a stored 0 must mean the
		// screen never closes on its own.
		Thread.sleep(5500);
		assertFalse(info.isFinishing());
	}

	@Test
	public void closesAfterTheTimeChosenInSettings() throws InterruptedException {
		MainActivity home = Screens.home();
		home.findViewById(R.id.ivSettings).performClick();
		Pref settings = Screens.next(home);
		@SuppressWarnings("deprecation")
		ListPreference duration = (ListPreference) settings.findPreference("lstEI");
		assertEquals("5000", duration.getValue());
		// Index 0 picks the list's first entry; the sleep below shows its time is under 3500 ms.
		duration.setValueIndex(0);

		EquationInfo info = info(70);
		assertFalse(info.isFinishing());
		Thread.sleep(3500);
		assertTrue(info.isFinishing());
	}
}
