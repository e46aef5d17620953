/*
 * Shows collected questions one at a time and lets the user toggle each one's collected state.
 * onCreate decodes the question JSON passed in the Intent, sorts it by type code and splits it
 * into six section lists. A single global index then walks single choice, multiple choice,
 * judgement, fill-blank, program analysis and program design in that order. showQuestion turns
 * that index back into a section and a position inside it, swapping between a single-answer
 * adapter and a checkbox adapter and hiding the options for text-only types. Click listeners built
 * with this activity drive navigation and collection through currentIndex, the answer maps and the
 * collect methods, which read and write the collectData preferences.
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

public class CollectDetailActivity extends Activity {
	private SharedPreferences collectPrefs;
	private String examTitle;
	private TextView typeView;
	private TextView titleView;
	private Button backButton;
	Button collectButton;
	private List collectedList;
	private List markerList;
	private Map markerMap;
	private TextView examListView;
	private MyListView optionsListView;
	CollectDetailAdapter choiceAdapter;

	CheckBoxListAdapter multiChoiceAdapter;
	List currentOptions;
	List<Question> allQuestions;
	List singleChoiceQuestions;
	List<Question> multiChoiceQuestions;
	List judgeQuestions;
	List fillBlankQuestions;
	List programAnalysisQuestions;
	List programDesignQuestions;
	private LinearLayout previousLayout;
	private LinearLayout resultLayout;
	private LinearLayout nextLayout;
	private LinearLayout examOptionsLayout;
	private TextView questionView;
	TextView myResultView;
	TextView resultView;
	Boolean singleAnswerEnabled = true;
	Boolean multiAnswerEnabled = true;
	Boolean judgeAnswerEnabled = true;
	/**
	 * Mirrors the stored flag for the current question; updateCollectButton refreshes it.
	 */
	Boolean isCollected = true;
	/**
	 * Global position in allQuestions of the question on screen; the collect methods and
	 * updateCollectButton read it, so it must be set before they run.
	 */
	int currentIndex = 0;
	/**
	 * Maps an option index to 100 for the chosen option of the current single-choice or judgement
	 * question; it is cleared each time such a question is shown.
	 */
	HashMap<Integer, Integer> selectedAnswers = new HashMap();
	/**
	 * Maps a global question index to the option index previously chosen, which is restored into
	 * selectedAnswers when that question is shown again.
	 */
	HashMap savedAnswers = new HashMap();
	/**
	 * Maps a global question index to an option-index map where 100 marks a checked box, restored
	 * into the checkbox adapter's checked states.
	 */
	HashMap<Integer, HashMap> savedMultiAnswers = new HashMap();
	/**
	 * Position inside the current section, derived from the global index by subtracting the sizes
	 * of the earlier sections.
	 */
	int typeIndex;
	int selectedIndex;
	ArrayList answeredSingleList;
	ArrayList answeredMultiList;
	ArrayList answeredJudgeList;
	HashMap singleResults;
	HashMap multiResults;
	HashMap judgeResults;
	HashMap checkedOptions;
	Html.ImageGetter imageGetter = new CollectImageGetter(this);
	/**
	 * @description 初始化控件
	 */
	private void initViews() {
		singleChoiceQuestions = new ArrayList();
		multiChoiceQuestions = new ArrayList();
		judgeQuestions = new ArrayList();
		fillBlankQuestions = new ArrayList();
		programAnalysisQuestions = new ArrayList();
		programDesignQuestions = new ArrayList();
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
		// Sizes are in pixels, so the stored default of 36 gives 36-pixel text.
		questionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SudaApplication.getInstance().readInt("textsize"));
		myResultView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SudaApplication.getInstance().readInt("textsize"));
		resultView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SudaApplication.getInstance().readInt("textsize"));
		titleView = (TextView) findViewById(R.id.tv_title);
		typeView = (TextView) findViewById(R.id.tv_type);
		backButton = (Button) findViewById(R.id.btn_back);
		collectButton = (Button) findViewById(R.id.btn_collect);
		optionsListView = (MyListView) findViewById(R.id.lv_ques_opions);
		previousLayout = (LinearLayout) findViewById(R.id.ll_previous);
		resultLayout = (LinearLayout) findViewById(R.id.ll_result);
		nextLayout = (LinearLayout) findViewById(R.id.ll_next);
		examOptionsLayout = (LinearLayout) findViewById(R.id.ll_exam_options);
		previousLayout.setOnClickListener(clickListener);
		nextLayout.setOnClickListener(clickListener);
		resultLayout.setOnClickListener(clickListener);
		examListView.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		collectButton.setOnClickListener(clickListener);

	}

	/**
	 * @description 监听器
	 */
	private View.OnClickListener clickListener = new CollectDetailClickListener(this);

	/**
	 * @description 更新收藏按钮状态
	 */
	final void updateCollectButton() {
		// The collected flag is stored under "-" + id, and the question JSON under the bare id.
		// saveCollect and removeCollect keep the two keys in step. currentIndex indexes
		// allQuestions in section order.
		if (collectPrefs.getBoolean("-" + allQuestions.get(currentIndex).getId(), false)) {
			isCollected = true;
			// 收藏按钮显示为“已收藏”状态
			collectButton.setBackgroundResource(R.drawable.bar_collect_pressed);
		} else {
			isCollected = false;
			// 收藏按钮显示为“收藏”状态
			collectButton.setBackgroundResource(R.drawable.bar_collect);
		}
	}

	/**
	 * @description 保存收藏
	 */
	final void saveCollect() {
		// Stores the whole question as JSON under its id so a collection screen can rebuild it,
		// plus the flag that updateCollectButton reads; commit writes both synchronously in one
		// edit.
		SharedPreferences.Editor editor = collectPrefs.edit();
		Gson gson = new Gson();
		String json = gson.toJson(allQuestions.get(currentIndex));
		editor.putString(allQuestions.get(currentIndex).getId(), json);
		editor.putBoolean("-" + allQuestions.get(currentIndex).getId(), true);
		editor.commit();
	}

	/**
	 * @description 移除收藏
	 */
	final void removeCollect() {
		// Removing keys that are not present has no effect, so an uncollected question leaves the
		// preferences unchanged.
		SharedPreferences.Editor editor = collectPrefs.edit();
		editor.remove(allQuestions.get(currentIndex).getId());
		editor.remove("-" + allQuestions.get(currentIndex).getId());
		editor.commit();
	}

	/**
	 * @param index
	 * @description 显示题目
	 */
	public void showQuestion(int index) {
		// A text-only type hides the options list, so every call first shows it again; an index at
		// or beyond allQuestions.size() changes nothing else.
		if (optionsListView.getVisibility() == View.GONE) {
			optionsListView.setVisibility(View.VISIBLE);
		}
		// 单选题
		if (index < singleChoiceQuestions.size()) {
			// Single choice covers global indexes 0 to size-1 and needs no offset; only this type
			// renders its text as HTML, with a number prefix and inline images from imageGetter.
			typeView.setText("单项选择题");
			currentOptions = new ArrayList();
			questionView.setText(Html.fromHtml( (index + 1) + "、" + ((Question)singleChoiceQuestions.get(index)).getQuestion(), imageGetter, null));
			currentOptions.add("A. " + ((Question) singleChoiceQuestions.get(index)).getOptionA());
			currentOptions.add("B. " + ((Question) singleChoiceQuestions.get(index)).getOptionB());
			currentOptions.add("C. " + ((Question) singleChoiceQuestions.get(index)).getOptionC());
			currentOptions.add("D. " + ((Question) singleChoiceQuestions.get(index)).getOptionD());
			// Dropping the checkbox adapter makes the next multiple-choice question build a new
			// one and attach it, because the list view will then hold the single-answer adapter
			// instead.
			if (multiChoiceAdapter != null) {
				multiChoiceAdapter = null;
			}
			// A null field means the list view does not hold this adapter, so a new one is created
			// and attached; otherwise the attached one just gets the new items.
			if (choiceAdapter == null) {
				choiceAdapter = new CollectDetailAdapter(this);
				choiceAdapter.setItems(currentOptions);
				optionsListView.setAdapter(choiceAdapter);
			} else {
				choiceAdapter.setItems(currentOptions);
				choiceAdapter.notifyDataSetChanged();
			}
			// Restores an earlier pick: if savedAnswers has option 2 for this index,
			// selectedAnswers becomes {2=100} and the adapter redraws with C marked.
			selectedAnswers.clear();
			if (savedAnswers.get(index) != null) {
				int durAnswer = (Integer) savedAnswers.get(index);
				selectedAnswers.put(durAnswer, 100);
				choiceAdapter.notifyDataSetChanged();
			}
			// A fresh listener per question carries the global index that a click should record
			// against.
			optionsListView.setOnItemClickListener(new CollectSingleChoiceItemClickListener(this, index));
		} else {
			if (index < singleChoiceQuestions.size() + multiChoiceQuestions.size()) {
				// 多选题
				typeView.setText("多项选择题");
				currentOptions = new ArrayList();
				// Example: with 3 single-choice questions, global index 4 gives typeIndex 1, the
				// second multiple-choice question.
				typeIndex = index - singleChoiceQuestions.size();
				questionView.setText(multiChoiceQuestions.get(typeIndex).getQuestion());
				currentOptions.add("A. " + multiChoiceQuestions.get(typeIndex).getOptionA());
				currentOptions.add("B. " + multiChoiceQuestions.get(typeIndex).getOptionB());
				currentOptions.add("C. " + multiChoiceQuestions.get(typeIndex).getOptionC());
				currentOptions.add("D. " + multiChoiceQuestions.get(typeIndex).getOptionD());
				if (choiceAdapter != null) {
					choiceAdapter = null;
				}
				if (multiChoiceAdapter == null) {
					multiChoiceAdapter = new CheckBoxListAdapter(this);
					multiChoiceAdapter.setItems(currentOptions);
					optionsListView.setAdapter(multiChoiceAdapter);
				} else {
					multiChoiceAdapter.setItems(currentOptions);
					multiChoiceAdapter.notifyDataSetChanged();
				}
				// Clearing all four states first keeps ticks from the previously shown question
				// from carrying over into this one.
				for (int i = 0; i < currentOptions.size(); i++) {
					CheckBoxListAdapter.getCheckedStates().put(i, false);
				}
				multiChoiceAdapter.notifyDataSetChanged();
				if (savedMultiAnswers.get(index) != null) {
					HashMap durMultiAnswer = (HashMap) savedMultiAnswers.get(index);
					for (int i = 0; i < currentOptions.size(); i++) {
						// Only entries equal to 100 count as ticked; missing or other values leave
						// the box unchecked.
						if (durMultiAnswer.get(i) != null
								&& (Integer) durMultiAnswer.get(i) == 100) {
							CheckBoxListAdapter.getCheckedStates().put(i, true);
						}
					}
					multiChoiceAdapter.notifyDataSetChanged();
				}
				optionsListView.setOnItemClickListener(new CollectMultiChoiceItemClickListener(this, index));
			} else {
				if (index < singleChoiceQuestions.size() + multiChoiceQuestions.size()
						+ judgeQuestions.size()) {
					// 判断题
					typeView.setText("判断题");
					// The judgement type reuses the single-answer adapter, so only the checkbox
					// adapter is dropped here.
					if (multiChoiceAdapter != null) {
						multiChoiceAdapter = null;
					}
					currentOptions = new ArrayList();
					typeIndex = index - singleChoiceQuestions.size() - multiChoiceQuestions.size();
					questionView.setText(((Question) judgeQuestions.get(typeIndex)).getQuestion());
					// Judgement questions show only options A and B.
					currentOptions.add("A. " + ((Question) judgeQuestions.get(typeIndex)).getOptionA());
					currentOptions.add("B. " + ((Question) judgeQuestions.get(typeIndex)).getOptionB());
					if (choiceAdapter == null) {
						choiceAdapter = new CollectDetailAdapter(this);
						choiceAdapter.setItems(currentOptions);
						optionsListView.setAdapter(choiceAdapter);
					} else {
						choiceAdapter.setItems(currentOptions);
						choiceAdapter.notifyDataSetChanged();
					}
					selectedAnswers.clear();
					if (savedAnswers.get(index) != null) {
						int durAnswer = (Integer) savedAnswers.get(index);
						selectedAnswers.put(durAnswer, 100);
						choiceAdapter.notifyDataSetChanged();
					} else {
						selectedAnswers.clear();
					}
					optionsListView.setOnItemClickListener(new CollectJudgeItemClickListener(this, index));
				} else {
					if (index < singleChoiceQuestions.size() + multiChoiceQuestions.size()
							+ judgeQuestions.size() + fillBlankQuestions.size()) {
						// 填空题

						typeView.setText("填空题");
						// Fill-blank, program analysis and program design have no options: only
						// the text is shown, the options list is hidden, and no new item listener
						// is installed.
						typeIndex = index - singleChoiceQuestions.size() - multiChoiceQuestions.size()
								- judgeQuestions.size();
						questionView.setText(((Question) fillBlankQuestions.get(typeIndex)).getQuestion());
						// Dropping the single-answer adapter makes the next single-choice or
						// judgement question create and attach a new one.
						if (choiceAdapter != null) {
							choiceAdapter = null;
						}
						if (optionsListView.getVisibility() != View.GONE) {
							optionsListView.setVisibility(View.GONE);
						}

					} else {
						if (index < singleChoiceQuestions.size() + multiChoiceQuestions.size()
								+ judgeQuestions.size() + fillBlankQuestions.size()
								+ programAnalysisQuestions.size()) {
							// 程序分析题
							typeView.setText("程序分析题");
							typeIndex = index - singleChoiceQuestions.size()
									- multiChoiceQuestions.size() - judgeQuestions.size()
									- fillBlankQuestions.size();
							questionView.setText(((Question) programAnalysisQuestions.get(typeIndex)).getQuestion());
							if (choiceAdapter != null) {
								choiceAdapter = null;
							}
							if (optionsListView.getVisibility() != View.GONE) {
								optionsListView.setVisibility(View.GONE);
							}
						} else {
							// The last section needs no explicit sum because it runs to the end of
							// allQuestions.
							if (index < allQuestions.size()) {
								// 程序设计题
								typeView.setText("程序设计题");

								typeIndex = index - singleChoiceQuestions.size()
										- multiChoiceQuestions.size() - judgeQuestions.size()
										- fillBlankQuestions.size() - programAnalysisQuestions.size();
								questionView.setText(((Question) programDesignQuestions.get(typeIndex)).getQuestion());
								if (choiceAdapter != null) {
									choiceAdapter = null;
								}
								if (optionsListView.getVisibility() != View.GONE) {
									optionsListView.setVisibility(View.GONE);
								}
							}
						}
					}
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collect_detail);
		// 收藏的题目列表，每个Map的value为题目的json字符串
		collectedList = (List) getIntent().getSerializableExtra("list");
		// 每个Map的key为字符串，value为布尔值
		markerList = (List) getIntent().getSerializableExtra("list2");
		markerMap = new HashMap();
		// initViews must run before the title is set and the questions are loaded, since it looks
		// up the views and creates the empty lists filled below.
		initViews();
		examTitle = getIntent().getStringExtra("examtime");
		titleView.setText(examTitle);
		// Must be opened before updateCollectButton, which reads the collected flag from it.
		collectPrefs = getSharedPreferences("collectData", MODE_PRIVATE);

		Gson gson = new Gson();
		int i = 0;
		// Every entry of every passed map becomes one question, in iteration order; i always
		// equals the current size, so add(i, …) appends.
		for (Map map : (List<Map>) collectedList) {
			for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext();) {
				Map.Entry entry = (Map.Entry) iterator.next();
				allQuestions.add(i, gson.fromJson((String) entry.getValue(), Question.class));
				i++;
			}
		}
		// Flattens the second passed list of maps into markerMap; a later map's key overwrites an
		// earlier one's.
		for (Iterator mapIterator = markerList.iterator(); mapIterator.hasNext();) {
			Map map = (Map) mapIterator.next();
			for (Iterator entryIterator = map.entrySet().iterator(); entryIterator.hasNext();) {
				Map.Entry entry = (Map.Entry) entryIterator.next();
				markerMap.put(entry.getKey(), entry.getValue());
			}
		}
		// 按题型排序，使allQuestions的下标与各题型列表依次相连的下标一致
		Collections.sort(allQuestions, Comparator.comparing(Question::getTypeId));
		// A question with a type code outside "1" to "6" stays in allQuestions but joins no
		// section.
		for (Iterator iterator = allQuestions.iterator(); iterator.hasNext();) {
			Question question = (Question) iterator.next();
			if ("1".equals(question.getTypeId())) {
				singleChoiceQuestions.add(question);
			}
			if ("2".equals(question.getTypeId())) {
				multiChoiceQuestions.add(question);
			}
			if ("3".equals(question.getTypeId())) {
				judgeQuestions.add(question);
			}
			if ("4".equals(question.getTypeId())) {
				fillBlankQuestions.add(question);
			}
			if ("5".equals(question.getTypeId())) {
				programAnalysisQuestions.add(question);
			}
			if ("6".equals(question.getTypeId())) {
				programDesignQuestions.add(question);
			}
		}

		// Requires at least one collected question, since get(0) on an empty allQuestions throws
		// IndexOutOfBoundsException.
		updateCollectButton();
		showQuestion(0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles the return from a screen started with request code 100; result code 20 carries
		// the chosen global index under "position", defaulting to 0.
		switch (requestCode) {
		case 100:
			if (20 == resultCode) {
				// Hides the answer views left from the previous question before jumping.
				if (myResultView.getVisibility() != View.GONE) {
					myResultView.setVisibility(View.GONE);
				}
				if (resultView.getVisibility() != View.GONE) {
					resultView.setVisibility(View.GONE);
				}
				int index = data.getIntExtra("position", 0);
				showQuestion(index);
				// currentIndex is updated before updateCollectButton, which reads it to pick the
				// question whose flag is shown.
				currentIndex = index;
				updateCollectButton();
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
