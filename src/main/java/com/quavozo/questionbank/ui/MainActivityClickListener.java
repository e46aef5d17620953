/*
 * Dispatches clicks from the main screen's menu button, its exam-type label and the row inside the
 * type popup. The menu button toggles the left drawer. Tapping the label opens a popup offering
 * the other exam type. Tapping the popup row swaps the type, reloads the chapter and past-exam
 * fragments, sets examType and closes the popup.
 */
package com.quavozo.questionbank.ui;

import android.view.View;

import com.quavozo.questionbank.R;

class MainActivityClickListener implements View.OnClickListener {
	final MainActivity activity;
	MainActivityClickListener(MainActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_menu:
			if (this.activity.drawerLayout.isDrawerOpen(this.activity.leftDrawer)) {
				this.activity.drawerLayout.closeDrawer(this.activity.leftDrawer);
			} else {
				this.activity.drawerLayout.openDrawer(this.activity.leftDrawer);
			}
			break;
		case R.id.tv_changetype:
			// The popup is given the type the label does not show; for example, a label of "二级C语言"
			// opens a popup for "二级Access".
			if (this.activity.changeTypeView.getText().equals("二级C语言")) {
				this.activity.showTypePopup("二级Access");
			}
			if (this.activity.changeTypeView.getText().equals("二级Access")) {
				this.activity.showTypePopup("二级C语言");
			}
			break;
		// The label, the page and examType change together so they stay in step. The popup is
		// dismissed even when examType is neither 1 nor 2.
		case R.id.ll_type:
			if (this.activity.examType == 1) {
				this.activity.changeTypeView.setText("二级Access");
				this.activity.setPage(2);
				this.activity.chapterFragment.populateDbChapters();
				this.activity.pastExamFragment.showAccessExams();
				this.activity.examType=2;
			} else if (this.activity.examType==2){
				this.activity.changeTypeView.setText("二级C语言");
				this.activity.setPage(1);
				this.activity.chapterFragment.populateChapters();
				this.activity.pastExamFragment.showCLanguageExams();
				this.activity.examType=1;
			}
			this.activity.typePopup.dismiss();
			break;
		}
	}

}
