/*
 * Shows one question at a time from a list of maps passed in the "list" extra, where every map
 * value is a JSON string parsed into a Question. onCreate sorts the questions by type id and
 * splits them into six per-type lists, and showQuestion maps a position in allQuestions back into
 * those lists by subtracting the sizes of the lists before it. Collect state lives in the
 * "collectData" preferences under two keys per question: the id holds the JSON and "-" plus the id
 * holds a true flag. Button and option clicks go to separate listener classes that reach the
 * package-private fields directly.
 */
package com.quavozo.questionbank.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavozo.questionbank.R;
import com.quavozo.questionbank.adapter.CheckBoxListAdapter;
import com.quavozo.questionbank.api.SudaApplication;
import com.quavozo.questionbank.bean.Question;
import com.quavozo.questionbank.view.MyListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 类MistakeDetailActivity的实现描述：错题详情
 */
public class MistakeDetailActivity extends Activity {

	private LinearLayout previousLayout;
	private LinearLayout nextLayout;
	private LinearLayout optionsLayout;
	private LinearLayout resultLayout;
	private TextView examListView;
	private TextView questionView;
	/**
	 * Package-private, like most of the state below, so that classes in the same package can read
	 * and change it.
	 */
	TextView myResultView;
	TextView resultView;
	private TextView typeView;
	private TextView titleView;
	private Button backButton;
	private MyListView optionsListView;
	Button collectButton;

	/**
	 * Raw extra from the intent; each element is a Map whose values are question JSON strings, and
	 * its keys are never read.
	 */
	private List questionMaps;
	private SharedPreferences collectPrefs;
	/**
	 * Option labels for the current choice question, rebuilt as a new list on each showQuestion
	 * call and prefixed "A. " to "D. ".
	 */
	List optionTexts;
	List<Question> allQuestions;
	List<Question> singleList, multiList, judgeList, fillList, analysisList, designList;
	ArrayList answeredSingleList, answeredMultiList, answeredJudgeList;
	Boolean singleAnswerEnabled = true;
	private String examTitle;
	Boolean multiAnswerEnabled = true;
	Boolean judgeAnswerEnabled = true;
	/**
	 * Mirrors the "-" plus id flag for the question at currentIndex; updateCollectButton keeps it
	 * in step.
	 */
	Boolean isCollected = true;
	/**
	 * Index into allQuestions of the question on screen; updateCollectButton and the collect
	 * methods read this question.
	 */
	int currentIndex = 0;
	/**
	 * Option index mapped to 100 for the chosen single-choice or judge option; it is cleared on
	 * each of those questions and refilled from savedSingleAnswers.
	 */
	HashMap selectedOptions = new HashMap();
	/**
	 * Position in allQuestions mapped to the chosen option index, shared by single-choice and
	 * judge questions.
	 */
	HashMap savedSingleAnswers = new HashMap();
	/**
	 * Position in allQuestions mapped to a HashMap of option index to Integer, where 100 marks a
	 * checked option.
	 */
	HashMap savedMultiAnswers = new HashMap();
	/**
	 * Offset of the current question inside its own type list, set by showQuestion for every type
	 * but single choice.
	 */
	int typeIndex;
	HashMap singleResults, multiResults, judgeResults, multiSelection;
	/**
	 * At most one of these two adapters is kept while a choice question shows; showQuestion nulls
	 * the other so that the next switch of type builds a fresh adapter and calls setAdapter again.
	 */
	MistakeOptionAdapter singleAdapter;
	CheckBoxListAdapter multiAdapter;
	int selectedOption;

	/**
	 * Resolves images only in single-choice question text, the one type rendered through
	 * Html.fromHtml.
	 */
	Html.ImageGetter imageGetter = new MistakeImageGetter(this);

	private View.OnClickListener buttonClickListener = new MistakeDetailClickListener(this);

