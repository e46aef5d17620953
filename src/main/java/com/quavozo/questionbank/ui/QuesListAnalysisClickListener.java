/*
 * Turns a tap in the answer sheet's analysis section into an overall question index, hands it back
 * in a result intent and closes the sheet.
 */
package com.quavozo.questionbank.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class QuesListAnalysisClickListener implements AdapterView.OnItemClickListener{

	final ExamQuesListActivity activity;
	QuesListAnalysisClickListener(ExamQuesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent();
		
		// Skips the choice, multi, judge and fill sections. With counts 20, 10, 10 and 5, item 2
		// returns 47.
		intent.putExtra("position", activity.choiceCount + position + activity.multiCount + activity.judgeCount + activity.fillCount);
		// Code 20 answers examlist mode and 30 answers examfinish mode; in any other mode the
		// sheet finishes with no result set.
		if ("examlist".equals(activity.listMode)) {
			activity.setResult(20, intent);
		}
		if ("examfinish".equals(activity.listMode)) {
			activity.setResult(30, intent);
		}
		
		activity.finish();
	}

}
