package com.example.data;

import com.appamirak.legexercise.workout.R;

/**
 * The choices made on the start screen, read by the workout.
 */
public class SavingData {

	/** The checked difficulty radio button's id. */
	private static int difficulty = R.id.radio_easy;
	/** Rest between exercises in seconds; 0 means no rest. */
	private static int restTime = 30;

	public static int getDifficulty() {
		return difficulty;
	}

	public static void setDifficulty(int value) {
		difficulty = value;
	}

	public static int getRestTime() {
		return restTime;
	}

	public static void setRestTime(int value) {
		restTime = value;
	}
}
