/*
 * Shows one exercise whose name and drawable resource id arrive as intent extras under
 * keyExerciseName and keyExerciseImage. The image starts animating as soon as the screen is
 * created.
 */
package com.valdafen.dailyabexercise;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.appamirak.legexercise.workout.R;

/**
 * Shows the exercise tapped in ViewExercisesActivity, its image animating.
 */
public class ChosenExerciseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they find no views.
		setContentView(R.layout.chosen_exercise);

		Intent intent = getIntent();
		TextView txtExerciseName = (TextView) findViewById(R.id.txtExerciseName);
		txtExerciseName.setText(intent.getStringExtra("keyExerciseName"));
		ImageView imageview = (ImageView) findViewById(R.id.imageView);
		// The drawable named by the extra must be an animation list, because the next line casts
		// it to AnimationDrawable to start it.
		imageview.setImageResource(intent.getIntExtra("keyExerciseImage", 0));
		((AnimationDrawable) imageview.getDrawable()).start();
	}
}
