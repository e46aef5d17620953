/*
 * Returns the tapped question to the caller, shifted by the activity's choiceCount: with
 * choiceCount 40, item 2 sends position 42. The result code is 20 in examlist mode and 30 in
 * examfinish mode.
 */
package com.quavozo.questionbank.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class QuesListMultiClickListener implements AdapterView.OnItemClickListener{

	final ExamQuesListActivity activity;
	QuesListMultiClickListener(ExamQuesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.putExtra("position", activity.choiceCount + position);
		if ("examlist".equals(activity.listMode)) {
			activity.setResult(20, intent);
		}
		if ("examfinish".equals(activity.listMode)) {
			activity.setResult(30, intent);
		}
		
		// Finish runs even when neither mode matched, leaving the result unset.
		activity.finish();
	}

}
