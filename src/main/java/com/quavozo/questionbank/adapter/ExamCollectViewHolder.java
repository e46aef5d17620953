/*
 * Finds a row's name and count text views once, at construction, and keeps the owning adapter. A
 * row without tv_name or tv_num leaves that field null.
 */
package com.quavozo.questionbank.adapter;

import android.view.View;
import android.widget.TextView;

import com.quavozo.questionbank.R;

public class ExamCollectViewHolder {

    final ExamCollectAdapter adapter;
    TextView nameView;
    TextView countView;

    public ExamCollectViewHolder(ExamCollectAdapter adapter, View view) {
        this.adapter = adapter;
        nameView = (TextView) view.findViewById(R.id.tv_name);
        countView = (TextView) view.findViewById(R.id.tv_num);
    }
}
