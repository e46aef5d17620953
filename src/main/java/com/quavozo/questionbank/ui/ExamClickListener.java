/*
 * Routes clicks on ExamActivity's toolbar and navigation bar by view id, reading and writing the
 * activity's fields directly. All questions share one index in the order singles, multis, judges,
 * then the other types, so the current question's type is worked out from the sublist sizes.
 * Navigation changes currentIndex, then calls refreshCollectState and then showQuestion. The
 * answer views are refilled from selectedAnswers or multiAnswers. Whether preNextLayout is visible
 * picks between two modes for back and for the question list. Finishing opens a confirm dialog
 * whose listeners reach the activity through this object.
 */
package com.quavozo.questionbank.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quavozo.questionbank.R;
import com.quavozo.questionbank.util.CommonUtils;

class ExamClickListener implements View.OnClickListener {

    final ExamActivity activity;

    ExamClickListener(ExamActivity base) {
        activity = base;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // While preNextLayout is visible, back leaves at once; while it is gone,
                // showQuitDialog is used instead.
                if (activity.preNextLayout.getVisibility() != View.GONE) {
                    activity.finish();
                } else {
                    activity.showQuitDialog();
                }
                break;

            case R.id.btn_collect:
                // isCollected is flipped only after collectQuestion or uncollectQuestion has run,
                // and the button background is set to match the new state.
                if (!activity.isCollected) {
                    activity.collectQuestion();
                    activity.isCollected = true;
                    activity.collectButton
                            .setBackgroundResource(R.drawable.bar_collect_pressed);
                    Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
                } else {
                    activity.uncollectQuestion();
                    activity.isCollected = false;
                    activity.collectButton
                            .setBackgroundResource(R.drawable.bar_collect);
                    Toast.makeText(activity, "取消收藏", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.exam_list:
                // Both branches pass the six per-type question counts as list1 to list6; they
                // differ in the extras that follow and in the request code.
                Intent itl = new Intent(activity, ExamQuesListActivity.class);
                if (activity.preNextLayout.getVisibility() != View.GONE) {
                    // With preNextLayout showing, the list gets the result maps for singles,
                    // multis and judges and is started with request code 200, the same code the
                    // submit path uses.
                    itl.putExtra("examlist", "examfinish");
                    itl.putExtra("list1", activity.singleQuestions.size());
                    itl.putExtra("list2", activity.multiQuestions.size());
                    itl.putExtra("list3", activity.judgeQuestions.size());
                    itl.putExtra("list4", activity.fillQuestions.size());
                    itl.putExtra("list5", activity.analysisQuestions.size());
                    itl.putExtra("list6", activity.designQuestions.size());
                    itl.putExtra("map1", activity.singleResults);
                    itl.putExtra("map2", activity.multiResults);
                    itl.putExtra("map3", activity.judgeResults);
                    activity.startActivityForResult(itl, 200);
                } else {
                    // Otherwise the list gets the indices already answered for each choice type
                    // and is started with request code 100; these lists can repeat an index, since
                    // each tap appends one.
                    itl.putExtra("examlist", "examlist");
                    itl.putExtra("list1", activity.singleQuestions.size());
                    itl.putExtra("list2", activity.multiQuestions.size());
                    itl.putExtra("list3", activity.judgeQuestions.size());
                    itl.putExtra("list4", activity.fillQuestions.size());
                    itl.putExtra("list5", activity.analysisQuestions.size());
                    itl.putExtra("list6", activity.designQuestions.size());
                    itl.putIntegerArrayListExtra("ilist1",
                            activity.answeredSingleList);
                    itl.putIntegerArrayListExtra("ilist2", activity.answeredMultiList);
                    itl.putIntegerArrayListExtra("ilist3", activity.answeredJudgeList);
                    activity.startActivityForResult(itl, 100);
                }
                // The opening animation is applied after startActivityForResult in both branches.
                activity.overridePendingTransition(R.anim.in_from_up,
                        R.anim.keep_slient);
                break;
            // ll_pre steps back and reveals both answer views, filling them for the question it
            // lands on.
            case R.id.ll_pre:
                // At the first question the index stays put, but the answer views below are still
                // shown and refilled for it.
                if (activity.currentIndex == 0) {
                    Toast.makeText(activity, "当前为第一题", Toast.LENGTH_SHORT).show();
                } else {
                    activity.currentIndex--;
                    // refreshCollectState is called after currentIndex changes and before
                    // showQuestion, the same order used in every navigation case.
                    activity.refreshCollectState();
                    activity.showQuestion(activity.currentIndex);
                }
                if (activity.myResultView.getVisibility() == View.GONE) {
                    activity.myResultView.setVisibility(View.VISIBLE);
                }
                if (activity.resultView.getVisibility() == View.GONE) {
                    activity.resultView.setVisibility(View.VISIBLE);
                }
                // The correct-answer line is rebuilt from questions.get(currentIndex) after the
                // index change.
                activity.resultView.setText("正确答案"
                        + "  "
                        + "："
                        + activity.questions.get(activity.currentIndex)
                        .getAnswer());
                // Single or judge question. With 3 singles, 2 multis and 4 judges, indices 0 to 2
                // and 5 to 8 take this branch and 3 to 4 take the multi branch. Indices 9 and up
                // take neither, so the myResultView text is left unchanged.
                if (activity.currentIndex < activity.singleQuestions.size()
                        || (activity.currentIndex >= activity.singleQuestions.size()
                        + activity.multiQuestions.size() && activity.currentIndex < activity.singleQuestions.size()
                        + activity.multiQuestions.size()
                        + activity.judgeQuestions.size())) {

                    // When selectedAnswers is empty, the label is shown with no letter after it.
                    if (activity.selectedAnswers.isEmpty()) {
                        activity.myResultView.setText("您的回答" + "  " + "：");
                    } else {
                        // The choice listeners keep a single entry marked 100, so this picks that
                        // option; if several entries were marked, the last one iterated would win.
                        // Example: {2=100} sets selectedOption to 2 and shows optionLetter(2).
                        for (int pos : activity.selectedAnswers.keySet()) {
                            if (activity.selectedAnswers.get(pos) == 100) {
                                activity.selectedOption = pos;
                            }
                        }
                        String selectedChosen = CommonUtils
                                .optionLetter(activity.selectedOption);
                        activity.myResultView.setText("您的回答" + "  " + "："
                                + selectedChosen);
                    }
                } else if (activity.currentIndex >= activity.singleQuestions
                        .size()
                        && activity.currentIndex < activity.singleQuestions
                        .size() + activity.multiQuestions.size()) {
                    // For a multi question the chosen set is read from multiAnswers under
                    // currentIndex and rendered as letters by CommonUtils.correctOptionLetters.
                    String mychosen = CommonUtils
                            .correctOptionLetters(activity.multiAnswers
                                    .get(activity.currentIndex));
                    activity.myResultView.setText("您的回答" + "  " + "：" + mychosen);
                }
                break;

            case R.id.ll_next:
                // Breaking here skips hiding the result views and keeps the flags as they are.
                if (activity.currentIndex == activity.questions.size() - 1) {
                    Toast.makeText(activity, "当前为最后一题", Toast.LENGTH_SHORT)
                            .show();
                    break;
                }
                // 切换题目时恢复可答题状态
                if (!activity.singleAnswerEnabled) {
                    activity.singleAnswerEnabled = true;
                }
                if (!activity.multiAnswerEnabled) {
                    activity.multiAnswerEnabled = true;
                }
                if (!activity.judgeAnswerEnabled) {
                    activity.judgeAnswerEnabled = true;
                }
                // The flags are restored before the move, so the next question can be answered
                // even if the previous one had its answer revealed through ll_result.
                activity.currentIndex++;
                activity.refreshCollectState();
                activity.showQuestion(activity.currentIndex);
                // Moving forward with ll_next hides both answer views, the reverse of ll_nex,
                // which shows them.
                if (activity.myResultView.getVisibility() != View.GONE) {
                    activity.myResultView.setVisibility(View.GONE);
                }
                if (activity.resultView.getVisibility() != View.GONE) {
                    activity.resultView.setVisibility(View.GONE);
                }
                break;

            case R.id.ll_previous:
                // 切换题目时恢复可答题状态
                if (!activity.singleAnswerEnabled) {
                    activity.singleAnswerEnabled = true;
                }
                if (!activity.multiAnswerEnabled) {
                    activity.multiAnswerEnabled = true;
                }
                if (!activity.judgeAnswerEnabled) {
                    activity.judgeAnswerEnabled = true;
                }
                // Unlike ll_pre, this case re-enables the answer flags even at the first question,
                // and it hides both answer views afterwards.
                if (activity.currentIndex == 0) {
                    Toast.makeText(activity, "当前为第一题", Toast.LENGTH_SHORT).show();
                } else {
                    activity.currentIndex--;
                    activity.refreshCollectState();
                    activity.showQuestion(activity.currentIndex);
                }
                if (activity.myResultView.getVisibility() != View.GONE) {
                    activity.myResultView.setVisibility(View.GONE);
                }
                if (activity.resultView.getVisibility() != View.GONE) {
                    activity.resultView.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_nex:
                // ll_nex moves forward like ll_next but leaves the answer flags as they are and
                // shows both answer views, refilled for the new index. At the last question it
                // still shows them for the current one.
                if (activity.currentIndex == activity.questions.size() - 1) {
                    Toast.makeText(activity, "当前为最后一题", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    activity.currentIndex++;
                    activity.refreshCollectState();
                    activity.showQuestion(activity.currentIndex);
                }
                if (activity.myResultView.getVisibility() == View.GONE) {
                    activity.myResultView.setVisibility(View.VISIBLE);
                }
                if (activity.resultView.getVisibility() == View.GONE) {
                    activity.resultView.setVisibility(View.VISIBLE);
                }
                activity.resultView.setText("正确答案"
                        + "  "
                        + "："
                        + activity.questions.get(activity.currentIndex)
                        .getAnswer());
                // Same type ranges as in ll_pre.
                if (activity.currentIndex < activity.singleQuestions.size()
                        || (activity.currentIndex >= activity.singleQuestions.size()
                        + activity.multiQuestions.size() && activity.currentIndex < activity.singleQuestions.size()
                        + activity.multiQuestions.size()
                        + activity.judgeQuestions.size())) {

                    if (activity.selectedAnswers.isEmpty()) {
                        activity.myResultView.setText("您的回答" + "  " + "：");
                    } else {

                        for (int pos : activity.selectedAnswers.keySet()) {
                            if (activity.selectedAnswers.get(pos) == 100) {
                                activity.selectedOption = pos;
                            }
                        }
                        String selectedChosen = CommonUtils
                                .optionLetter(activity.selectedOption);
                        activity.myResultView.setText("您的回答" + "  " + "："
                                + selectedChosen);
                    }
                } else if (activity.currentIndex >= activity.singleQuestions
                        .size()
                        && activity.currentIndex < activity.singleQuestions
                        .size() + activity.multiQuestions.size()) {
                    String mychosen = CommonUtils.correctOptionLetters(activity.multiAnswers
                            .get(activity.currentIndex));
                    activity.myResultView.setText("您的回答" + "  " + "：" + mychosen);
                }
                break;
            // ll_result toggles the revealed answer for the current question and fills both views
            // before they are seen.
            case R.id.ll_result:
                if (activity.resultView.getVisibility() == View.GONE) {
                    // Showing the answer locks answering for all three choice types.
                    activity.resultView.setVisibility(View.VISIBLE);
                    activity.singleAnswerEnabled = false;
                    activity.multiAnswerEnabled = false;
                    activity.judgeAnswerEnabled = false;
                } else {
                    activity.resultView.setVisibility(View.GONE);
                    activity.singleAnswerEnabled = true;
                    activity.multiAnswerEnabled = true;
                    activity.judgeAnswerEnabled = true;
                }
                // myResultView is toggled from its own visibility, not from resultView's, so the
                // two views are switched independently.
                if (activity.myResultView.getVisibility() == View.GONE) {
                    activity.myResultView.setVisibility(View.VISIBLE);
                } else {
                    activity.myResultView.setVisibility(View.GONE);
                }
                activity.resultView.setText("正确答案"
                        + "  "
                        + "："
                        + activity.questions.get(activity.currentIndex)
                        .getAnswer());
                if (activity.currentIndex < activity.singleQuestions.size()
                        || (activity.currentIndex >= activity.singleQuestions.size()
                        + activity.multiQuestions.size() && activity.currentIndex < activity.singleQuestions.size()
                        + activity.multiQuestions.size()
                        + activity.judgeQuestions.size())) {
                    // Same letter lookup as in ll_pre and ll_nex.
                    if (activity.selectedAnswers.isEmpty()) {
                        activity.myResultView.setText("您的回答" + "  " + "：");
                    } else {
                        for (int pos : activity.selectedAnswers.keySet()) {
                            if (activity.selectedAnswers.get(pos) == 100) {
                                activity.selectedOption = pos;
                            }
                        }
                        String selectedChosen = CommonUtils
                                .optionLetter(activity.selectedOption);
                        activity.myResultView.setText("您的回答" + "  " + "："
                                + selectedChosen);
                    }
                } else if (activity.currentIndex >= activity.singleQuestions
                        .size()
                        && activity.currentIndex < activity.singleQuestions
                        .size() + activity.multiQuestions.size()) {
                    String mychosen = CommonUtils.correctOptionLetters(activity.multiAnswers
                            .get(activity.currentIndex));
                    activity.myResultView.setText("您的回答" + "  " + "：" + mychosen);
                } else {
                    // Questions past the judge range have no recorded choice here, so the
                    // user's-answer view is hidden.
                    activity.myResultView.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_finish:
                // Submitting needs at least one entry in the single, multi or judge answered
                // lists; answers to the other types are not counted here.
                if (activity.answeredSingleList.size() == 0
                        && activity.answeredMultiList.size() == 0
                        && activity.answeredJudgeList.size() == 0) {
                    Toast.makeText(activity, "本试卷您还尚未开始答题，请答题后提交",
                            Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("交卷后对试卷评分，确定交卷?");
                    // Both dialog listeners receive this object and reach ExamActivity through its
                    // activity field.
                    builder.setPositiveButton("确定", new SubmitConfirmListener(this));
                    builder.setNegativeButton("取消", new SubmitCancelListener(this));
                    builder.create().show();
                }
                break;
            default:
                break;
        }
    }
}
