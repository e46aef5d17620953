/*
 * Toggles the navigation drawer of an ExamCollectActivity when its menu button is clicked, closing
 * it if open and opening it otherwise; clicks from any other view id are ignored.
 */
package com.quavozo.questionbank.ui;

import android.view.View;

import com.quavozo.questionbank.R;

class ExamCollectClickListener implements View.OnClickListener {

	final ExamCollectActivity activity;

	ExamCollectClickListener(ExamCollectActivity examCollectActivity) {
		activity = examCollectActivity;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;

		case R.id.btn_menu:
			if (activity.drawerLayout.isDrawerOpen(activity.leftDrawer)) {
				activity.drawerLayout.closeDrawer(activity.leftDrawer);
			} else {
				activity.drawerLayout.openDrawer(activity.leftDrawer);
			}
			break;
		}

	}

}
