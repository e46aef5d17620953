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
	public boolean onChildClick(ExpandableListView arg0, View arg1, int arg2,
			int arg3, long arg4) {
		try {
			// Group and child positions are 0-based and the table ids are 1-based. If loading
			// throws, questionList keeps its previous contents and is still sent.
			fragment.questionList =  fragment.loadQuestions(1, arg2+1, arg3+1);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Intent i = new Intent(fragment.getActivity(),
				ExamActivity.class);
		i.putExtra("ques", fragment.questionList);
		i.putExtra("examtime", ""
				+ fragment.chapterAdapter.getChild(arg2, arg3));
		
		fragment.startActivity(i);// 开始答题

		// Returning false leaves the click unconsumed.
		return false;
	}
}
