/*
 * Handles a tap on one option of a multi-choice question in CollectDetailActivity. When answering
 * is enabled, it records the checkbox state in the adapter's shared map, rebuilds the checked set
 * and grades it against the stored answer. It then saves the set under this question's position.
 * When answering is locked, it unchecks the box again.
 */
package com.quavozo.questionbank.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quavozo.questionbank.adapter.CheckBoxListAdapter;
import com.quavozo.questionbank.util.CommonUtils;

import java.util.HashMap;

class CollectMultiChoiceItemClickListener implements AdapterView.OnItemClickListener{
	
	private final CollectDetailActivity activity;
	private final int position;

	CollectMultiChoiceItemClickListener(CollectDetailActivity detailActivity,int p) {
		this.activity = detailActivity;
		this.position = p;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		
		com.quavozo.questionbank.adapter.CheckBoxViewHolder holder = (com.quavozo.questionbank.adapter.CheckBoxViewHolder) view.getTag();
		holder.checkBox.toggle(); // 改变CheckBox的状态
		
		if (activity.multiAnswerEnabled) {
			
			CheckBoxListAdapter.getCheckedStates().put(pos, holder.checkBox.isChecked()); // 将CheckBox的选中状况记录下来
			
			activity.checkedOptions = new HashMap();
			for (int i = 0; i < activity.currentOptions.size(); i++) {
				// Every index below currentOptions.size() is read and unboxed, so the shared map
				// needs an entry for each option.
				if (CheckBoxListAdapter.getCheckedStates().get(i))
					activity.checkedOptions.put(i, 100);
			}
			// If options 0 and 2 are checked, the map is {0:100, 2:100}. The letters built from it
			// are compared with the answer of the multi-choice question at typeIndex.
			if (CommonUtils.correctOptionLetters(activity.checkedOptions).equals(
					activity.multiChoiceQuestions.get(activity.typeIndex).getAnswer())) {
				activity.multiResults.put(activity.typeIndex, true);
			} else {
				activity.multiResults.put(activity.typeIndex, false);
			}
			// Grading is keyed by typeIndex, while the saved answer is keyed by position, which is
			// where ll_result reads it back through currentIndex.
			activity.savedMultiAnswers.put(position, activity.checkedOptions);
			activity.answeredMultiList.add(activity.typeIndex);
			activity.checkedOptions = null;
		} else {
			holder.checkBox.setChecked(false);
			activity.multiChoiceAdapter.notifyDataSetChanged();
		}
		
	}

}
