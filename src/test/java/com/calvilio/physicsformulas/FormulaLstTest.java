/*
 * Opens a topic's formula list from the Home screen images and checks the rows read from the
 * database. A tap on a row or on its image must start the calculator with the formula's id and
 * subject, and a long press must show a dialog only for a long subject. The tests read the
 * activity's alHFormulas maps and lvFormulas directly.
 */
package com.calvilio.physicsformulas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The formula list of a topic, filled from the database.
 */
@RunWith(RobolectricTestRunner.class)
public class FormulaLstTest {

	private static FormulaLst list(int topicImage) {
		MainActivity home = Screens.home();
		home.findViewById(topicImage).performClick();
		return Screens.next(home);
	}

	private static String subject(FormulaLst list, int row) {
		return list.alHFormulas.get(row).get(FormulaLst.KEY_SUBJECT);
	}

	@Test
	public void listsTheTopicsFormulasInOrder() {
		FormulaLst energy = list(R.id.energy);
		assertEquals("Energy", energy.getTitle().toString());
		assertEquals(4, energy.lvFormulas.getAdapter().getCount());
		assertEquals("Potential energy", subject(energy, 0));
		assertEquals("Kinetic energy", subject(energy, 1));
		assertEquals("Elastic potential energy", subject(energy, 2));
		assertEquals("Rotational kinetic energy", subject(energy, 3));
		// These counts match the id ranges Screens.calculator uses to pick a topic: 55 to 69 is 15
		// formulas, 70 to 73 is 4, 74 to 79 is 6 and 80 to 84 is 5.
		assertEquals(15, list(R.id.motion_forces).alHFormulas.size());
		assertEquals(6, list(R.id.gas_heat).alHFormulas.size());
		assertEquals(5, list(R.id.ele_magnet).alHFormulas.size());
	}

	@Test
	public void aTopicWithNoFormulasSaysSo() {
		Screens.home();
		// Topic 99 has no formula rows, so the list shows the not-found message in their place.
		Intent intent = new Intent().putExtra("sub_sub_id", "99").putExtra("sub_id", "2").putExtra("sub_subject", "None");
		FormulaLst empty = Robolectric.buildActivity(FormulaLst.class, intent).setup().get();
		LinearLayout shown = (LinearLayout) empty.findViewById(R.id.llDispFormulaLst);
		assertEquals("Record not exist ...", ((TextView) shown.getChildAt(0)).getText().toString());
	}

	@Test
	public void aRowOrItsImageOpensTheCalculatorWithIdAndSubject() {
		FormulaLst energy = list(R.id.energy);
		// Position 1 in the energy topic is Kinetic energy, formula 71.
		energy.lvFormulas.performItemClick(null, 1, 1);
		Intent row = shadowOf(energy).getNextStartedActivity();
		// The action is the package name followed by Formula and the id, and the manifest resolves
		// it to that calculator class.
		assertEquals("com.calvilio.physicsformulas.Formula71", row.getAction());
		assertEquals("71", row.getStringExtra("formula_id"));
		assertEquals("Kinetic energy", row.getStringExtra("formula_subject"));
		assertTrue(Screens.follow(row) instanceof Formula71);

		// getView builds row 0 afresh, so its image can be clicked without relying on the laid-out
		// list.
		View firstRow = energy.lvFormulas.getAdapter().getView(0, null, energy.lvFormulas);
		firstRow.findViewById(R.id.myImageView).performClick();
		Intent image = shadowOf(energy).getNextStartedActivity();
		assertEquals("70", image.getStringExtra("formula_id"));
		assertEquals("Potential energy", image.getStringExtra("formula_subject"));
	}

	@Test
	public void longPressShowsOnlyALongSubjectWhole() {
		FormulaLst energy = list(R.id.energy);
		// Row 1, Kinetic energy, is short, so a long click shows no dialog; row 2, with the longer
		// Elastic potential energy, does.
		energy.onItemLongClick(energy.lvFormulas, null, 1, 1);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Holding for twice the long-press timeout makes sure the long press fires before the
		// finger lifts.
		press(energy.lvFormulas, 2, 2 * ViewConfiguration.getLongPressTimeout());
		AlertDialog whole = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Elastic potential energy", shadowOf(whole).getMessage().toString());
		// The lift after a long press must not also count as a tap that opens the formula.
		assertNull("the press opened the formula too", shadowOf(energy).getNextStartedActivity());
	}

	/** Touches a row of the list and lifts the finger after the given time. */
	private static void press(ListView list, int row, long millis) {
		// Idling first lets the list lay out its children. getChildAt takes a visible-child index,
		// which equals the row position only while the list is unscrolled.
		ShadowLooper.idleMainLooper();
		View child = list.getChildAt(row);
		float x = child.getWidth() / 2f;
		float y = child.getTop() + child.getHeight() / 2f;
		// Both events carry the same down time, so the list treats them as one gesture.
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// Advancing the looper by the hold time runs the delayed long-press check.
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
		list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void iconsAndMenuLeaveTheList() {
		FormulaLst energy = list(R.id.energy);
		energy.findViewById(R.id.ivHome).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(energy).getNextStartedActivity().getComponent().getClassName());
		shadowOf(energy).clickMenuItem(R.id.mnu_exit);
		assertTrue(shadowOf(energy).getNextStartedActivity().getBooleanExtra("EXIT", false));
		energy.findViewById(R.id.ivBack).performClick();
		assertTrue(energy.isFinishing());
	}
}
