/*
 * Maps a tap in the answer sheet's last section, which follows the analysis section, to an overall
 * question index and returns it to the caller before closing.
 */
package com.quavozo.questionbank.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class QuesListDesignClickListener implements AdapterView.OnItemClickListener{

	final ExamQuesListActivity activity;
	QuesListDesignClickListener(ExamQuesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent();
		
		// Skips all five earlier sections. With counts 20, 10, 10, 5 and 3, item 1 returns 49.
		intent.putExtra("position", activity.choiceCount + position + activity.multiCount + activity.judgeCount + activity.fillCount + activity.analysisCount);
		
		if ("examlist".equals(activity.listMode)) {
			activity.setResult(20, intent);
		}
		if ("examfinish".equals(activity.listMode)) {
			activity.setResult(30, intent);
		}
		
		// finish runs in every mode, so a tap always closes the sheet, even when no result was
		// set.
		activity.finish();
	}

}
