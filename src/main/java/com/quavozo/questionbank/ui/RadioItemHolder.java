/*
 * Holds the radio button and label found by id in one option row of CollectDetailActivity's list,
 * so a recycled row can be refilled without new lookups.
 */
package com.quavozo.questionbank.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quavozo.questionbank.R;

class RadioItemHolder {
    RadioButton radioButton;
    TextView textView;
    final CollectDetailActivity activity;

    public RadioItemHolder(CollectDetailActivity base, View view) {
        activity = base;
        radioButton = (RadioButton) view.findViewById(R.id.rb);
        textView = (TextView) view.findViewById(R.id.tv);
    }
}
