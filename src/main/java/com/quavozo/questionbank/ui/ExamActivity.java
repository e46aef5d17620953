/*
 * Runs one exam paper on screen. onCreate takes the serialized question list from the launching
 * intent and sorts it by type id into six lists. showQuestion then shows one question at a time,
 * using a single global index ordered single choice, multi choice, judge, fill-in, analysis and
 * design. Answers live in maps keyed by that global index and are replayed whenever a question is
 * redrawn. Collected and wrongly answered questions are written as Gson JSON to the "collectData"
 * and "mistakeData" preferences. A "limit" extra of 1 starts a countdown; results from the exam
 * list jump to a question, and results from the result list open it read-only with the correct and
 * given answers.
 */
package com.quavozo.questionbank.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quavozo.questionbank.R;
import com.quavozo.questionbank.adapter.CheckBoxListAdapter;
import com.quavozo.questionbank.api.SudaApplication;
import com.quavozo.questionbank.bean.Question;
import com.quavozo.questionbank.util.CommonUtils;
import com.quavozo.questionbank.view.MyListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @功能说明:考试
 */

public class ExamActivity extends Activity {

	private Button backButton;
	private TextView examListView, questionView, typeView, titleView;
	/**
	 * myResultView shows the user's answer and resultView the correct one; both are filled and
	 * made visible only in review mode (request 200), and hidden again on a jump from the exam
	 * list.
	 */
	TextView myResultView, resultView;
	/**
	 * Holds the options of choice questions; fill-in, analysis and design questions set it to
	 * GONE, and each showQuestion call makes it visible again first.
	 */
	private MyListView optionListView;
	private LinearLayout previousLayout, nextLayout, resultLayout, finishLayout,
			nextNavLayout, prevNavLayout,alarmLayout;
	TextView timeView;
	private ScrollView scrollView;
	/**
	 * questions is the whole paper in global index order; the six lists hold the same Question
	 * objects split by type id, and their sizes are the boundaries used by showQuestion and
	 * saveWrongAnswers. With 10 single and 5 multi questions, multi covers global 10–14 and judge
	 * starts at 15.
	 */
	List<Question> questions, singleQuestions, multiQuestions, judgeQuestions,
			fillQuestions, analysisQuestions, designQuestions;
	ArrayList answeredSingleList, answeredMultiList, answeredJudgeList;
	List options;
	private LinearLayout optionsLayout;

	/**
	 * Shared by single choice and judge questions. It is set to null when a multi, fill-in,
	 * analysis or design question is shown, so the next single or judge question builds a new
	 * adapter and installs it with setAdapter.
	 */
	ExamOptionAdapter singleAdapter;

	/**
	 * Set to null when a single or judge question is shown. A null adapter forces setAdapter on
	 * the next multi question, rather than only refreshing an adapter the list no longer holds.
	 */
	CheckBoxListAdapter multiAdapter;

	private String examTitle;

	/**
	 * Copied from the intent's "limit" extra; 1 shows the countdown, hides resultLayout and starts
	 * the timer.
	 */
	int limitMode;

	/**
	 * Review mode from the result list sets singleAnswerEnabled, multiAnswerEnabled and
	 * judgeAnswerEnabled to false.
	 */
	Boolean singleAnswerEnabled = true, multiAnswerEnabled = true, judgeAnswerEnabled = true,
			isCollected = false;

	/**
	 * Remaining time, starting at 90:00. currentIndex is the global index of the question on
	 * screen, read by refreshCollectState, collectQuestion and the review branch of
	 * onActivityResult.
	 */
	int minutes = 90, seconds = 0, currentIndex = 0;
	/**
	 * selectedOption is the chosen option position found in review mode; subIndex is the position
	 * inside the current type list, recomputed by showQuestion.
	 */
	int selectedOption, subIndex;

	/**
	 * Maps option position to 100 for the chosen option of the current single or judge question.
	 * showQuestion clears it before each such question and refills it from savedAnswers.
	 */
	HashMap<Integer, Integer> selectedAnswers = new HashMap(); // 选择答案

	LinearLayout preNextLayout;

	/**
	 * Maps global question index to the chosen option position for single and judge questions, so
	 * a revisited question shows its earlier choice.
	 */
	HashMap savedAnswers = new HashMap(); // 存储已回答的题目

