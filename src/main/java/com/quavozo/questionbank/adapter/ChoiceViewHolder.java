/*
 * Holds one choice row's label and radio button for reuse.
 */
package com.quavozo.questionbank.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

public class ChoiceViewHolder {
    public TextView label;
    public RadioButton radioButton;
}
