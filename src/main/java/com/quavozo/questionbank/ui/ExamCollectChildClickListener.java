/*
 * Opens the collect detail screen for one of four collected-question lists, chosen by group and
 * child position in an expandable list. The lists and their marker lists are read from fields of
 * the owning ExamCollectActivity at click time, so each click sends whatever those fields hold
 * then. They travel to CollectDetailActivity as Serializable extras.
 */
package com.quavozo.questionbank.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.io.Serializable;

/**
 * 子类点击事件
 * 
 */
class ExamCollectChildClickListener implements
		ExpandableListView.OnChildClickListener {
	/**
	 * Owning activity: it supplies the four collect lists and four marker lists on each click, and
	 * it is the Context for every intent and toast.
	 */
	final ExamCollectActivity activity;

	ExamCollectChildClickListener(ExamCollectActivity activity) {
		this.activity = activity;
	}

	/**
	 * Each of the four group and child pairs passes its collect list as "list", its collected markers
	 * as "list2" and a title as "examtime". An empty collect list only shows a toast, and nothing
	 * is started. Other pairs do nothing.
	 */
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		Intent intent;
		// Going by the titles passed, group 0 is C language and group 1 is Access, while child 0
		// is chapter tests and child 1 is past papers.
		if (groupPosition == 0 && childPosition == 0) {
			intent = new Intent(activity, CollectDetailActivity.class);
			if (activity.cLangChapterCollects.size() == 0) {
				Toast.makeText(activity, "暂无收藏", Toast.LENGTH_SHORT).show();
			} else {
				// The cast throws ClassCastException at this point if the list's runtime class
				// does not implement Serializable.
				intent.putExtra("list", (Serializable) activity.cLangChapterCollects);
				intent.putExtra("list2",
						(Serializable) activity.cLangChapterMarkers);
				intent.putExtra("examtime", "我的收藏-C语言-章节测试");
				activity.startActivity(intent);
			}
		} else if (groupPosition == 0 && childPosition == 1) {
			intent = new Intent(activity, CollectDetailActivity.class);
			if (activity.cLangPastCollects.size() == 0) {
				Toast.makeText(activity, "暂无收藏", Toast.LENGTH_SHORT).show();
			} else {
				intent.putExtra("list", (Serializable) activity.cLangPastCollects);
				intent.putExtra("list2", (Serializable) activity.cLangPastMarkers);
				intent.putExtra("examtime", "我的收藏-C语言-历年真题");
				activity.startActivity(intent);
			}
		} else if (groupPosition == 1 && childPosition == 0) {
			intent = new Intent(activity, CollectDetailActivity.class);
			if (activity.accessChapterCollects.size() == 0) {
				Toast.makeText(activity, "暂无收藏", Toast.LENGTH_SHORT).show();
			} else {
				intent.putExtra("list", (Serializable) activity.accessChapterCollects);
				intent.putExtra("list2", (Serializable) activity.accessChapterMarkers);
				intent.putExtra("examtime", "我的收藏-Access-章节测试");
				activity.startActivity(intent);
			}
		} else if (groupPosition == 1 && childPosition == 1) {
			intent = new Intent(activity, CollectDetailActivity.class);
			if (activity.accessPastCollects.size() == 0) {
				Toast.makeText(activity, "暂无收藏", Toast.LENGTH_SHORT).show();
			} else {
				intent.putExtra("list", (Serializable) activity.accessPastCollects);
				intent.putExtra("list2", (Serializable) activity.accessPastMarkers);
				intent.putExtra("examtime", "我的收藏-Access-历年真题");
				activity.startActivity(intent);
			}

		}
		// Returning false tells the ExpandableListView the click was not consumed, even when a
		// screen was started.
		return false;
	}
}
