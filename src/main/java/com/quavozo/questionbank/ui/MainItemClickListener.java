package com.quavozo.questionbank.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Drawer rows: 1 opens ExamCollectActivity, 2 ExamMistakeActivity, 4 SettingActivity and 5
 * AboutUsActivity. Positions 0, 3 and others do nothing.
 */
class MainItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;
	MainItemClickListener(MainActivity activity){
		this.activity=activity;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = null;
		switch (position) {
		case 1:
			intent = new Intent(this.activity, ExamCollectActivity.class);
			this.activity.startActivity(intent);
			// Finishing removes this screen, so Back from the target does not return here.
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
		case 5:
			intent = new Intent(this.activity, AboutUsActivity.class);
			this.activity.startActivity(intent);
			activity.finish();
			break;
		}

	}

}
