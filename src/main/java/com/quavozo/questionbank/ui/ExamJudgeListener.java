package com.quavozo.questionbank.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quavozo.questionbank.util.CommonUtils;

/**
 * Same flow as ExamSingleChoiceListener, but gated by judgeAnswerEnabled and scored into
 * judgeResults under subIndex.
 */
class ExamJudgeListener implements AdapterView.OnItemClickListener {

    final ExamActivity activity;
    private final int position;

    ExamJudgeListener(ExamActivity base, int index) {
        activity = base;
        position = index;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos,
                            long id) {
        OptionHolder optionHolder = new OptionHolder(activity, view);
        if (activity.judgeAnswerEnabled) {
            optionHolder.radioButton.setChecked(true);
            activity.selectedAnswers.clear();
            activity.selectedAnswers.put(pos, 100);
            activity.singleAdapter.notifyDataSetChanged();
            // 判断是否正确
            String selectedLetter = CommonUtils.optionLetter(pos);
            if (selectedLetter.equals(activity.questions.get(position).getAnswer())) {
                activity.judgeResults.put(activity.subIndex, true);
            } else {
                activity.judgeResults.put(activity.subIndex, false);
            }
            // savedAnswers is keyed by position, unlike the result above. Each tap also appends
            // subIndex to answeredJudgeList.
            activity.savedAnswers.put(position, pos);
            // 存储回答过的题号
            activity.answeredJudgeList.add(activity.subIndex);
        } else {
            // With judgeAnswerEnabled off, the tap is undone.
            optionHolder.radioButton.setChecked(false);
            activity.singleAdapter.notifyDataSetChanged();
        }
    }
}
