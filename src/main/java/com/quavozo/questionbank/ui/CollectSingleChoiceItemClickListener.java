/*
 * Handles a tap on a radio option in CollectDetailActivity. When answering is enabled, it makes
 * that option the only entry in selectedAnswers and grades its letter against allQuestions at this
 * position. It then records the choice and the answered index. When answering is locked, it
 * unchecks the button.
 */
package com.quavozo.questionbank.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quavozo.questionbank.util.CommonUtils;

class CollectSingleChoiceItemClickListener implements AdapterView.OnItemClickListener{
	
	private final CollectDetailActivity activity;
	private final int position;

	CollectSingleChoiceItemClickListener(CollectDetailActivity detailActivity,int p) {
		this.activity = detailActivity;
		this.position = p;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		
		RadioItemHolder holder = new RadioItemHolder(activity, view);
		
		if (activity.singleAnswerEnabled) {
			holder.radioButton.setChecked(true);
			
			// 只保留当前选中项
			activity.selectedAnswers.clear();
			
			// The value 100 is the marker that ll_result searches for to show the user's chosen
			// option.
			activity.selectedAnswers.put(pos, 100);

			activity.choiceAdapter.notifyDataSetChanged();

			// If pos is 1, its option letter must equal the answer string of the question at
			// position for the result to be true.
			if (CommonUtils.optionLetter(pos).equals(
					activity.allQuestions.get(position).getAnswer())) {

				activity.singleResults.put(position, true);
			} else {
				activity.singleResults.put(position, false);
			}

			activity.savedAnswers.put(position, pos);

			activity.answeredSingleList.add(position);

		} else {
			holder.radioButton.setChecked(false);
			activity.choiceAdapter.notifyDataSetChanged();
		}
		
	}

}
