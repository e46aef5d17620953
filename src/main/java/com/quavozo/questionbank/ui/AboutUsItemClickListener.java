/*
 * Turns a tap on a row of the about screen's drawer list into navigation. Rows 0, 1, 2 and 4 each
 * open another screen and then finish the about activity; any other row does nothing.
 */
package com.quavozo.questionbank.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AboutUsItemClickListener implements AdapterView.OnItemClickListener {
	final AboutUsActivity activity;

	AboutUsItemClickListener(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = null;
		switch (position) {
		case 0:
			intent = new Intent(this.activity, MainActivity.class);
			// finish() after startActivity closes this screen, so Back from the new screen does
			// not return here.
			this.activity.startActivity(intent);
			activity.finish();
			break;
		case 1:
			intent = new Intent(this.activity, ExamCollectActivity.class);
			this.activity.startActivity(intent);
			activity.finish();
			break;
		case 2:
			intent = new Intent(this.activity, ExamMistakeActivity.class);
			this.activity.startActivity(intent);
			activity.finish();
			break;
		case 4:
			intent = new Intent(this.activity, SettingActivity.class);
			this.activity.startActivity(intent);
			activity.finish();
			break;
		}

	}

}
