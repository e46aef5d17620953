/*
 * Maps a tap in the judge section of the answer sheet to an overall index counted across all
 * sections, then returns it and closes the sheet.
 */
package com.quavozo.questionbank.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class QuesListJudgeClickListener implements AdapterView.OnItemClickListener{

	final ExamQuesListActivity activity;
	QuesListJudgeClickListener(ExamQuesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent();
		// This section follows the choice and multi sections. With 20 choice and 10 multi
		// questions, item 3 returns 33.
		intent.putExtra("position", activity.choiceCount + position + activity.multiCount);
		// Result code 20 is for examlist mode and 30 is for examfinish mode; other modes set no
		// result.
		if ("examlist".equals(activity.listMode)) {
			activity.setResult(20, intent);
		}
		if ("examfinish".equals(activity.listMode)) {
			activity.setResult(30, intent);
		}
		
		activity.finish();
	}

}
