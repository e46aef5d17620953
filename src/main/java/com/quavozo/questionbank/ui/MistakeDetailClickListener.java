/*
 * Handles the toolbar and footer buttons of the mistake-detail screen, reading and writing the
 * activity's fields directly. Collect toggles isCollected together with the stored collection and
 * the button image. Previous and next move currentIndex and redraw the question. The result button
 * toggles the correct-answer and own-answer views and locks answering while the answer shows. The
 * three answerEnabled flags are shared with the option click listeners, which uncheck the tapped
 * row instead of recording it while the flag is false.
 */
package com.quavozo.questionbank.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quavozo.questionbank.R;
import com.quavozo.questionbank.util.CommonUtils;

import java.util.HashMap;
import java.util.Set;

class MistakeDetailClickListener implements View.OnClickListener {
	final MistakeDetailActivity activity;
	MistakeDetailClickListener(MistakeDetailActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			this.activity.finish();
			break;
		case R.id.btn_collect:
			// isCollected decides whether this tap adds or removes; the flag and the button image
			// are set here after the call, so each tap flips both.
			if (!this.activity.isCollected) {
				this.activity.addToCollect();
				this.activity.isCollected = true;
				this.activity.collectButton
						.setBackgroundResource(R.drawable.bar_collect_pressed);
				Toast.makeText(this.activity, "收藏成功", Toast.LENGTH_SHORT)
						.show();
			} else {
				this.activity.removeFromCollect();
				this.activity.isCollected = false;
				this.activity.collectButton
						.setBackgroundResource(R.drawable.bar_collect);
				Toast.makeText(this.activity, "取消收藏", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.exam_list:
			Intent intent = new Intent(this.activity, ExamQuesListActivity.class);
			// Counts go out in type order single, multi, judge, fill, analysis, design as list1 to
			// list6. Answered indexes are sent only for the first three types, as ilist1 to
			// ilist3.
			intent.putExtra("examlist", "examlist");
			intent.putExtra("list1", this.activity.singleList.size());
			intent.putExtra("list2", this.activity.multiList.size());
			intent.putExtra("list3", this.activity.judgeList.size());
			intent.putExtra("list4", this.activity.fillList.size());
			intent.putExtra("list5", this.activity.analysisList.size());
			intent.putExtra("list6", this.activity.designList.size());
			intent.putIntegerArrayListExtra("ilist1", this.activity.answeredSingleList);
			intent.putIntegerArrayListExtra("ilist2", this.activity.answeredMultiList);
			intent.putIntegerArrayListExtra("ilist3", this.activity.answeredJudgeList);
			// Request code 100 marks this list screen when its result comes back to the activity.
			this.activity.startActivityForResult(intent, 100);
			this.activity.overridePendingTransition(R.anim.in_from_up,
					R.anim.keep_slient);
			break;
		case R.id.ll_previous:
			// Unlike the next branch, this one re-enables answering and hides both result views
			// even at the first question, where the index does not move.
			if (!this.activity.singleAnswerEnabled) {
				this.activity.singleAnswerEnabled =true;
			}
			if (!this.activity.multiAnswerEnabled) {
				this.activity.multiAnswerEnabled =true;
			}
			if (!this.activity.judgeAnswerEnabled) {
				this.activity.judgeAnswerEnabled =true;
			}
			if (this.activity.currentIndex == 0) {
				Toast.makeText(this.activity, "当前为第一题", Toast.LENGTH_SHORT)
						.show();
			} else {
				this.activity.currentIndex--;
				// Called after the decrement, so it sees the new index.
				this.activity.updateCollectButton();
				this.activity.showQuestion(this.activity.currentIndex);
			}
			if (this.activity.myResultView.getVisibility() != View.GONE) {
				this.activity.myResultView.setVisibility(View.GONE);
			}
			if (this.activity.resultView.getVisibility() != View.GONE) {
				this.activity.resultView.setVisibility(View.GONE);
			}
			break;
		case R.id.ll_next:
			// At the last question the index stays put. Here the result views are hidden, and
			// answering re-enabled, only when the index actually moves.
			if (this.activity.currentIndex == this.activity.allQuestions.size() - 1) {
				Toast.makeText(this.activity, "当前为最后一题", Toast.LENGTH_SHORT)
						.show();
			} else {
				if (!this.activity.singleAnswerEnabled) {
					this.activity.singleAnswerEnabled = true;
				}
				if (!this.activity.multiAnswerEnabled) {
					this.activity.multiAnswerEnabled = true;
				}
				if (!this.activity.judgeAnswerEnabled) {
					this.activity.judgeAnswerEnabled = true;
				}
				this.activity.currentIndex++;
				this.activity.updateCollectButton();
				this.activity.showQuestion(this.activity.currentIndex);

				if (this.activity.myResultView.getVisibility() != View.GONE) {
					this.activity.myResultView.setVisibility(View.GONE);
				}
				if (this.activity.resultView.getVisibility() != View.GONE) {
					this.activity.resultView.setVisibility(View.GONE);
				}
			}
			break;
		case R.id.ll_result:
			// While resultView shows, all three answerEnabled flags are false. myResultView is
			// toggled separately below, based on its own current visibility.
			if (this.activity.resultView.getVisibility() == View.GONE) {
				this.activity.resultView.setVisibility(View.VISIBLE);
				//显示答案时禁止作答
				this.activity.singleAnswerEnabled = false;
				this.activity.multiAnswerEnabled =false;
				this.activity.judgeAnswerEnabled =false;
			} else {
				this.activity.resultView.setVisibility(View.GONE);
				//隐藏答案后允许作答
				this.activity.singleAnswerEnabled = true;
				this.activity.multiAnswerEnabled =true;
				this.activity.judgeAnswerEnabled =true;
			}
			if (this.activity.myResultView.getVisibility() == View.GONE) {
				this.activity.myResultView.setVisibility(View.VISIBLE);

			} else {
				this.activity.myResultView.setVisibility(View.GONE);
			}
			// The correct-answer text is rewritten on every press, hide or show, from the question
			// at currentIndex.
			this.activity.resultView.setText("正确答案  ："
					+ this.activity.allQuestions.get(this.activity.currentIndex).getAnswer());
			// 用户回答
			String myResult = "";
			// allQuestions holds types in consecutive blocks: single, then multi, then judge. For
			// example, with 10 single, 5 multi and 8 judge questions, index 3 is single, 12 is
			// multi (10 ≤ 12 < 15) and 17 is judge (15 ≤ 17 < 23). Index 23 and above reach the
			// last branch. Single and judge questions share selectedOptions.
			if (this.activity.currentIndex < this.activity.singleList.size() ||
					(this.activity.currentIndex >= this.activity.singleList.size()+this.activity.multiList.size() &&
					this.activity.currentIndex < this.activity.singleList.size()+this.activity.multiList.size()+this.activity.judgeList.size())) {
				// With nothing selected, the own-answer line shows the empty myResult.
				if(this.activity.selectedOptions.isEmpty()){
					this.activity.myResultView.setText("您的回答  ：" + myResult);
				} else {
					// selectedOptions maps an option index to 100 for the chosen option. A key
					// holding 100 becomes selectedOption and is turned into a letter. The single
					// and judge listeners clear the map before each put, so at most one key holds
					// 100.
					for(Integer s : (Set<Integer>) this.activity.selectedOptions.keySet()) {
						if(((Integer) this.activity.selectedOptions.get(s)).intValue()==100) {
							this.activity.selectedOption = s;
						}
					}
					myResult=CommonUtils.optionLetter(this.activity.selectedOption);
					this.activity.myResultView.setText("您的回答  ："
							+ myResult);
				}
			} else if(this.activity.currentIndex >= this.activity.singleList.size() 
					&& this.activity.currentIndex<this.activity.singleList.size()+this.activity.multiList.size()){
				// Multi answers are looked up by the question's position in allQuestions, the same
				// key the multi listener saves under.
				HashMap myAnswers = (HashMap) this.activity.savedMultiAnswers.get(this.activity.currentIndex);
				myResult = CommonUtils.correctOptionLetters(myAnswers);
				this.activity.myResultView.setText("您的回答  ：" + myResult);
			}else {
				// Indexes past the judge block get no own-answer line, so the view is hidden.
				this.activity.myResultView.setVisibility(View.GONE);
			}
			break;
		}

	}

}