	/**
	 * Creates the lists and maps that onCreate fills next, then looks up views and wires one
	 * shared click listener to all six clickable views.
	 */
	private void initViews() {
		singleList = new ArrayList();
		multiList = new ArrayList();
		judgeList = new ArrayList();
		fillList = new ArrayList();
		analysisList = new ArrayList();
		designList = new ArrayList();
		allQuestions = new ArrayList();

		answeredSingleList = new ArrayList();
		answeredMultiList = new ArrayList();
		answeredJudgeList = new ArrayList();

		singleResults = new HashMap();
		multiResults = new HashMap();
		judgeResults = new HashMap();

		examListView = (TextView) findViewById(R.id.exam_list);
		questionView = (TextView) findViewById(R.id.tv_question);
		myResultView = (TextView) findViewById(R.id.tv_myresult);
		resultView = (TextView) findViewById(R.id.tv_result);
		// The stored "textsize" is taken as pixels.
		questionView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				SudaApplication.getInstance().readInt("textsize"));
		myResultView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				SudaApplication.getInstance().readInt("textsize"));
		resultView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				SudaApplication.getInstance().readInt("textsize"));
		typeView = (TextView) findViewById(R.id.tv_type);
		backButton = (Button) findViewById(R.id.btn_back);
		collectButton = (Button) findViewById(R.id.btn_collect);
		optionsListView = (MyListView) findViewById(R.id.lv_ques_opions);
		previousLayout = (LinearLayout) findViewById(R.id.ll_previous);
		resultLayout = (LinearLayout) findViewById(R.id.ll_result);
		nextLayout = (LinearLayout) findViewById(R.id.ll_next);
		optionsLayout = (LinearLayout) findViewById(R.id.ll_exam_options);
		titleView = (TextView) findViewById(R.id.tv_title);

		previousLayout.setOnClickListener(buttonClickListener);
		nextLayout.setOnClickListener(buttonClickListener);
		resultLayout.setOnClickListener(buttonClickListener);
		examListView.setOnClickListener(buttonClickListener);
		backButton.setOnClickListener(buttonClickListener);
		collectButton.setOnClickListener(buttonClickListener);

	}

	/**
	 * The flag defaults to false, so a question never stored counts as not collected.
	 */
	final void updateCollectButton() {
		boolean collected = collectPrefs.getBoolean(
				"-" + allQuestions.get(currentIndex).getId(), false);
		if (collected) {
			isCollected = true;
			collectButton
					.setBackgroundResource(R.drawable.bar_collect_pressed);
		} else {
			isCollected = false;
			collectButton.setBackgroundResource(R.drawable.bar_collect);
		}
	}

	/**
	 * Writes both keys with a synchronous commit; it does not touch isCollected or the button, so
	 * those show the old state until updateCollectButton runs.
	 */
	final void addToCollect() {
		SharedPreferences.Editor editor = collectPrefs.edit();
		String json = new Gson().toJson(allQuestions.get(currentIndex));
		editor.putString(allQuestions.get(currentIndex).getId(), json);
		editor.putBoolean("-" + allQuestions.get(currentIndex).getId(), true);
		editor.commit();
	}

	/**
	 * Removes both keys; removing a key that is absent changes nothing.
	 */
	final void removeFromCollect() {
		SharedPreferences.Editor editor = collectPrefs.edit();
		editor.remove(allQuestions.get(currentIndex).getId());
		editor.remove("-" + allQuestions.get(currentIndex).getId());
		editor.commit();
	}

	/**
	 * Picks the type by comparing position with running sums of the list sizes. With 3 single, 2
	 * multi and 4 judge questions, position 6 fails the first two tests, passes position < 9, and
	 * gets typeIndex 6 - 3 - 2 = 1. The mapping holds when every question's type id is one of "1"
	 * to "6"; a position at or beyond allQuestions.size() only makes the options list visible
	 * again.
	 */
	public void showQuestion(int position) {
		if(optionsListView.getVisibility()==View.GONE){
			optionsListView.setVisibility(View.VISIBLE);
		}
		if (position < singleList.size()) {
			typeView.setText("单项选择题");
			optionTexts = new ArrayList();
			// Only single-choice text gets the 1-based number and the "、" prefix; the other types
			// show raw question text.
			questionView.setText(Html.fromHtml((position + 1) + "、"
					+ singleList.get(position).getQuestion(), imageGetter, null));

			optionTexts.add("A. " + singleList.get(position).getOptionA());
			optionTexts.add("B. " + singleList.get(position).getOptionB());
			optionTexts.add("C. " + singleList.get(position).getOptionC());
			optionTexts.add("D. " + singleList.get(position).getOptionD());

			if (multiAdapter != null) {
				multiAdapter = null;
			}
			if (singleAdapter == null) {
				singleAdapter = new MistakeOptionAdapter(this);
				singleAdapter.setItems(optionTexts);
				optionsListView.setAdapter(singleAdapter);
			} else {
				singleAdapter.setItems(optionTexts);
				singleAdapter.notifyDataSetChanged();
			}
			// Clearing first keeps the previous question's choice from showing; a saved answer is
			// then marked with 100.
			selectedOptions.clear();
			if (savedSingleAnswers.get(position) != null) {
				int savedAnswer = ((Integer) savedSingleAnswers.get(position))
						.intValue();
				selectedOptions.put(Integer.valueOf(savedAnswer),
						Integer.valueOf(100));
				singleAdapter.notifyDataSetChanged();
			}
			// A new listener per question captures this position, so answers are saved under the
			// right key.
			optionsListView
					.setOnItemClickListener(new MistakeSingleChoiceItemClickListener(
							this, position));
		} else if (position < singleList.size() + multiList.size()) {
			typeView.setText("多项选择题");
			optionTexts = new ArrayList();
			typeIndex = position - singleList.size();
			questionView.setText(multiList.get(typeIndex).getQuestion());
			optionTexts.add("A. " + multiList.get(typeIndex).getOptionA());
			optionTexts.add("B. " + multiList.get(typeIndex).getOptionB());
			optionTexts.add("C. " + multiList.get(typeIndex).getOptionC());
			optionTexts.add("D. " + multiList.get(typeIndex).getOptionD());
			if (singleAdapter != null) {
				singleAdapter = null;
			}
			if (multiAdapter == null) {
				multiAdapter = new CheckBoxListAdapter(this);
				multiAdapter.setItems(optionTexts);
				optionsListView.setAdapter(multiAdapter);
			} else {
				multiAdapter.setItems(optionTexts);
				multiAdapter.notifyDataSetChanged();
			}
			// The checked states come from a static accessor, so they are reset for all four
			// options before this question's saved choices are applied.
			for (int checkIndex = 0; checkIndex < optionTexts.size(); checkIndex++) {
				CheckBoxListAdapter.getCheckedStates().put(
						Integer.valueOf(checkIndex), Boolean.valueOf(false));
			}
			multiAdapter.notifyDataSetChanged();
			// Only options whose saved value is exactly 100 are checked again; missing or other
			// values stay unchecked.
			if (savedMultiAnswers.get(position) != null) {
				HashMap savedAnswers = (HashMap) savedMultiAnswers.get(position);
				for (int checkIndex = 0; checkIndex < optionTexts.size(); checkIndex++) {
					if (savedAnswers.get(Integer.valueOf(checkIndex)) != null) {
						if (((Integer) ((HashMap) savedMultiAnswers.get(position))
								.get(Integer.valueOf(checkIndex)))
								.intValue() == 100) {
							CheckBoxListAdapter.getCheckedStates().put(
									Integer.valueOf(checkIndex), Boolean.valueOf(true));
						}
					}
				}
				multiAdapter.notifyDataSetChanged();
			}
			optionsListView
					.setOnItemClickListener(new MistakeMultiChoiceItemClickListener(
							this, position));
		} else if (position < singleList.size() + multiList.size()
				+ judgeList.size()) {
			// Judge questions reuse the single-choice adapter with two options, so an adapter left
			// by a single-choice question is updated in place.
			typeView.setText("判断题");

			if (multiAdapter != null) {
				multiAdapter = null;
			}
			optionTexts = new ArrayList();
			typeIndex = position - singleList.size() - multiList.size();
			questionView.setText(judgeList.get(typeIndex).getQuestion());
			optionTexts.add("A. " + judgeList.get(typeIndex).getOptionA());
			optionTexts.add("B. " + judgeList.get(typeIndex).getOptionB());
			if (singleAdapter == null) {
				singleAdapter = new MistakeOptionAdapter(this);
				singleAdapter.setItems(optionTexts);
				optionsListView.setAdapter(singleAdapter);
			} else {
				singleAdapter.setItems(optionTexts);
				singleAdapter.notifyDataSetChanged();
			}
			selectedOptions.clear();
			if (savedSingleAnswers.get(position) != null) {
				int savedAnswer = ((Integer) savedSingleAnswers.get(position))
						.intValue();
				selectedOptions.put(Integer.valueOf(savedAnswer),
						Integer.valueOf(100));
				singleAdapter.notifyDataSetChanged();
			} else {
				selectedOptions.clear();
			}
			optionsListView
					.setOnItemClickListener(new MistakeJudgeItemClickListener(
							this, position));
		} else if (position < singleList.size() + multiList.size()
				+ judgeList.size() + fillList.size()) {
			// Fill-in, analysis and design questions have no options, so the list is hidden;
			// showing a choice question later makes it visible again at the top of this method.
			typeView.setText("填空题");
			typeIndex = position - singleList.size() - multiList.size()
					- judgeList.size();
			questionView.setText(fillList.get(typeIndex).getQuestion());
			if (singleAdapter != null) {
				singleAdapter = null;
			}
			if (optionsListView.getVisibility() != View.GONE) {
				optionsListView.setVisibility(View.GONE);
			}
		} else if (position < singleList.size() + multiList.size()
				+ judgeList.size() + fillList.size() + analysisList.size()) {
			typeView.setText("程序分析题");
			typeIndex = position - singleList.size() - multiList.size()
					- judgeList.size() - fillList.size();
			questionView.setText(analysisList.get(typeIndex).getQuestion());
			if (singleAdapter != null) {
				singleAdapter = null;
			}
			if (optionsListView.getVisibility() != View.GONE) {
				optionsListView.setVisibility(View.GONE);
			}
		} else if (position < allQuestions.size()) {
			typeView.setText("程序设计题");
			typeIndex = position - singleList.size() - multiList.size()
					- judgeList.size() - fillList.size() - analysisList.size();
			questionView.setText(designList.get(typeIndex).getQuestion());
			if (singleAdapter != null) {
				singleAdapter = null;
			}
			if (optionsListView.getVisibility() != View.GONE) {
				optionsListView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Handles only request code 100 returning result code 20: it hides both result views and jumps
	 * to the "position" extra, defaulting to 0.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {

		case 100:
			if (20 == resultCode) {
				if (myResultView.getVisibility() != View.GONE) {
					myResultView.setVisibility(View.GONE);
				}
				if (resultView.getVisibility() != View.GONE) {
					resultView.setVisibility(View.GONE);
				}
				int index = data.getIntExtra("position", 0);
				showQuestion(index);
				// currentIndex must be set before updateCollectButton, which reads the question at
				// that index.
				currentIndex = index;
				updateCollectButton();
			}
		// Case 100 falls through to here, which only breaks, so every path then reaches the
		// superclass call.
		default:
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mistake_detail);

		// Read before initViews, but parsed only after it, because the lists to fill are created
		// there.
		questionMaps = (List) getIntent().getSerializableExtra("list");
		initViews();
		examTitle = getIntent().getStringExtra("examtime");
		titleView.setText(examTitle);

		// Must be set before updateCollectButton below, which reads it.
		collectPrefs = getSharedPreferences("collectData", MODE_PRIVATE);

		Gson parser = new Gson();
		for (Iterator mapIterator = questionMaps.iterator(); mapIterator.hasNext();) {
			Map map = (Map) mapIterator.next();

			// Every entry of every map adds one question, so a map with several entries adds
			// several.
			for (Iterator entryIterator = map.entrySet().iterator(); entryIterator.hasNext();) {
				java.util.Map.Entry entry = (java.util.Map.Entry) entryIterator.next();
				allQuestions.add(parser.fromJson((String) entry.getValue(), Question.class));
			}

		}

		// 按题型排序，使allQuestions的下标与各题型列表依次相连的下标一致
		Collections.sort(allQuestions, Comparator.comparing(Question::getTypeId));
		// The type ids are distinct strings, so each question lands in at most one list; any other
		// id lands in none. Since the sort is stable, questions of one type keep their original
		// relative order.
		for (Iterator iterator = allQuestions.iterator(); iterator.hasNext();) {
			Question question = (Question) iterator.next();
			if ("1".equals(question.getTypeId())) {
				singleList.add(question);
			}
			if ("2".equals(question.getTypeId())) {
				multiList.add(question);
			}
			if ("3".equals(question.getTypeId())) {
				judgeList.add(question);
			}
			if ("4".equals(question.getTypeId())) {
				fillList.add(question);
			}
			if ("5".equals(question.getTypeId())) {
				analysisList.add(question);
			}
			if ("6".equals(question.getTypeId())) {
				designList.add(question);
			}

		}

		// Needs at least one question: with an empty list, get(currentIndex) throws
		// IndexOutOfBoundsException.
		updateCollectButton();
		// 更新题目、题目选项等等
		showQuestion(currentIndex);

	}

}
