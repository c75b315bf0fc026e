package com.valdafen.dailyabexercise;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.example.data.Exercise;

/**
 * A workout's exercises, handed out one a call in their current order.
 */
public class FitnessExercise {

	private List<Exercise> exercises;
	private int position = 0;

	public FitnessExercise(Exercise[] exercises) {
		this.exercises = Arrays.asList(exercises);
	}

	public void randomize() {
		Collections.shuffle(exercises);
	}

	public int nbrOfExercises() {
		return exercises.size();
	}

	public Exercise nextExercise() {
		return exercises.get(position++);
	}
}
