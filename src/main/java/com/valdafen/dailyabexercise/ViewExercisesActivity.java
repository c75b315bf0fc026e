/*
 * Lists the exercises with their images and opens a detail screen for the tapped row, passing that
 * row's name and drawable id as intent extras. A banner ad loads when the screen is created. An
 * interstitial ad is also requested and shown as soon as it finishes loading.
 */
package com.valdafen.dailyabexercise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.appamirak.legexercise.workout.R;
import com.example.data.CustomAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ViewExercisesActivity extends Activity {

	private ListView lv;
	private AdView mAdView;
	private InterstitialAd interAd;

	/**
	 * Parallel to prgmImages: the same position in both arrays describes one list row, so the two
	 * arrays must keep the same length and order.
	 */
	public static String[] prgmNameList = { "One-Arm Dumbbell Row",
			"Barbell Upright-Row", "Seated Row-Cable", "Lat Pulldown-Front",
			"Front ChinUp", "T-bar row", "Bent-Over Row", "Back Extension",
			"Bent Over-Row Dumbbell", "Two-Arm Dumbbell" };

	public static int[] prgmImages = { R.drawable.alternateheels,
			R.drawable.armreaching, R.drawable.crunch_cycle,
			R.drawable.crunch_leg_up, R.drawable.crunch,
			R.drawable.flutterkicks, R.drawable.legraises, R.drawable.plank,
			R.drawable.vcrunches, R.drawable.verticalcrunches };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_exercises);

		lv = (ListView) findViewById(R.id.listView);

		// show Ad on the bottom banner
		mAdView = (AdView) findViewById(R.id.adViewad);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		lv.setAdapter(new CustomAdapter(this, prgmNameList, prgmImages));

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Intent i = new Intent(ViewExercisesActivity.this,
						ChosenExerciseActivity.class);
				// Sending name and images to another class
				i.putExtra("keyExerciseName", prgmNameList[position]);
				// The drawable resource id is sent as an int extra instead of the image itself.
				i.putExtra("keyExerciseImage", prgmImages[position]);
				startActivity(i);

			}
		});

		// showing intersial ad
		interAd = new InterstitialAd(ViewExercisesActivity.this);
		interAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID"); // Sets
																// the
																// Add
																// Unit

		AdRequest adRequest1 = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID").build();

		interAd.loadAd(adRequest1);

		// The listener shows the interstitial as soon as loading completes, so it appears without
		// any action from the user.
		interAd.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
		});
	}

	public void displayInterstitial() {
		// Shows the ad only once it has loaded.
		if (interAd.isLoaded()) {
			interAd.show();
		}
	}
}
