/*
 * Navigates from the mistake screen's drawer list. Positions 0, 1, 4 and 5 start the home,
 * favourites, settings and about screens, finishing this activity each time.
 */
package com.quavozo.questionbank.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MistakeNavigationItemClickListener implements AdapterView.OnItemClickListener{

	final ExamMistakeActivity activity;
	MistakeNavigationItemClickListener(ExamMistakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Any other position, such as 2 or 3, falls to default and leaves this activity open.
		switch (position) {
		case 0:
			//首页
			Intent intent0 = new Intent(activity, MainActivity.class);
			activity.startActivity(intent0);
			activity.finish();
			break;
		case 1:
			//我的收藏
			Intent intent1 = new Intent(activity, ExamCollectActivity.class);
			activity.startActivity(intent1);
			activity.finish();
			break;
		case 4:
			//设置
			Intent intent4 = new Intent(activity, SettingActivity.class);
			activity.startActivity(intent4);
			activity.finish();
			break;
		case 5:
			//关于我们
			Intent intent5 = new Intent(activity, AboutUsActivity.class);
			activity.startActivity(intent5);
			activity.finish();
			break;
		default:
			break;
		}
	}

}
