/*
 * Handles the first button of an Access exam row. It stores the questions for paper position + 1
 * (type 1) on the fragment and opens ExamActivity with them and the row's title, without the limit
 * extra that the second button adds.
 */
package com.quavozo.questionbank.ui;

import android.content.Intent;
import android.view.View;

//传递参数position
class AccessExamStartListener implements View.OnClickListener {
	final ExamExpandableAdapter adapter;
	private final int position;

	AccessExamStartListener(ExamExpandableAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// 点击需要解析试题格式
		adapter.fragment.questions = adapter.fragment.loadQuestions(1, position + 1);
		// 界面跳转
		Intent i = new Intent(adapter.fragment.getActivity(), ExamActivity.class);
		i.putExtra("ques", adapter.fragment.questions);
		i.putExtra("examtime", adapter.groupTitles[position]);
		adapter.fragment.startActivity(i);
	}
}
