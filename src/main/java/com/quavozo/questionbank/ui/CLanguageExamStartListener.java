/*
 * Handles the first button of a C language exam row. It loads paper position + 1 with type 0 into
 * the fragment's question list, then opens ExamActivity with those questions and the paper title,
 * but no limit extra.
 */
package com.quavozo.questionbank.ui;

import android.content.Intent;
import android.view.View;

//传递参数position
class CLanguageExamStartListener implements View.OnClickListener {
	final ExamExpandableAdapter adapter;
	private final int position;

	CLanguageExamStartListener(ExamExpandableAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// 获取到int型position的数，传入知道的试题进行解析返回
		adapter.fragment.questions = adapter.fragment.loadQuestions(0, position + 1);
		// 跳转到考试界面
		Intent i = new Intent(adapter.fragment.getActivity(), ExamActivity.class);
		i.putExtra("ques", adapter.fragment.questions);
		// 将试卷名称传递过去
		i.putExtra("examtime", adapter.groupTitles[position]);
		adapter.fragment.startActivity(i);// fragment跳转新的activity
	}
}
