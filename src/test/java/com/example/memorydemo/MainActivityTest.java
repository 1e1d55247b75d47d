/*
 * Tests for the memory game's main activity, run under Robolectric. Each test launches the
 * activity, then clicks its twenty image buttons and its Pause button. It advances the main looper
 * clock to step the one-second time display and the one-second match delay. It then checks card
 * faces by drawable resource id, along with visibility, enabled state, the time text, toasts and
 * dialogs. Every helper reads the shared controller field, so launch must run first in each test.
 */
package com.example.memorydemo;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Drives MainActivity as the manifest's launcher entry starts it, with the main looper's clock. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	// The ten pairs named in onClick's comment, card numbers side by side.
	private static final int[] PAIRS = {1, 14, 2, 8, 3, 5, 4, 19, 7, 15, 6, 13, 9, 10, 11, 17, 12, 16, 18, 20};

	/**
	 * Assigned only by launch and read by every helper; calling card, time, tap or menu before
	 * launch fails on a null controller.
	 */
	private ActivityController<? extends Activity> controller;

	/**
	 * The activity class is taken from the package's launch intent, and setup() takes it through
	 * creation to a resumed, visible state.
	 */
	private Activity launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.example.memorydemo");
		controller = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		return controller.get();
	}

	/**
	 * Moves the main looper clock forward by ms and runs every task due by then; idle(0) runs only
	 * tasks already due, such as those posted by a click.
	 */
	private static void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, MILLISECONDS);
	}

	/**
	 * Buttons are looked up by the resource names imageButton1 to imageButton20, so the numbers
	 * used here follow the layout's ids.
	 */
	private ImageButton card(int n) {
		Activity a = controller.get();
		return a.findViewById(a.getResources().getIdentifier("imageButton" + n, "id", a.getPackageName()));
	}

	private void tap(int n) {
		card(n).performClick();
	}

	/**
	 * The shadow records which resource the drawable was created from, so faces compare as plain
	 * resource ids.
	 */
	private int face(int n) {
		return shadowOf(card(n).getDrawable()).getCreatedFromResId();
	}

	private String time() {
		return ((TextView) controller.get().findViewById(R.id.textView2)).getText().toString();
	}

	// All cards face down, shown and enabled, and the time counting from 0.
	private void assertNewGame() {
		for (int n = 1; n <= 20; n++) {
			assertEquals(R.drawable.borito, face(n));
			assertEquals(View.VISIBLE, card(n).getVisibility());
			assertTrue(card(n).isEnabled());
		}
		// At 1100 ms the tick due at 1000 ms has run and the one at 2000 ms has not, so the text
		// must read 1sec.
		idle(1100);
		assertEquals("1sec", time());
	}

	private void assertCardsEnabled(boolean enabled) {
		for (int n = 1; n <= 20; n++) {
			assertEquals(enabled, card(n).isEnabled());
		}
	}

	/**
	 * Dispatches the item id as though it had been chosen from the options panel, without opening
	 * the panel.
	 */
	private void menu(int id) {
		controller.get().getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, id, 0);
	}

	/**
	 * Expects the lines joined by newlines as the message, then clicks OK and idles once so the
	 * toast can appear.
	 */
	private void assertDialogOkToasts(String title, String... lines) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		assertEquals(String.join("\n", lines), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertEquals("You clicked on OK", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void start() throws Exception {
		Activity a = launch();
		assertNewGame();
		assertEquals("Pause", ((Button) a.findViewById(R.id.pause)).getText().toString());
		assertTrue(a.findViewById(R.id.textView1).isShown());
	}

	@Test
	public void matchHidesBothCardsAfterOneSecond() throws Exception {
		launch();
		tap(3);
		tap(5);
		assertEquals(R.drawable.kutya, face(3));
		assertEquals(R.drawable.kutya, face(5));
		assertCardsEnabled(false);
		// Exactly one second after the second tap, the matched pair hides and the cards are
		// enabled again.
		idle(1000);
		assertEquals(View.INVISIBLE, card(3).getVisibility());
		assertEquals(View.INVISIBLE, card(5).getVisibility());
		assertEquals(View.VISIBLE, card(1).getVisibility());
		assertCardsEnabled(true);
	}

	@Test
	public void mismatchStaysUpUntilThirdTap() throws Exception {
		launch();
		tap(1);
		tap(2);
		// Even 2000 ms later, both mismatched faces are still showing; only the next tap turns
		// them back down.
		idle(2000);
		assertEquals(R.drawable.gomolya, face(1));
		assertEquals(R.drawable.macska, face(2));
		tap(3);
		assertEquals(R.drawable.borito, face(1));
		assertEquals(R.drawable.borito, face(2));
		assertEquals(R.drawable.kutya, face(3));
		// The same card twice is no pair.
		tap(4);
		tap(4);
		idle(1000);
		assertEquals(View.VISIBLE, card(4).getVisibility());
		assertTrue(card(1).isEnabled());
	}

	@Test
	public void timeStandsStillWhileActivityIsPaused() throws Exception {
		launch();
		// The ticks at 1000 and 2000 ms have run, which gives 2sec.
		idle(2200);
		assertEquals("2sec", time());
		controller.pause();
		// The clock moves five seconds while the activity is paused, yet the text must not change.
		idle(5000);
		assertEquals("2sec", time());
		controller.resume();
		// After resume, 1100 ms allows exactly one more tick, so the text goes from 2sec to 3sec.
		idle(1100);
		assertEquals("3sec", time());
		// Paused by the button, the time stays still after the activity comes back.
		((Button) controller.get().findViewById(R.id.pause)).performClick();
		controller.pause().resume();
		idle(5000);
		assertEquals("3sec", time());
	}

	@Test
	public void pauseButtonStopsAndResumes() throws Exception {
		Button pause = launch().findViewById(R.id.pause);
		idle(1100);
		pause.performClick();
		assertEquals("Resume", pause.getText().toString());
		assertEquals("You clicked on Pause", ShadowToast.getTextOfLatestToast());
		assertCardsEnabled(false);
		idle(5000);
		assertEquals("1sec", time());
		pause.performClick();
		assertEquals("Pause", pause.getText().toString());
		assertEquals("You clicked on Resume", ShadowToast.getTextOfLatestToast());
		assertCardsEnabled(true);
		idle(1100);
		assertEquals("2sec", time());
		// During a match's second the cards stay disabled through Pause and Resume, and while paused after it.
		tap(3);
		tap(5);
		pause.performClick();
		pause.performClick();
		assertCardsEnabled(false);
		// The third click pauses again before the match second runs out; the pair still hides at
		// 1000 ms, but the cards stay disabled until the fourth click resumes.
		pause.performClick();
		idle(1000);
		assertEquals(View.INVISIBLE, card(3).getVisibility());
		assertCardsEnabled(false);
		pause.performClick();
		assertCardsEnabled(true);
	}

	@Test
	public void tenthPairFinishesAndOkStartsNewGame() throws Exception {
		Activity first = launch();
		// Reads PAIRS two at a time. Each pair gets its second of idling so the cards hide and are
		// enabled again before the next taps.
		for (int i = 0; i < PAIRS.length; i += 2) {
			tap(PAIRS[i]);
			tap(PAIRS[i + 1]);
			idle(1000);
		}
		for (int n = 1; n <= 20; n++) {
			assertEquals(View.INVISIBLE, card(n).getVisibility());
		}
		// The time at the last match must hold even through an activity pause and resume.
		String finished = time();
		controller.pause().resume();
		idle(5000);
		assertEquals(finished, time());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Finish", shadowOf(dialog).getTitle().toString());
		// OK on the Finish dialog starts the next game; idle(0) runs what the click posted before
		// the new activity is checked.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertNotSame(first, controller.get());
		assertNewGame();
	}

	@Test
	public void menuHoldsFourItems() throws Exception {
		// A standalone RoboMenu is filled by calling onCreateOptionsMenu directly, so the items
		// can be counted without showing a panel.
		Menu menu = new RoboMenu(launch());
		controller.get().onCreateOptionsMenu(menu);
		assertEquals(4, menu.size());
		assertEquals("Help", menu.findItem(R.id.help).getTitle().toString());
		assertEquals("Restart", menu.findItem(R.id.restart).getTitle().toString());
		assertEquals("About", menu.findItem(R.id.about).getTitle().toString());
		assertEquals("Exit", menu.findItem(R.id.exit).getTitle().toString());
	}

	@Test
	public void helpDialog() throws Exception {
		launch();
		menu(R.id.help);
		assertDialogOkToasts("Help", "How to play?",
				"You have to find the pairs and click on it to remove them. Look! Time passes! ");
	}

	@Test
	public void aboutDialog() throws Exception {
		launch();
		menu(R.id.about);
		assertDialogOkToasts("About", "Copyright © 2015 Anna Sample", "All rights reserved.");
	}

	@Test
	public void restartStartsNewGame() throws Exception {
		Activity first = launch();
		// A face-up card and two elapsed seconds make the later new-game check prove that both the
		// faces and the clock reset.
		tap(1);
		idle(2200);
		menu(R.id.restart);
		idle(0);
		assertNotSame(first, controller.get());
		assertNewGame();
	}

	@Test
	public void exitFinishes() throws Exception {
		launch();
		menu(R.id.exit);
		// Exit finishes the current activity instead of starting a new one.
		assertTrue(controller.get().isFinishing());
	}
}
