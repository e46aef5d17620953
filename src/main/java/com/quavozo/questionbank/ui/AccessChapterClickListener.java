/*
 * Handles taps on a section of the Access chapter list. It loads that section's questions with
 * subject number 1 and stores them on the fragment. It then opens ExamActivity, passing the list
 * and the adapter's child value for that section as extras.
 */
package com.quavozo.questionbank.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

class AccessChapterClickListener implements ExpandableListView.OnChildClickListener {

	private final ChapterFragment fragment;

	AccessChapterClickListener(ChapterFragment chapterFragment) {
		this.fragment = chapterFragment;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		try {
			// List positions start at 0, but the query numbers chapters and sections from 1, so
			// group 0 and child 2 ask for chapter 1, section 3.
			fragment.questionList =  fragment.loadQuestions(1, groupPosition+1, childPosition+1);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Intent i = new Intent(fragment.getActivity(),
				ExamActivity.class);
		i.putExtra("ques", fragment.questionList);
		i.putExtra("examtime", ""
				+ fragment.chapterAdapter.getChild(groupPosition, childPosition));
		
		fragment.startActivity(i);// 开始答题

		return false;
	}
}
