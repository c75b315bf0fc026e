/*
 * Drives the app on the JVM, starting each time from the start screen with a chosen difficulty and
 * rest time. Each test clicks a button, takes the intent that click started and builds the target
 * activity from it, so the chosen settings are already saved. The rest countdown is driven by
 * advancing the main looper's clock in whole seconds. The private SoundPool is read by reflection
 * so its shadow can report which sounds played.
 */
package com.valdafen.dailyabexercise;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.SoundPool;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import com.appamirak.legexercise.workout.R;

/**
 * The Robolectric runner supplies the Android framework classes, so activities, views and dialogs
 * run without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

	/** Opens the start screen, clicks the given view on it and opens the activity it starts. */
	private <T extends Activity> T open(Class<T> type, int buttonId, int radioId, String rest) {
		// setupActivity takes the activity through create, start and resume, so its views exist
		// and can be clicked.
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Clicking the radio button checks it in its group, which is the id start() saves as the
		// difficulty.
		main.findViewById(radioId).performClick();
		((EditText) main.findViewById(R.id.editRestTime)).setText(rest);
		// The click runs the button's handler, which saves the settings and asks to start the next
		// screen.
		main.findViewById(buttonId).performClick();
		// Robolectric only records a started activity, so the recorded intent is taken here and
		// built by hand below.
		Intent next = shadowOf(main).getNextStartedActivity();
		// Fails early if the button opened some other screen than the one the caller expects.
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	private ExerciseStartActivity workout(int radioId, String rest) {
		return open(ExerciseStartActivity.class, R.id.btnStart, radioId, rest);
	}

	private String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void hardWorkoutShowsThirtyRepetitionsAnimated() {
		// Hard difficulty is expected to give 30 repetitions of the shown exercise.
		ExerciseStartActivity activity = workout(R.id.radio_hard, "30");
		assertEquals("Perform 30 " + text(activity, R.id.txtExerciseName),
				text(activity, R.id.txtExerciseDetails));
		ImageView image = (ImageView) activity.findViewById(R.id.imageView);
		assertTrue(((AnimationDrawable) image.getDrawable()).isRunning());
	}

	@Test
	public void restCountsDownThenNextExerciseComesWithSound() throws Exception {
		// A rest of "30" is saved as 30 seconds, which the counter below starts from.
		ExerciseStartActivity activity = workout(R.id.radio_easy, "30");
		String first = text(activity, R.id.txtExerciseName);
		activity.findViewById(R.id.btnDone).performClick();
		assertEquals("Rest Time", text(activity, R.id.txtExerciseName));
		assertEquals("30", text(activity, R.id.textViewCounter));
		// After 29 of the 30 seconds the rest screen must still be showing.
		ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
		assertEquals("Rest Time", text(activity, R.id.txtExerciseName));
		// Two more seconds take the clock to 31, past the end of the rest, so the next exercise
		// must be shown.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertNotEquals(first, text(activity, R.id.txtExerciseName));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btnDone).getVisibility());
		// sp is private, so reflection is the only way to reach the pool whose shadow records
		// played resources.
		Field sp = ExerciseStartActivity.class.getDeclaredField("sp");
		sp.setAccessible(true);
		assertTrue(shadowOf((SoundPool) sp.get(activity)).wasResourcePlayed(R.raw.finish));
	}

	@Test
	public void skipGoesOnAtOnce() {
		ExerciseStartActivity activity = workout(R.id.radio_medium, "30");
		activity.findViewById(R.id.btnDone).performClick();
		activity.findViewById(R.id.btnSkip).performClick();
		// Skip during the rest moves straight on, and medium difficulty is expected to give 20
		// repetitions.
		assertTrue(text(activity, R.id.txtExerciseDetails).startsWith("Perform 20 "));
		assertEquals(View.GONE, activity.findViewById(R.id.btnSkip).getVisibility());
	}

	@Test
	public void emptyRestGoesStraightOn() {
		// An empty rest field is saved as 0, so Done must lead to the next exercise at once with
		// the Done button still showing.
		ExerciseStartActivity activity = workout(R.id.radio_easy, "");
		activity.findViewById(R.id.btnDone).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btnDone).getVisibility());
	}

	@Test
	public void tenthDoneFillsProgressAndOpensFinish() {
		// A rest of 0 lets each Done bring the next exercise at once, so ten clicks walk the whole
		// workout.
		ExerciseStartActivity activity = workout(R.id.radio_easy, "0");
		Set<String> names = new HashSet<String>();
		for (int i = 0; i < 10; i++) {
			names.add(text(activity, R.id.txtExerciseName));
			activity.findViewById(R.id.btnDone).performClick();
		}
		// Ten different names in ten rounds mean no exercise was repeated.
		assertEquals(10, names.size());
		assertEquals(100, ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());
		assertEquals(FinishExerciseActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backAsksThenYesCloses() {
		ExerciseStartActivity activity = workout(R.id.radio_easy, "30");
		// Back must ask for confirmation rather than closing the activity straight away.
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage());
		assertFalse(activity.isFinishing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work the Yes click queued on the main looper before checking that the activity
		// is finishing.
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void listShowsExercisesAndTapOpensChosen() {
		// Only the button matters here, but open also needs a difficulty and a rest time.
		ViewExercisesActivity list = open(ViewExercisesActivity.class, R.id.btnViewExercises, R.id.radio_easy, "30");
		// Runs the interstitial's load report, which calls displayInterstitial.
		ShadowLooper.idleMainLooper();
		ListView lv = (ListView) list.findViewById(R.id.listView);
		// The list is expected to hold ten exercises.
		assertEquals(10, lv.getAdapter().getCount());
		// A null convertView makes the adapter inflate a fresh row for position 3.
		View row = lv.getAdapter().getView(3, null, lv);
		assertEquals("Lat Pulldown-Front", ((TextView) row.findViewById(R.id.txtRowName)).getText());
		// The row's image is compared by the drawable resource id its shadow says it was created
		// from.
		assertEquals(R.drawable.crunch_leg_up, shadowOf(((ImageView) row.findViewById(R.id.imgRow)).getDrawable()).getCreatedFromResId());
		// Position and id are both 3, because the adapter uses the position as the item id.
		lv.performItemClick(row, 3, 3);
		// Builds the chosen-exercise screen from the intent the item click started, so it gets the
		// tapped exercise's extras.
		ChosenExerciseActivity chosen = Robolectric.buildActivity(ChosenExerciseActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		assertEquals("Lat Pulldown-Front", text(chosen, R.id.txtExerciseName));
		AnimationDrawable image = (AnimationDrawable) ((ImageView) chosen.findViewById(R.id.imageView)).getDrawable();
		assertEquals(R.drawable.crunch_leg_up, shadowOf(image).getCreatedFromResId());
		assertTrue(image.isRunning());
	}
}
