/*
 * Holds the radio button and text view of one inflated option row, so that a reused row skips
 * repeated findViewById lookups.
 */
package com.quavozo.questionbank.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quavozo.questionbank.R;

class OptionHolder {
    RadioButton radioButton;
    TextView textView;
    final ExamActivity activity;

    public OptionHolder(ExamActivity activity, View parent) {
        this.activity = activity;
        radioButton = (RadioButton) parent.findViewById(R.id.rb);
        textView = (TextView) parent.findViewById(R.id.tv);
    }

}
