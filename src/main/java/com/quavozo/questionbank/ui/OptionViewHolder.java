/*
 * Holds the radio button and text view of one option row, found by id once. The adapter keeps it
 * in the row's tag, while the click listeners build a new one from the tapped row.
 */
package com.quavozo.questionbank.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quavozo.questionbank.R;

class OptionViewHolder {
	final MistakeDetailActivity activity;
	RadioButton radioButton;
	TextView textView;

	public OptionViewHolder(MistakeDetailActivity activity,
			View convertView) {
		this.activity=activity;
		radioButton = (RadioButton) convertView.findViewById(R.id.rb);
		textView = (TextView) convertView.findViewById(R.id.tv);
	}

}