	/**
	 * singleResults, multiResults and judgeResults map a position within their own type list to a
	 * Boolean, where false means answered wrong, as saveWrongAnswers reads them; initViews creates
	 * them empty.
	 */
	HashMap answerMap, multiResults, singleResults, judgeResults;
	/**
	 * Maps the global index of a multi question to a map of option position to 100 for each
	 * checked option; showQuestion copies it into the CheckBoxListAdapter checked states.
	 */
	HashMap<Integer, HashMap> multiAnswers = new HashMap();

	/**
	 * Created only by startCountdown, so it stays null unless the exam runs with limit 1.
	 */
	private Timer countdownTimer = null;
	private TimerTask countdownTask = null;

	/**
	 * collectPrefs keeps two entries per collected question: id to JSON, and "-"+id to true.
	 * ExamCollectActivity reads the same file and tells the two apart by value type.
	 */
	private SharedPreferences collectPrefs, mistakePrefs;

	Button collectButton;

	Html.ImageGetter imageGetter = new ExamImageGetter(this);

	private View.OnClickListener clickListener = new ExamClickListener(this);

	Handler handler = new ExamTimerHandler(this);

	// 将标记为 false 的题目存入错题本
	final void saveWrongAnswers(HashMap singleResults,
			HashMap multiResults, HashMap judgeResults) {
		// 单项选择
		Iterator iter = singleResults.keySet().iterator();
		// Keys are positions within each type list, so each loop adds the sizes of the lists
		// before it to reach the index into questions; questions must therefore be ordered single,
		// multi, judge. With 10 single and 5 multi questions, multi key 2 saves questions[12] and
		// judge key 1 saves questions[16].
		while (iter.hasNext()) {
			int key = (Integer) iter.next();
			Boolean value = (Boolean) singleResults.get(key);
			if (!value)
				saveQuestion(key);
		}
		// 多项选择
		iter = multiResults.keySet().iterator();
		while (iter.hasNext()) {
			int key = (Integer) iter.next();
			Boolean value = (Boolean) multiResults.get(key);
			if (!value)
				saveQuestion(singleQuestions.size() + key);
		}
		// 判断题
		iter = judgeResults.keySet().iterator();
		while (iter.hasNext()) {
			int key = (Integer) iter.next();
			Boolean value = (Boolean) judgeResults.get(key);
			if (!value)
				saveQuestion(singleQuestions.size() + key + multiQuestions.size());
		}
	}

	/**
	 * Stores the question as Gson JSON under its id in "mistakeData", so saving the same question
	 * again overwrites and leaves one entry; commit writes synchronously.
	 */
	private void saveQuestion(int index) {
		SharedPreferences.Editor editor = mistakePrefs.edit();
		Gson gson = new Gson(); // 使用google gson
		String questionJson = gson.toJson(questions.get(index)); // 转json
		editor.putString(questions.get(index).getId(), questionJson); // 存



		editor.commit();
	}

