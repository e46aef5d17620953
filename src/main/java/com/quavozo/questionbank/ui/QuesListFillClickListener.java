/*
 * Maps a tap in the fill section of the answer sheet to an overall question index, returns it in
 * the result intent and closes the sheet.
 */
package com.quavozo.questionbank.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class QuesListFillClickListener implements AdapterView.OnItemClickListener{

	final ExamQuesListActivity activity;
	QuesListFillClickListener(ExamQuesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent();
		
		// This section follows the choice, multi and judge sections. With counts 20, 10 and 10,
		// item 0 returns 40.
		intent.putExtra("position", activity.choiceCount + position + activity.multiCount + activity.judgeCount);
		// Only one of the two mode checks can match, so at most one result code is set.
		if ("examlist".equals(activity.listMode)) {
			activity.setResult(20, intent);
		}
		if ("examfinish".equals(activity.listMode)) {
			activity.setResult(30, intent);
		}
		
		activity.finish();
	}

}
