/*
 * Fills each list row from two parallel arrays, pairing entry i of the names with entry i of the
 * drawable resource ids. getCount and getItem read only names, so images must hold at least as
 * many entries as names. getView reuses the recycled row the list hands in and inflates
 * exercise_row only when there is none, then sets both the image and the text every time, so a
 * reused row never keeps an older exercise's values.
 */
package com.example.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.appamirak.legexercise.workout.R;

/**
 * One row an exercise: images[i] beside names[i].
 */
public class CustomAdapter extends BaseAdapter {

	/**
	 * Needed only to get a LayoutInflater when a fresh row must be built.
	 */
	private Context context;
	private String[] names;
	private int[] images;

	public CustomAdapter(Context context, String[] names, int[] images) {
		this.context = context;
		this.names = names;
		this.images = images;
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so a click listener receives the same number for both
		// arguments.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			// Passing parent with false lets the row take the parent's layout parameters while
			// leaving it to the list to attach the row.
			row = LayoutInflater.from(context).inflate(R.layout.exercise_row,
					parent, false);
		}
		((ImageView) row.findViewById(R.id.imgRow))
				.setImageResource(images[position]);
		((TextView) row.findViewById(R.id.txtRowName)).setText(names[position]);
		return row;
	}
}
