/*
 * Turns a tap on a row of the settings screen's drawer list into navigation. Rows 0, 1, 2 and 5
 * open the main, collection, mistakes or about screen and finish settings. Row 4, which the other
 * drawers map to settings, and any other position do nothing.
 */
package com.quavozo.questionbank.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SettingItemClickListener implements AdapterView.OnItemClickListener {
	final SettingActivity activity;
	SettingItemClickListener(SettingActivity activity){
		this.activity=activity;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = null;
		switch (position) {
		case 0:
			intent = new Intent(this.activity, MainActivity.class);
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
		case 5:
			intent = new Intent(this.activity, AboutUsActivity.class);
			this.activity.startActivity(intent);
			activity.finish();
			break;
		}

	}

}
