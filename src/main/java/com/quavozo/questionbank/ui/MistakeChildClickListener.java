/*
 * Opens the wrong-answer detail screen for one of four child rows. Group 0 is C language and group
 * 1 Access; child 0 is chapter tests and child 1 past papers. An empty list for that row shows a
 * toast instead. Otherwise the list is passed as a Serializable "list" extra, with a title under
 * examtime.
 */
package com.quavozo.questionbank.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.io.Serializable;

class MistakeChildClickListener implements ExpandableListView.OnChildClickListener{

	final ExamMistakeActivity activity;
	MistakeChildClickListener(ExamMistakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Built before the position check, and left unused when the list is empty or the position
		// matches none of the four rows.
		Intent intent = new Intent(activity, MistakeDetailActivity.class);
		if (groupPosition == 0 && childPosition == 0) {
			if (activity.cLangChapterTests.size() == 0) {
				Toast.makeText(activity, "暂无错题", Toast.LENGTH_SHORT).show();
			} else {
				// The cast throws ClassCastException at runtime if the list's class does not
				// implement Serializable.
				intent.putExtra("list", (Serializable) activity.cLangChapterTests);
				intent.putExtra("examtime", "我的错题-C语言-章节测试");
				activity.startActivity(intent);
			}
		} else if (groupPosition == 0 && childPosition == 1) {
			if (activity.cLangPastExams.size() == 0) {
				Toast.makeText(activity, "暂无错题", Toast.LENGTH_SHORT).show();
			} else {
				intent.putExtra("list", (Serializable) activity.cLangPastExams);
				intent.putExtra("examtime", "我的错题-C语言-历年真题");
				activity.startActivity(intent);
			}
		} else if (groupPosition == 1 && childPosition == 0) {
			if (activity.accessChapterTests.size() == 0) {
				Toast.makeText(activity, "暂无错题", Toast.LENGTH_SHORT).show();
			} else {
				intent.putExtra("list", (Serializable) activity.accessChapterTests);
				intent.putExtra("examtime", "我的错题-Access-章节测试");
				activity.startActivity(intent);
			}

		} else if (groupPosition == 1 && childPosition == 1) {
			if (activity.accessPastExams.size() == 0) {
				Toast.makeText(activity, "暂无错题", Toast.LENGTH_SHORT).show();
			} else {
				intent.putExtra("list", (Serializable) activity.accessPastExams);
				intent.putExtra("examtime", "我的错题-Access-历年真题");
				activity.startActivity(intent);
			}
		}
		// Returning false tells ExpandableListView the click was not consumed.
		return false;
	}

}
