/*
 * Caches a row's child views: group rows fill the first three fields, child rows the last three.
 */
package com.quavozo.questionbank.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ChapterViewHolder {

    ImageView groupIcon;
    TextView groupTextView;
    ImageView arrowIcon;

    TextView childNameView;
    TextView childCountView;
    RelativeLayout childLayout;

}
