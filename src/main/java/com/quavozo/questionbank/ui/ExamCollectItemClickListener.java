/*
 * Routes taps on the drawer menu list of ExamCollectActivity: positions 0, 2, 4 and 5 start the
 * main, mistake, setting and about screens, and any other position, including 1 and 3, does
 * nothing.
 */
package com.quavozo.questionbank.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ExamCollectItemClickListener implements AdapterView.OnItemClickListener {

	final ExamCollectActivity activity;

	ExamCollectItemClickListener(ExamCollectActivity examCollectActivity) {
		activity = examCollectActivity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long i) {
		Intent intent;

		switch (position) {
		default:
			break;

		case 0:
			intent = new Intent(activity, MainActivity.class);
			activity.startActivity(intent);
			// Finishing after each start keeps this screen off the back stack, so Back does not
			// return here.
			activity.finish();
			break;

		case 2:
			intent = new Intent(activity, ExamMistakeActivity.class);
			activity.startActivity(intent);
			activity.finish();
			break;

		case 4:
			intent = new Intent(activity, SettingActivity.class);
			activity.startActivity(intent);
			activity.finish();
			break;

		case 5:
			intent = new Intent(activity, AboutUsActivity.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		}

	}

}
