/*
 * Caches the number text and background container of one question cell. ExamQuesListAdapter stores
 * it in the view's tag and finds the views only once per inflated cell.
 */
package com.quavozo.questionbank.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavozo.questionbank.R;

class ExamQuesItemViewHolder {
	TextView indexText;
	LinearLayout container;
    final ExamQuesListActivity activity;
	public ExamQuesItemViewHolder(ExamQuesListActivity activity, View view) {
		this.activity=activity;
		indexText = (TextView) view.findViewById(R.id.item);
		container = (LinearLayout) view.findViewById(R.id.ll_list_item);
	}

}
