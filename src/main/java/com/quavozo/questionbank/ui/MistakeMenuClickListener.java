/*
 * Toggles the mistake screen's side drawer from the menu button: an open drawer is closed and a
 * closed one opened. Clicks from views with any other id are ignored.
 */
package com.quavozo.questionbank.ui;

import android.view.View;

import com.quavozo.questionbank.R;

class MistakeMenuClickListener implements View.OnClickListener{

	final ExamMistakeActivity activity;
	MistakeMenuClickListener(ExamMistakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.btn_menu:
				// 判断侧边栏是否显示
				if (activity.drawerLayout.isDrawerOpen(activity.leftDrawer)) {
					// 已经显示，退出侧边栏
					activity.drawerLayout.closeDrawer(activity.leftDrawer);
				} else {
					// 侧边栏没有显示，展现侧边栏
					activity.drawerLayout.openDrawer(activity.leftDrawer);
				}
	            break;
		}
	}

}
