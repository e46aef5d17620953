/*
 * Holds one row's checkbox and label so getView skips lookups.
 */
package com.quavozo.questionbank.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

public class CheckBoxViewHolder {
	public CheckBox checkBox;  
	TextView label; 
}
