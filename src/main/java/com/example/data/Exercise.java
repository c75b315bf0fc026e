/*
 * Holds one exercise's name, drawable name and repetition count, which the constructor sets once
 * and the three getters only read afterwards.
 */
package com.example.data;

public class Exercise {

	private String exerciseName;
	private String exerciseLargeImagePath;
	private int exerciseLength;

	/**
	 * largeImagePath names the exercise's drawable; length is its number of repetitions.
	 */
	public Exercise(String name, String largeImagePath, int length) {
		exerciseName = name;
		exerciseLargeImagePath = largeImagePath;
		exerciseLength = length;
	}

	public String getExerciseName() {
		return exerciseName;
	}

	public String getExerciseLargeImagePath() {
		return exerciseLargeImagePath;
	}

	public int getExerciseLength() {
		return exerciseLength;
	}
}
