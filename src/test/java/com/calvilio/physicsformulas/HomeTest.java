/*
 * Checks the Home screen as started from the launcher. Each topic image starts FormulaLst with
 * that topic's id, sub_id 2 and its name as String extras. The icons and menu reach Home,
 * Settings, Help, Feedback and Exit. The icon bar's Help and Feedback open dialogs on Home itself,
 * while the menu's Help starts the separate Help activity.
 */
package com.calvilio.physicsformulas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Home screen, started from the launcher, its topic images, icons and menu.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void eachTopicImageOpensItsFormulaList() {
		MainActivity home = Screens.home();
		assertEquals("Physics", home.getTitle().toString());
		int[] images = { R.id.motion_forces, R.id.energy, R.id.gas_heat, R.id.ele_magnet };
		// The topic ids are 6, 7, 18 and 19, each paired with the name sent as sub_subject.
		String[][] topics = { { "6", "Motion and Forces" }, { "7", "Energy" }, { "18", "Gas and Heat" },
				{ "19", "Electricity and Magnetism" } };
		for (int i = 0; i < images.length; i++) {
			home.findViewById(images[i]).performClick();
			// getNextStartedActivity takes the intent off the queue, so each pass of the loop
			// reads the one started by its own click.
			Intent list = shadowOf(home).getNextStartedActivity();
			assertEquals(FormulaLst.class.getName(), list.getComponent().getClassName());
			assertEquals(topics[i][0], list.getStringExtra("sub_sub_id"));
			assertEquals("2", list.getStringExtra("sub_id"));
			assertEquals(topics[i][1], list.getStringExtra("sub_subject"));
		}
	}

	@Test
	public void iconsOpenHomeSettingsAndHelpAndExit() {
		MainActivity home = Screens.home();
		home.findViewById(R.id.ivHome).performClick();
		Intent again = shadowOf(home).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
		// The flags are compared whole, so the Home icon's intent must carry CLEAR_TOP and no
		// other flag.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, again.getFlags());

		home.findViewById(R.id.ivSettings).performClick();
		assertEquals(Pref.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		home.findViewById(R.id.ivHelp).performClick();
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		help.findViewById(R.id.btOkHelp).performClick();
		assertFalse(help.isShowing());

		home.findViewById(R.id.ivExit).performClick();
		// Exit on the Home screen finishes that screen itself.
		assertTrue(home.isFinishing());
	}

	@Test
	public void feedbackSendShowsTheTypedText() {
		MainActivity home = Screens.home();
		home.findViewById(R.id.ivFeedback).performClick();
		Dialog feedback = ShadowDialog.getLatestDialog();
		((EditText) feedback.findViewById(R.id.etFeedback)).setText("more formulas");
		feedback.findViewById(R.id.btSendFeedback).performClick();
		// The toast is a fixed notice followed by the typed text.
		assertEquals("This Part of App is Under Construction ... more formulas", ShadowToast.getTextOfLatestToast());
		feedback.findViewById(R.id.btOkFeedback).performClick();
		assertFalse(feedback.isShowing());
	}

	@Test
	public void menuOpensSettingsHelpAndExits() {
		MainActivity home = Screens.home();
		shadowOf(home).clickMenuItem(R.id.pref);
		assertEquals(Pref.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		shadowOf(home).clickMenuItem(R.id.mnu_feedback);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		shadowOf(home).clickMenuItem(R.id.mnu_help);
		// From the menu, Help is a separate activity, not the dialog the Help icon shows.
		assertEquals(Help.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		shadowOf(home).clickMenuItem(R.id.mnu_exit);
		assertTrue(home.isFinishing());
	}
}