	// 初始化视图
	private void initViews() {

		singleQuestions = new ArrayList();
		multiQuestions = new ArrayList();
		judgeQuestions = new ArrayList();
		fillQuestions = new ArrayList();
		analysisQuestions = new ArrayList();
		designQuestions = new ArrayList();

		answeredSingleList = new ArrayList();
		answeredMultiList = new ArrayList();
		answeredJudgeList = new ArrayList();

		singleResults = new HashMap();
		multiResults = new HashMap();
		judgeResults = new HashMap();

		scrollView = (ScrollView) findViewById(R.id.sv_exam);
		scrollView.smoothScrollTo(0, 20);
		timeView = (TextView) findViewById(R.id.time);
		titleView = (TextView) findViewById(R.id.tv_title);
		examListView = (TextView) findViewById(R.id.exam_list);
		questionView = (TextView) findViewById(R.id.tv_question);
		resultView = (TextView) findViewById(R.id.tv_result);
		myResultView = (TextView) findViewById(R.id.tv_myresult);
		// The app's "textsize" setting is applied in pixels to the question and both answer views.
		questionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SudaApplication.getInstance().readInt("textsize"));
		myResultView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SudaApplication.getInstance().readInt("textsize"));
		resultView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SudaApplication.getInstance().readInt("textsize"));
		typeView = (TextView) findViewById(R.id.tv_type);

		backButton = (Button) findViewById(R.id.btn_back);
		collectButton = (Button) findViewById(R.id.btn_collect);

		optionListView = (MyListView) findViewById(R.id.lv_ques_opions);

		previousLayout = (LinearLayout) findViewById(R.id.ll_previous);
		resultLayout = (LinearLayout) findViewById(R.id.ll_result);
		finishLayout = (LinearLayout) findViewById(R.id.ll_finish);
		nextLayout = (LinearLayout) findViewById(R.id.ll_next);
		prevNavLayout = (LinearLayout) findViewById(R.id.ll_pre);//上一题
		nextNavLayout = (LinearLayout) findViewById(R.id.ll_nex);
		preNextLayout = (LinearLayout) findViewById(R.id.ll_pre_next);//上一题、下一题
		optionsLayout = (LinearLayout) findViewById(R.id.ll_exam_options);
		alarmLayout  = (LinearLayout) findViewById(R.id.ll_alarm);
		// All nine clickable views share the one ExamClickListener instance.
		previousLayout.setOnClickListener(clickListener);
		nextLayout.setOnClickListener(clickListener);
		resultLayout.setOnClickListener(clickListener);
		finishLayout.setOnClickListener(clickListener);
		examListView.setOnClickListener(clickListener);
		prevNavLayout.setOnClickListener(clickListener);
		nextNavLayout.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		collectButton.setOnClickListener(clickListener);
	}

	/**
	 * The "-"+id Boolean written by collectQuestion is the collected flag; this syncs isCollected
	 * and the button background with it, so currentIndex must already point at the shown question.
	 */
	final void refreshCollectState() {
		if (collectPrefs.getBoolean("-"
				+ questions.get(currentIndex).getId(), false)) {
			isCollected = true;
			collectButton.setBackgroundResource(R.drawable.bar_collect_pressed);
		} else {
			isCollected = false;
			collectButton.setBackgroundResource(R.drawable.bar_collect);
		}
	}

	/**
	 * Writes the JSON and its flag in one commit; isCollected and the button are left unchanged,
	 * and refreshCollectState reads them back.
	 */
	final void collectQuestion() {
		SharedPreferences.Editor editor = collectPrefs.edit();
		Gson gson = new Gson(); // 使用google gson
		String questionJson = gson.toJson(questions.get(currentIndex)); // 转json
		editor.putString(questions.get(currentIndex).getId(),
				questionJson);

		// 标记已收藏
		editor.putBoolean(
				"-" + questions.get(currentIndex).getId(), true);
		editor.commit();
	}

	/**
	 * Removes both entries in one commit; removing absent keys leaves the file unchanged, so
	 * uncollecting a question that was never collected has no effect.
	 */
	final void uncollectQuestion() {
		SharedPreferences.Editor editor = collectPrefs.edit();
		editor.remove(questions.get(currentIndex).getId());

		editor.remove("-" + questions.get(currentIndex).getId());
		editor.commit();
	}

	// 确认退出弹出框
	final void showQuitDialog() {
		// Shown from onKeyDown while answering; the buttons get ExitExamListener and
		// ExamCancelListener.
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);

		dialog.setMessage("您正在答题，确定放弃?");

		dialog.setPositiveButton("确定", new ExitExamListener(this));

		dialog.setNegativeButton("取消", new ExamCancelListener(this));

		dialog.create().show();
	}

	/**
	 * Borrows a minute when seconds drops below 0, so one tick takes 90:00 to 89:59. It does not
	 * stop at 0:00; from 0:00 it gives -1:59.
	 */
	final void tickSecond() {
		seconds--;
		if (seconds < 0) {
			minutes--;
			seconds = 59;
		}
	}

	/**
	 * Timer.schedule with only a delay runs ExamCountdownTask once, one second later, not on a
	 * repeating schedule. Each call creates a new Timer thread.
	 */
	public void startCountdown() {

		countdownTimer = new Timer();
		countdownTask = new ExamCountdownTask(this);
		countdownTimer.schedule(countdownTask, 1000);

	}

	// 显示题目
	public void showQuestion(int questionIndex) {
		if (optionListView.getVisibility() == View.GONE)
			optionListView.setVisibility(View.VISIBLE);
		// The branches test cumulative list sizes in type order. With 10 single, 5 multi and 5
		// judge questions, index 12 is multi with subIndex 2, and index 17 is judge with subIndex
		// 2.
		if (questionIndex < singleQuestions.size()) {
			typeView.setText("单项选择题");
			options = new ArrayList();
			// Only single and fill-in texts go through Html.fromHtml with an "n、" number prefix
			// and imageGetter for embedded images; the other types are set as plain text.
			questionView.setText(
					Html.fromHtml((questionIndex + 1) + "、"
							+ singleQuestions.get(questionIndex)
									.getQuestion(), imageGetter, null));
			options.add("A. " + singleQuestions.get(questionIndex).getOptionA());
			options.add("B. " + singleQuestions.get(questionIndex).getOptionB());
			options.add("C. " + singleQuestions.get(questionIndex).getOptionC());
			options.add("D. " + singleQuestions.get(questionIndex).getOptionD());
			if (multiAdapter != null) {
				multiAdapter = null;
			}

			if (singleAdapter == null) {
				singleAdapter = new ExamOptionAdapter(this);
				singleAdapter.setItems(options);
				optionListView.setAdapter(singleAdapter);
			} else {
				singleAdapter.setItems(options);
				singleAdapter.notifyDataSetChanged();
			}

			// Cleared first so a choice from the previous question is not shown here.
			selectedAnswers.clear();
			if (savedAnswers.get(questionIndex) != null) {
				int data = (Integer) savedAnswers.get(questionIndex);
				selectedAnswers.put(data, 100);

				singleAdapter.notifyDataSetChanged();
			}

			// A new listener is installed for each display and carries this question's global
			// index.
			optionListView.setOnItemClickListener(new ExamSingleChoiceListener(this,
					questionIndex));
		} else if (questionIndex < singleQuestions.size() + multiQuestions.size()) {

			typeView.setText("多项选择题");
			options = new ArrayList();
			subIndex = questionIndex - singleQuestions.size();
			questionView.setText(multiQuestions.get(subIndex).getQuestion());
			options.add("A. " + multiQuestions.get(subIndex).getOptionA());
			options.add("B. " + multiQuestions.get(subIndex).getOptionB());
			options.add("C. " + multiQuestions.get(subIndex).getOptionC());
			options.add("D. " + multiQuestions.get(subIndex).getOptionD());
			if (singleAdapter != null) {
				singleAdapter = null;
			}

			if (multiAdapter == null) {
				multiAdapter = new CheckBoxListAdapter(this);
				multiAdapter.setItems(options);
				optionListView.setAdapter(multiAdapter);
			} else {
				multiAdapter.setItems(options);
				multiAdapter.notifyDataSetChanged();
			}

			// The checked states are reached through the class, not the instance, so they persist
			// across questions; all four are reset before this question's saved checks are
			// applied.
			for (int j = 0; j < options.size(); j++) {
				CheckBoxListAdapter.getCheckedStates().put(j, false);
			}
			multiAdapter.notifyDataSetChanged();

			// Only options stored with 100 are checked again; a question or option with no entry
			// stays unchecked.
			if (multiAnswers.get(questionIndex) != null) {

				HashMap values = (HashMap) multiAnswers.get(questionIndex);

				for (int j = 0; j < options.size(); j++) {
					if (values.get(j) != null
							&& (Integer) values.get(j) == 100) {
						CheckBoxListAdapter.getCheckedStates().put(j, true);
					}
				}
				multiAdapter.notifyDataSetChanged();

			}

			optionListView.setOnItemClickListener(new ExamMultiChoiceListener(this,
					questionIndex));
		} else if (questionIndex < singleQuestions.size()
				+ multiQuestions.size() + judgeQuestions.size()) {

			typeView.setText("判断题");
			if (multiAdapter != null) {
				multiAdapter = null;
			}

			// Judge questions have two options, A and B, and reuse singleAdapter with the same
			// savedAnswers scheme as single choice.
			options = new ArrayList();
			subIndex = questionIndex - singleQuestions.size()
					- multiQuestions.size();
			questionView.setText(judgeQuestions.get(subIndex).getQuestion());
			options.add("A. " + judgeQuestions.get(subIndex).getOptionA());
			options.add("B. " + judgeQuestions.get(subIndex).getOptionB());

			if (singleAdapter == null) {
				singleAdapter = new ExamOptionAdapter(this);
				singleAdapter.setItems(options);
				optionListView.setAdapter(singleAdapter);
			} else {
				singleAdapter.setItems(options);
				singleAdapter.notifyDataSetChanged();
			}

			selectedAnswers.clear();
			if (savedAnswers.get(questionIndex) != null) {
				int data = (Integer) savedAnswers.get(questionIndex);
				selectedAnswers.put(data, 100);
				singleAdapter.notifyDataSetChanged();
			} else
				selectedAnswers.clear();

			optionListView.setOnItemClickListener(new ExamJudgeListener(this,
					questionIndex));

		} else if (questionIndex < singleQuestions.size()
				+ multiQuestions.size() + judgeQuestions.size()
				+ fillQuestions.size()) {
			typeView.setText("填空题");
			subIndex = questionIndex - singleQuestions.size()
					- multiQuestions.size() - judgeQuestions.size();
			questionView.setText(
					Html.fromHtml((questionIndex + 1) + "、"
							+ fillQuestions.get(subIndex).getQuestion(),
							imageGetter, null));
			if (singleAdapter != null) {
				singleAdapter = null;
			}
			// Fill-in, analysis and design questions have no options to pick, so the list is
			// hidden.
			if (optionListView.getVisibility() != View.GONE)
				optionListView.setVisibility(View.GONE);
		} else if (questionIndex < singleQuestions.size()
				+ multiQuestions.size() + judgeQuestions.size()
				+ fillQuestions.size() + analysisQuestions.size()) {
			typeView.setText("程序分析题");
			subIndex = questionIndex - singleQuestions.size()
					- multiQuestions.size() - judgeQuestions.size()
					- fillQuestions.size();
			questionView.setText(
					analysisQuestions.get(subIndex).getQuestion());
			if (singleAdapter != null) {
				singleAdapter = null;
			}
			if (optionListView.getVisibility() != View.GONE)
				optionListView.setVisibility(View.GONE);
		} else if (questionIndex < questions.size()) {
			typeView.setText("程序设计题");
			subIndex = questionIndex - singleQuestions.size()
					- multiQuestions.size() - judgeQuestions.size()
					- fillQuestions.size() - analysisQuestions.size();
			questionView.setText(
					designQuestions.get(subIndex).getQuestion());
			if (singleAdapter != null) {
				singleAdapter = null;
			}
			if (optionListView.getVisibility() != View.GONE)
				optionListView.setVisibility(View.GONE);
		}

	}

	/**
	 * countdownTimer is only set by startCountdown, so this must follow it; cancel discards the
	 * scheduled task.
	 */
	public void stopCountdown() {
		countdownTimer.cancel();
	}

	// 界面跳转返回的数据
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 100 with result 20 comes from the exam list and jumps to a question. Request 200
		// with result 30 comes from the result list and opens the question for review. Other codes
		// only reach super.
		switch (requestCode) {
		case 100: // 考试列表页
			if (20 == resultCode) {
				if(preNextLayout.getVisibility() != View.GONE){
					preNextLayout.setVisibility(View.GONE);//隐藏“下一个”“上一个”按钮
				}
				if(myResultView.getVisibility() != View.GONE){
					myResultView.setVisibility(View.GONE);//隐藏答案显示
				}
				if(resultView.getVisibility() != View.GONE){
					resultView.setVisibility(View.GONE);
				}
				// showQuestion runs before currentIndex is updated, then refreshCollectState reads
				// the new currentIndex; calling it earlier would show the old question's collected
				// state.
				final int position = data.getIntExtra("position", 0);
				showQuestion(position);
				currentIndex = position;
				refreshCollectState();
			}
			break;
		case 200:// 结果列表页
			if (30 == resultCode) {

				if(preNextLayout.getVisibility()==View.GONE){
					preNextLayout.setVisibility(View.VISIBLE); //显示“下一个”“上一个”按钮
				}
				if(alarmLayout.getVisibility()!= View.GONE){
					alarmLayout.setVisibility(View.GONE);//隐藏倒计时
				}

				final int position = data.getIntExtra("position", 0);
				// Cleared before the question is shown, and nothing in this activity sets the
				// flags back to true.
				multiAnswerEnabled = false;
				singleAnswerEnabled = false;
				judgeAnswerEnabled = false;
				showQuestion(position);
				currentIndex = position;
				refreshCollectState();
				if(myResultView.getVisibility()==View.GONE){
					myResultView.setVisibility(View.VISIBLE);//显示答案
				}
				if(resultView.getVisibility()==View.GONE){
					resultView.setVisibility(View.VISIBLE);//显示结果
				}
				resultView.setText("正确答案  ："
						+ questions.get(currentIndex)
						.getAnswer());
				// For single and judge questions, showQuestion has just refilled selectedAnswers
				// from savedAnswers, so the key holding 100 is the user's choice, which
				// CommonUtils.optionLetter turns into a letter. An empty map means the question
				// was not answered.
				if (currentIndex < singleQuestions.size()
						|| (currentIndex >= singleQuestions.size()
						+ multiQuestions.size() && currentIndex < singleQuestions
						.size() + multiQuestions.size()
						+ judgeQuestions.size())) {
					if (selectedAnswers.isEmpty()) {
						myResultView.setText("您的回答  ：");
					} else {
						Iterator iter = selectedAnswers.keySet().iterator();
						while (iter.hasNext()) {
							int key = (Integer) iter.next();
							Integer value = (Integer) selectedAnswers
									.get(key);

							if (value == 100) {
								selectedOption = key;
							}
						}

						String result = CommonUtils
								.optionLetter(selectedOption);

						myResultView.setText("您的回答  ："+result);
					}

				} else if (currentIndex < singleQuestions.size()
						+ multiQuestions.size()) {

					// Multi answers come from the multiAnswers entry for this global index; for
					// fill-in, analysis and design questions myResultView is not updated.
					String result = CommonUtils
							.correctOptionLetters((HashMap) multiAnswers
									.get(currentIndex));
					myResultView.setText("您的回答  ："+ result);
				}
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 界面创建的时候
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initViews must run first, because the limit branch uses alarmLayout and resultLayout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exam_main);
		initViews();

		limitMode = getIntent().getIntExtra("limit", 0);
		if (limitMode == 1) {
			if(alarmLayout.getVisibility()==View.GONE){
				alarmLayout.setVisibility(View.VISIBLE);
			}
			if(resultLayout.getVisibility()!= View.GONE){
				resultLayout.setVisibility(View.GONE);
			}
			startCountdown();
		}

		// Opened before refreshCollectState below reads collectPrefs.
		collectPrefs = getSharedPreferences("collectData", Activity.MODE_PRIVATE);
		mistakePrefs = getSharedPreferences("mistakeData", Activity.MODE_PRIVATE);

		// 将对应试卷的题目加入相应的列表
		examTitle = getIntent().getStringExtra("examtime");
		titleView.setText(examTitle);
		// Questions keep their original order within each list; a type id outside "1"–"6" stays in
		// questions but goes into none of the lists.
		questions = (ArrayList) getIntent().getSerializableExtra("ques");
		for (Question question : questions) {
			if ("1".equals(question.getTypeId())) {
				singleQuestions.add(question);
			}
			if ("2".equals(question.getTypeId())) {
				multiQuestions.add(question);
			}
			if ("3".equals(question.getTypeId())) {
				judgeQuestions.add(question);
			}
			if ("4".equals(question.getTypeId())) {
				fillQuestions.add(question);
			}
			if ("5".equals(question.getTypeId())) {
				analysisQuestions.add(question);
			}
			if ("6".equals(question.getTypeId())) {
				designQuestions.add(question);
			}
		}
		// Both use currentIndex 0, so the paper needs at least one question.
		refreshCollectState();
		showQuestion(currentIndex);

	}

	/**
	 * Back asks for confirmation while preNextLayout is hidden, as after a jump from the exam
	 * list, and finishes directly while it is visible, as in review; every key returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(preNextLayout.getVisibility() == View.GONE){
				showQuitDialog();
			}else{
				finish();
			}
		}
		return false;

	}

}
