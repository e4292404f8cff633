/*
 * Covers two flows. The Help menu item of a calculator starts the Help activity, whose OK button
 * finishes it. An id with no calculator of its own resolves to FormulaSolution.
 */
package com.calvilio.physicsformulas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The Help screen from a calculator's menu, and the generic formula screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpAndGenericScreenTest {

	@Test
	public void menuHelpOpensTheHelpWhichOkCloses() {
		Activity calculator = Screens.calculator(74);
		shadowOf(calculator).clickMenuItem(R.id.mnu_help);
		Help help = Screens.next(calculator);
		help.findViewById(R.id.btOkHelp).performClick();
		assertTrue(help.isFinishing());
	}

	@Test
	public void anIdWithNoCalculatorOpensTheGenericScreen() {
		// caseIntentFilter builds the action for id 5, and the manifest resolves it to the generic
		// screen, which toasts the id and shows the header image.
		Intent sent = new Intent(CmnClass.caseIntentFilter(5)).putExtra("formula_id", "5");
		Activity screen = Screens.follow(sent);
		assertTrue(screen instanceof FormulaSolution);
		assertEquals("formula_id: 5", ShadowToast.getTextOfLatestToast());
		ImageView image = (ImageView) screen.findViewById(R.id.ivFormula);
		assertEquals(R.drawable.header, shadowOf(image.getDrawable()).getCreatedFromResId());
	}
}
