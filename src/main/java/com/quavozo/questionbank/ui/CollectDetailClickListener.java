/*
 * Dispatches the bar and navigation clicks of CollectDetailActivity by view id: back, collect
 * toggle, question list, previous, show answer and next. It works directly on the activity's
 * fields. These include currentIndex into allQuestions, the three answer-enabled flags that lock
 * option input while the answer is shown, and the per-type lists. Their sizes split allQuestions
 * into consecutive ranges. Moving to another question calls updateCollectButton before
 * showQuestion, so the collect icon matches the question being shown.
 */
package com.quavozo.questionbank.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quavozo.questionbank.R;
import com.quavozo.questionbank.util.CommonUtils;

class CollectDetailClickListener implements View.OnClickListener {

	private final CollectDetailActivity activity;

	CollectDetailClickListener(CollectDetailActivity detailActivity) {
		this.activity = detailActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {			            
            case R.id.btn_back:
                activity.finish();
                break;

            case R.id.btn_collect:
                // isCollected changes only after saveCollect or removeCollect has run, and the
                // button background always follows the new value.
                if (!activity.isCollected) {
                    activity.saveCollect();
                    activity.isCollected = true;
                    activity.collectButton.setBackgroundResource(R.drawable.bar_collect_pressed);
                    Toast.makeText(activity,"收藏成功", Toast.LENGTH_SHORT).show();

                } else {
                    activity.removeCollect();
                    activity.isCollected = false;
                    activity.collectButton.setBackgroundResource(R.drawable.bar_collect);
                    Toast.makeText(activity,"取消收藏", Toast.LENGTH_SHORT).show();
                }
                break;           
            
			case R.id.exam_list:
				intent = new Intent(activity, ExamQuesListActivity.class);
				// The list screen receives the size of each of the six type lists and the answered
				// indices of the first three types. Its result comes back under request code 100.
				intent.putExtra("examlist", "examlist");
				intent.putExtra("list1", activity.singleChoiceQuestions.size());
				intent.putExtra("list2", activity.multiChoiceQuestions.size());
				intent.putExtra("list3", activity.judgeQuestions.size());
				intent.putExtra("list4", activity.fillBlankQuestions.size());
				intent.putExtra("list5", activity.programAnalysisQuestions.size());
				intent.putExtra("list6", activity.programDesignQuestions.size());

				intent.putIntegerArrayListExtra("ilist1", activity.answeredSingleList);
				intent.putIntegerArrayListExtra("ilist2", activity.answeredMultiList);
				intent.putIntegerArrayListExtra("ilist3", activity.answeredJudgeList);

				activity.startActivityForResult(intent, 100);
				activity.overridePendingTransition(R.anim.in_from_up, R.anim.keep_slient);
				break;

			case R.id.ll_previous:
				// Leaving a question lifts any lock that ll_result set, so the next question can
				// be answered.
				if (!activity.singleAnswerEnabled)
					activity.singleAnswerEnabled = true;
				if (!activity.multiAnswerEnabled)
					activity.multiAnswerEnabled = true;
				if (!activity.judgeAnswerEnabled)
					activity.judgeAnswerEnabled = true;
				
				
                // On the first question only a toast appears, but the flags are still unlocked and
                // both result views are still hidden below.
                if (activity.currentIndex == 0) {

                    Toast.makeText(activity, "当前为第一题",
                            Toast.LENGTH_SHORT).show();
                } else {

                    activity.currentIndex--;
                    activity.updateCollectButton();
                    activity.showQuestion(activity.currentIndex);
                }

				if (activity.myResultView.getVisibility() != View.GONE)
					activity.myResultView.setVisibility(View.GONE);
				if (activity.resultView.getVisibility() != View.GONE)
					activity.resultView.setVisibility(View.GONE);
				break;

			case R.id.ll_result:
				// Showing the correct answer sets all three enabled flags to false, and the item
				// listeners then ignore option taps; hiding it restores them.
				if (activity.resultView.getVisibility() == View.GONE) {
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

				if (activity.myResultView.getVisibility() == View.GONE)
					activity.myResultView.setVisibility(View.VISIBLE);
				else
					activity.myResultView.setVisibility(View.GONE);

				// The correct answer is read from allQuestions at currentIndex, whatever type
				// range the index falls in.
				activity.resultView.setText("正确答案  ："+activity.allQuestions.get(activity.currentIndex).getAnswer());
				// Take sizes 10 single, 5 multi and 5 judge. Index 12 lies in the multi range and
				// index 22 lies beyond the judge range, so both enter this branch. Index 3
				// (single) and index 17 (judge) go to the else branch.
				if ((activity.currentIndex >= activity.singleChoiceQuestions.size())
						&& (activity.currentIndex < activity.singleChoiceQuestions
								.size()
								+ activity.multiChoiceQuestions
										.size())
						|| activity.currentIndex >= activity.singleChoiceQuestions
								.size()
								+ activity.multiChoiceQuestions
										.size()
								+ activity.judgeQuestions
										.size()) {

					// Multi-choice answers are read from savedMultiAnswers by currentIndex. For
					// later types no user answer is shown, and myResultView is hidden.
					if (activity.currentIndex < activity.singleChoiceQuestions
							.size()
							+ activity.multiChoiceQuestions
									.size()) {
						String str = CommonUtils.correctOptionLetters(activity.savedMultiAnswers
								.get(activity.currentIndex));
						activity.myResultView.setText("您的回答  ："
								+ str);
					} else {
						activity.myResultView.setVisibility(View.GONE);
					}
				} else {
					if (!activity.selectedAnswers.isEmpty()) {
						for (int num : activity.selectedAnswers.keySet()) {
							// An entry of 100 marks the chosen option. The single-choice listener
							// clears the map before storing one, and if nothing matches,
							// selectedIndex keeps its earlier value.
							if (activity.selectedAnswers.get(num) == 100) {
								activity.selectedIndex = num;
							}
						}

						// The stored option position is turned into its option letter for display.
						String str = CommonUtils.optionLetter(activity.selectedIndex);
						activity.myResultView.setText("您的回答  ："
								+ str);
					} else {
						// With no selection recorded, only the label is shown.
						activity.myResultView.setText("您的回答  ：");
					}
				}
				break;

			case R.id.ll_next:
                // On the last question the result views, and the lock that they hold, are left as
                // they are. Previous, by contrast, always hides them.
                if (activity.currentIndex == activity.allQuestions.size() - 1) {

                    Toast.makeText(activity, "当前为最后一题",
                            Toast.LENGTH_SHORT).show();
                } else {
                    if (!activity.singleAnswerEnabled)
                        activity.singleAnswerEnabled = true;
                    if (!activity.multiAnswerEnabled)
                        activity.multiAnswerEnabled = true;
                    if (!activity.judgeAnswerEnabled)
                        activity.judgeAnswerEnabled = true;

                    // Answers are unlocked only when the index actually moves, unlike Previous,
                    // which unlocks even on the first question.
                    activity.currentIndex++;
                    activity.updateCollectButton();
                    activity.showQuestion(activity.currentIndex);

                    if (activity.myResultView.getVisibility() != View.GONE)
                        activity.myResultView.setVisibility(View.GONE);
                    if (activity.resultView.getVisibility() != View.GONE)
                        activity.resultView.setVisibility(View.GONE);
                }
				break;
		}
	}
}
