/*
 * Runs one workout session. It picks a ten-item routine for the stored difficulty, calls randomize
 * on it, and then alternates between an animated exercise screen and a rest countdown until the
 * routine ends. The Done button moves from an exercise to rest. The countdown finishing, the Skip
 * button or a zero rest setting then calls nextExercise to show the next item. exerciseNbr counts
 * the items already shown and decides when to open the finish screen. The countdown timer is
 * cancelled and the sound pool released when the activity is destroyed or exited.
 */
package com.valdafen.dailyabexercise;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.appamirak.legexercise.workout.R;
import com.example.data.Exercise;
import com.example.data.SavingData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ExerciseStartActivity extends Activity {

	/**
	 * Static, so one timer reference is shared. It stays null until the first rest period starts,
	 * which is why the exit paths check for null before cancelling.
	 */
	private static CountDownTimer countDownTimer = null;
	/**
	 * Tick period in milliseconds for each countdown, so the rest label is refreshed up to twice a
	 * second.
	 */
	private static final long interval = 500;

	private ImageView imageview;
	private TextView txtRestTime;
	private TextView txtExerciseName;
	private TextView txtExerciseDetails;
	private Button btnDone;
	private Button btnSkip;
	private AnimationDrawable exerciseAnimation;
	private ProgressBar mProgress;
	private FitnessExercise myExercises;
	private Exercise currentExercise;
	private int exerciseNbr;
	private int maxExercises;
	/**
	 * Rest length in milliseconds for the current countdown, replaced from the stored rest setting
	 * before each rest.
	 */
	private long startTime = 30000;
	/**
	 * True while the activity is paused, so the finish sound stays silent while the screen is in
	 * the background.
	 */
	private boolean activityState = false;

	private SoundPool sp;
	/**
	 * Sound id returned by SoundPool.load; while it is 0 the finish sound is not played.
	 */
	private int finishSound = 0;

	private AdView mAdView;

	protected void createSoundPoolWithConstructor() {
		// Allows up to 5 streams at once on the notification audio stream; the last argument is
		// the sample-rate quality, and 0 is the default.
		sp = new SoundPool(5, AudioManager.STREAM_NOTIFICATION, 0);
	}

	/**
	 * The easy, medium and hard routines list the same ten exercises and images and differ only in
	 * the repetition count: 10, 20 or 30.
	 */
	private Exercise[] difficultyEasy() {
		Exercise[] startRoutine = { new Exercise("One-arm dumbbell row",
				"alternateheels", 10),
				new Exercise("Lat Pulldown Front", "crunch_leg_up", 10),
				new Exercise("Front ChinUp", "crunch", 10),
				new Exercise("Seated Row-Cable", "crunch_cycle", 10),
				new Exercise("Barbell Upright-Row", "armreaching", 10),
				new Exercise("T-bar row", "flutterkicks", 10),
				new Exercise("Bent-Over Row", "legraises", 10),
				new Exercise("Back Extension", "plank", 10),
				new Exercise("Bent Over-Row Dumbbell", "vcrunches", 10),
				new Exercise("Two-Arm Dumbbell", "verticalcrunches", 10) };
		return startRoutine;
	}

	private Exercise[] difficultyMedium() {
		Exercise[] startRoutine = { new Exercise("One-arm dumbbell row",
				"alternateheels", 20),
				new Exercise("Lat Pulldown Front", "crunch_leg_up", 20),
				new Exercise("Front ChinUp", "crunch", 20),
				new Exercise("Seated Row-Cable", "crunch_cycle", 20),
				new Exercise("Barbell Upright-Row", "armreaching", 20),
				new Exercise("T-bar row", "flutterkicks", 20),
				new Exercise("Bent-Over Row", "legraises", 20),
				new Exercise("Back Extension", "plank", 20),
				new Exercise("Bent Over-Row Dumbbell", "vcrunches", 20),
				new Exercise("Two-Arm Dumbbell", "verticalcrunches", 20) };
		return startRoutine;
	}

	private Exercise[] difficultyHard() {
		Exercise[] startRoutine = { new Exercise("One-arm dumbbell row",
				"alternateheels", 30),
				new Exercise("Lat Pulldown Front", "crunch_leg_up", 30),
				new Exercise("Front ChinUp", "crunch", 30),
				new Exercise("Seated Row-Cable", "crunch_cycle", 30),
				new Exercise("Barbell Upright-Row", "armreaching", 30),
				new Exercise("T-bar row", "flutterkicks", 30),
				new Exercise("Bent-Over Row", "legraises", 30),
				new Exercise("Back Extension", "plank", 30),
				new Exercise("Bent Over-Row Dumbbell", "vcrunches", 30),
				new Exercise("Two-Arm Dumbbell", "verticalcrunches", 30) };
		return startRoutine;
	}

	private void displayExercise() {
		String name = currentExercise.getExerciseName();
		String image = currentExercise.getExerciseLargeImagePath();
		int repetitions = currentExercise.getExerciseLength();

		imageview.setVisibility(View.VISIBLE);
		txtRestTime.setVisibility(View.GONE);
		txtExerciseDetails.setVisibility(View.VISIBLE);
		btnDone.setVisibility(View.VISIBLE);
		btnSkip.setVisibility(View.GONE);
		txtExerciseName.setText(name);
		txtExerciseDetails.setText("Perform " + repetitions + " " + name);
		// Looks the drawable up by its resource name. The cast below needs that resource to be an
		// animation drawable, or it throws a ClassCastException.
		int resId = getResources().getIdentifier(image, "drawable",
				getPackageName());
		imageview.setImageResource(resId);
		exerciseAnimation = (AnimationDrawable) imageview.getDrawable();
		exerciseAnimation.start();
	}

	private void displayRestTime() {
		imageview.setVisibility(View.GONE);
		txtRestTime.setVisibility(View.VISIBLE);
		txtExerciseDetails.setVisibility(View.GONE);
		btnDone.setVisibility(View.GONE);
		btnSkip.setVisibility(View.VISIBLE);
		txtExerciseName.setText("Rest Time");
		// Rest either counts down or, when the rest setting is zero, moves straight on to the next
		// exercise.
		startingTimer();
	}

	private void finishedExerciseActivity() {
		Intent i = new Intent(this, FinishExerciseActivity.class);
		startActivity(i);
	}

	private void initExercise() {
		exerciseNbr = 0;
		// The stored difficulty is compared with radio button ids, and loadExercises falls back to
		// the easy routine for any other value.
		Exercise[] exercises = loadExercises(SavingData.getDifficulty());
		if (exercises == null) {
			exercises = difficultyEasy();
		}
		myExercises = new FitnessExercise(exercises);
		// randomize is called once per session, before the count is taken and the first exercise
		// is shown.
		myExercises.randomize();
		maxExercises = myExercises.nbrOfExercises();
		// Shows the first exercise, which leaves exerciseNbr at 1.
		nextExercise();
	}

	private void initTimer() {
		// Each rest creates a new timer in the shared reference. The label is preset to the full
		// number of seconds so it is filled in before the first tick.
		countDownTimer = new MyCountDownTimer(startTime, interval);
		if (txtRestTime != null) {
			txtRestTime.setText(String.valueOf(startTime / 1000));
		}
		countDownTimer.start();
	}

	private Exercise[] loadExercises(int value) {
		Exercise[] exerciseList;

		switch (value) {
		case R.id.radio_easy:
			exerciseList = difficultyEasy();
			break;
		case R.id.radio_medium:
			exerciseList = difficultyMedium();
			break;
		case R.id.radio_hard:
			exerciseList = difficultyHard();
			break;
		default:
			exerciseList = difficultyEasy();
		}
		return exerciseList;
	}

	private void loadSounds() {
		createSoundPoolWithConstructor();

		finishSound = sp.load(this, R.raw.finish, 1);
	}

	private void nextExercise() {
		currentExercise = myExercises.nextExercise();
		displayExercise();
		// Incremented after the display, so exerciseNbr counts the exercises shown so far,
		// including the current one.
		exerciseNbr++;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exercise_start);

		imageview = (ImageView) findViewById(R.id.imageView);
		txtRestTime = (TextView) findViewById(R.id.textViewCounter);
		txtExerciseName = (TextView) findViewById(R.id.txtExerciseName);
		txtExerciseDetails = (TextView) findViewById(R.id.txtExerciseDetails);
		btnDone = (Button) findViewById(R.id.btnDone);
		btnSkip = (Button) findViewById(R.id.btnSkip);
		mProgress = (ProgressBar) findViewById(R.id.progressBar);

		// show Ad on the bottom banner
		mAdView = (AdView) findViewById(R.id.adViewad);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		loadSounds();
		initExercise();
	}

	@Override
	public void onPause() {
		super.onPause();
		activityState = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		activityState = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		sp.release();
	}

	private void startingTimer() {
		int time = SavingData.getRestTime();
		if (time != 0) {
			// The rest setting is in seconds; for example, 30 gives a 30000 ms countdown.
			startTime = time * 1000;
			initTimer();
		}

		if (time == 0) {
			startTime = 0;
			nextExercise();
		}
	}

	public class MyCountDownTimer extends CountDownTimer {

		public MyCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onFinish() {
			if (txtRestTime != null) {

				// The sound plays only when a sound id exists and the screen is not paused, but
				// the next exercise is shown in both cases.
				if (finishSound != 0 && activityState == false)
					sp.play(finishSound, 1, 1, 0, 0, 1);

				nextExercise();
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			if (txtRestTime != null) {
				// Adds a second before the integer division so the label rounds up. For example,
				// 29,500 ms left shows 30 and 400 ms left shows 1, so the label never reads 0
				// during the countdown.
				txtRestTime.setText("" + (millisUntilFinished + 1000) / 1000);
			}
		}
	}

	@Override
	public void onBackPressed() {

		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		// The dialog cannot be cancelled, so only Yes or No closes it. Yes stops any countdown
		// before finishing, so its onFinish does not run after the screen closes.
		dialog.setMessage("Are you sure you want to exit?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								if (countDownTimer != null) {
									countDownTimer.cancel();
								}
								finish();
							}
						}).setNegativeButton("No", null);

		AlertDialog alert = dialog.create();
		alert.show();

	}

	public void done(View view) {
		// With ten exercises, after the third one exerciseNbr is 3, so the bar is set to 30 and
		// rest starts. After the tenth it is 10, so the bar is set to 100 and the finish screen
		// opens.
		if (exerciseNbr < maxExercises) {
			mProgress.setProgress(exerciseNbr * 10);
			displayRestTime();
		} else {
			mProgress.setProgress(exerciseNbr * 10);
			finishedExerciseActivity();
		}
	}

	public void skipRestTime(View view) {
		// Cancels the running countdown first so its onFinish does not move to another exercise a
		// second time.
		countDownTimer.cancel();
		nextExercise();
	}
}
