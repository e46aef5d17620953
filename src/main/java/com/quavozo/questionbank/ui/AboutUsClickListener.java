/*
 * Toggles the navigation drawer of an AboutUsActivity when its menu button is clicked; clicks from
 * any other view id fall into the default branch and do nothing.
 */
package com.quavozo.questionbank.ui;

import android.view.View;

import com.quavozo.questionbank.R;

class AboutUsClickListener implements View.OnClickListener {

	final AboutUsActivity activity;

	AboutUsClickListener(AboutUsActivity aboutUsActivity) {
		activity = aboutUsActivity;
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
