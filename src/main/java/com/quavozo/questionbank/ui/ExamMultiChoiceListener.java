/*
 * Handles a tap on a multi-choice option in ExamActivity, toggling the checkbox first. When
 * multiAnswerEnabled is set, the new state goes into CheckBoxListAdapter's shared checked-state
 * map. The whole selection is then rebuilt from that map, scored against the current multi
 * question, and stored along with the answered index. When answering is disabled, the toggle is
 * reversed by unchecking and redrawing.
 */
package com.quavozo.questionbank.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quavozo.questionbank.adapter.CheckBoxListAdapter;
import com.quavozo.questionbank.adapter.CheckBoxViewHolder;
import com.quavozo.questionbank.util.CommonUtils;

import java.util.HashMap;

class ExamMultiChoiceListener implements AdapterView.OnItemClickListener {

    final ExamActivity activity;
    private final int position;

    ExamMultiChoiceListener(ExamActivity base, int index) {
        activity = base;
        position = index;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos,
                            long id) {
        // The CheckBoxViewHolder is taken from the view tag, so rows must come from an adapter
        // that sets it.
        CheckBoxViewHolder holder = (CheckBoxViewHolder) view.getTag();
        // 改变CheckBox状态
        holder.checkBox.toggle();
        if (activity.multiAnswerEnabled) {
            CheckBoxListAdapter.getCheckedStates().put(pos,
                    holder.checkBox.isChecked());
            // 将CheckBox的选中状况记录下来
            activity.answerMap = new HashMap<Integer, Integer>();
            for (int i = 0; i < activity.options.size(); i++) {
                // Every index below options.size() must have an entry in the map, since a missing
                // one unboxes null. Example: with options 0 and 2 checked, answerMap becomes
                // {0=100, 2=100}.
                if (CheckBoxListAdapter.getCheckedStates().get(i)) {
                    activity.answerMap.put(i, 100);
                }
            }
            // 判断是否正确
            String selectedLetters = CommonUtils.correctOptionLetters(activity.answerMap);
            if (selectedLetters.equals(activity.multiQuestions.get(activity.subIndex)
                    .getAnswer())) {
                activity.multiResults.put(activity.subIndex, true);
            } else {
                activity.multiResults.put(activity.subIndex, false);
            }
            // Stored under position, while the result above and the answeredMultiList entry use
            // subIndex.
            activity.multiAnswers.put(position, activity.answerMap);
            // 存储回答过的题号
            activity.answeredMultiList.add(activity.subIndex);
            // 重置为null
            activity.answerMap = null;
        } else {
            // 改变CheckBox状态
            holder.checkBox.setChecked(false);
            activity.multiAdapter.notifyDataSetChanged();
        }
    }
}
