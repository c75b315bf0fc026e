package com.valdafen.dailyabexercise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.appamirak.legexercise.workout.R;
import com.example.data.SavingData;

/**
 * The start screen: picks the difficulty and the rest time, then opens the workout or the
 * exercise list.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}

	public void start(View view) {
		RadioGroup radioDifficulty = (RadioGroup) findViewById(R.id.radioDifficulty);
		String rest = ((EditText) findViewById(R.id.editRestTime)).getText()
				.toString();
		SavingData.setDifficulty(radioDifficulty.getCheckedRadioButtonId());
		// An empty field means no rest.
		SavingData.setRestTime(rest.isEmpty() ? 0 : Integer.parseInt(rest));
		startActivity(new Intent(this, ExerciseStartActivity.class));
	}

	public void viewExercises(View view) {
		startActivity(new Intent(this, ViewExercisesActivity.class));
	}
}
