/*
 * Handles the settings screen's menu button and font row. The menu button opens the left drawer
 * when it is closed and closes it when open. The font row shows the font-size dialog.
 */
package com.quavozo.questionbank.ui;

import android.view.View;

import com.quavozo.questionbank.R;

class SettingClickListener implements View.OnClickListener {
	final SettingActivity activity;
	SettingClickListener(SettingActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_menu:
			if(this.activity.drawerLayout.isDrawerOpen(this.activity.leftDrawer)){
				this.activity.drawerLayout.closeDrawer(this.activity.leftDrawer);
			} else
			{
			this.activity.drawerLayout.openDrawer(this.activity.leftDrawer);
			}
			break;
		case R.id.rl_font:
			this.activity.fontSizeDialog.show();
			break;
		}

	}

}
