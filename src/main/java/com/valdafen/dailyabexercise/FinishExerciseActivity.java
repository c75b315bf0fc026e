/*
 * Shows the finish_exercise layout, the screen the workout opens once its last exercise is done,
 * and has no logic of its own.
 */
package com.valdafen.dailyabexercise;

import android.app.Activity;
import android.os.Bundle;

import com.appamirak.legexercise.workout.R;

public class FinishExerciseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finish_exercise);
	}
}
