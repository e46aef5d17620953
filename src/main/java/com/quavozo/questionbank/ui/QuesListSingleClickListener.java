/*
 * Returns the tapped item's position unshifted as the position extra. The result code is 20 in
 * examlist mode or 30 in examfinish mode, then the activity finishes; in any other mode it
 * finishes with no result set.
 */
package com.quavozo.questionbank.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class QuesListSingleClickListener implements AdapterView.OnItemClickListener{

	final ExamQuesListActivity activity;
	QuesListSingleClickListener(ExamQuesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent();

		intent.putExtra("position", position);
		if ("examlist".equals(activity.listMode)) {
			activity.setResult(20, intent);
		}
		if ("examfinish".equals(activity.listMode)) {
			activity.setResult(30, intent);
		}
		
		activity.finish();
	}

}
