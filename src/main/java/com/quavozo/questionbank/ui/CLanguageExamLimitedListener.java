/*
 * Handles the second button of a C language exam row. It loads paper position + 1 with type 0 into
 * the fragment, then opens ExamActivity with the questions, the row's title and a limit flag of 1.
 */
package com.quavozo.questionbank.ui;

import android.content.Intent;
import android.view.View;

//传递参数position
class CLanguageExamLimitedListener implements View.OnClickListener {
	final ExamExpandableAdapter adapter;
	private final int position;

	CLanguageExamLimitedListener(ExamExpandableAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// 点击需要解析试题格式
		adapter.fragment.questions = adapter.fragment.loadQuestions(0, position + 1);
		// 界面跳转
		Intent i = new Intent(adapter.fragment.getActivity(), ExamActivity.class);
		i.putExtra("ques", adapter.fragment.questions);
		i.putExtra("examtime", adapter.groupTitles[position]);
		// 考试类型标识
		i.putExtra("limit", 1);
		adapter.fragment.startActivity(i);
	}
}
