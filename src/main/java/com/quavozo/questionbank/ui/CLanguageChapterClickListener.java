/*
 * Handles taps on a section of the C language chapter list. It loads that section's questions with
 * subject number 0 and stores them on the fragment. It then opens ExamActivity, passing the list
 * and the adapter's child value for that section as extras.
 */
package com.quavozo.questionbank.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

class CLanguageChapterClickListener implements ExpandableListView.OnChildClickListener {
	private final ChapterFragment fragment;

	CLanguageChapterClickListener(ChapterFragment chapterFragment) {
		this.fragment = chapterFragment;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		try {
			// The plus one turns 0-based list positions into the 1-based parent_id and child_id
			// used in exam_bank.
			fragment.questionList = fragment.loadQuestions(0, groupPosition+1, childPosition+1);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Intent i = new Intent(fragment.getActivity(), ExamActivity.class);
		i.putExtra("ques", fragment.questionList);
		i.putExtra("examtime",
				"" + fragment.chapterAdapter.getChild(groupPosition, childPosition));

		fragment.startActivity(i);// 开始答题

		return false;
	}
}
