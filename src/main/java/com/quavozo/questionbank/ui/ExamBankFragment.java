/*
 * Shows exam papers as an expandable list and loads a paper's questions from a SQLite file.
 * onCreateView copies the bundled exambank.db to /sdcard/, shows a toast if the file is absent,
 * and shows the C language set. showAccessExams and showCLanguageExams each rebuild the parallel
 * title, count, score and difficulty arrays, then attach a new adapter and a matching expand
 * listener. Row listeners call loadQuestions, which queries the file and parses the stored exam
 * string, and they store the result in questions before starting the exam screen.
 */
package com.quavozo.questionbank.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.quavozo.questionbank.R;
import com.quavozo.questionbank.api.DatabaseOpener;
import com.quavozo.questionbank.util.CommonUtils;
import com.quavozo.questionbank.util.QuestionParser;

import java.io.File;
import java.util.ArrayList;

public class ExamBankFragment extends Fragment {
	private String[] groupTitles;
	private String[][] childLabels;
	private String[] questionCounts;
	private String[] averageScores;
	private String[] difficulties;
	/**
	 * Shared with the row listeners, which overwrite it with each loaded paper before passing it
	 * to ExamActivity.
	 */
	ArrayList questions = new ArrayList();
	/**
	 * Package-visible so the group expand listeners can read the group count and collapse groups.
	 */
	ExamExpandableAdapter adapter;
	ExpandableListView expandableListView;
	private SQLiteDatabase database;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView=inflater.inflate(R.layout.exam_fragment, null);
		expandableListView=(ExpandableListView) rootView.findViewById(R.id.list);
		// The copy runs before the existence check, so the check reports whether a file ended up
		// there. The list is shown even when it did not.
		CommonUtils.copyAssetFile(getActivity(), "/sdcard/", "exambank.db");
		boolean availability = isDatabaseAvailable();
		if (!availability) {
			Toast.makeText(getActivity(), "数据库导入失败", Toast.LENGTH_SHORT).show();
		}
		showCLanguageExams();
		return rootView;
	}
	/**
	 * 数据库查询(根据传入的类型和试卷编号查询)
	 */
	public String queryExamString(int type, int real_id) {
		// 存储查询出来的字符串
		String result = "";
		// Each query opens a new connection and closes it before returning, so no connection
		// outlives the call.
		database = DatabaseOpener.openDatabase("/sdcard/exambank.db");
		if (database.isOpen()) {
			// The type argument is matched against _id, while type is fixed to 1. With type 0 and
			// real_id 3 the SQL reads "... where _id=0 and type=1 and real_id=3". Only the first
			// row's examstr is read, and with no row the empty string is returned.
			Cursor cursor = database.rawQuery(
					"select examstr from exam_bank where _id=" + type
							+ " and type=1" + " and real_id=" + real_id, null);
			if (cursor.moveToFirst()) {
				result = cursor.getString(0);
			}
			if (cursor != null) {
				cursor.close();
			}
		}
		if (database != null) {
			database.close();
		}
		return result;
	}

	/**
	 * Checks only that the file exists, not that it opens or holds the exam_bank table.
	 */
	public boolean isDatabaseAvailable() {
		File file = new File("/sdcard/exambank.db");
		return file.exists();

	}
	/**
	 * 传入考试类型和试卷编号，解析试题后返回
	 */
	ArrayList loadQuestions(int type, int real_id) {
		// An empty string from a missed query still reaches the parser. Any exception it throws is
		// printed and an empty list is returned instead.
		String examString = queryExamString(type, real_id);
		ArrayList questions = new ArrayList();
		try {
			questions = QuestionParser.parseQuestions(examString, questions);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return questions;
	}
	//展示access考试
	public void showAccessExams(){
		if (adapter != null) {
			adapter = null;
		}
		//试题名称
		groupTitles = new String[] {  "2012年9月二级Access真题",
				"2012年3月二级Access真题", "2011年9月二级Access真题",
				"2011年3月二级Access真题", "2010年9月二级Access真题",
				"2010年3月二级Access真题" };
		//父条目包含的子条目
		childLabels = new String[][] { { "" }, { "" }, { "" }, { "" }, { "" },
				{ "" } };
		//每套试卷的试题量
		questionCounts = new String[] { "433", "402", "359", "362", "296",
				"380" };
		//每套试卷的平均得分
		averageScores = new String[] { "26", "24", "29", "30", "28", "26" };
		//每套试卷的难易度
		difficulties = new String[] { "中", "难", "中", "易", "中", "中" };
		//产生适配器
		adapter = new ExamExpandableAdapter(this);
		// Exam type 2 makes the adapter draw the Access icon and give the child buttons the Access
		// listeners.
		adapter.setData(groupTitles, childLabels, 2, questionCounts, averageScores, difficulties);
		expandableListView.setAdapter(adapter);
		expandableListView.setOnGroupExpandListener(new AccessGroupExpandListener(this));
	}
	//展示C语言的考试
	public void showCLanguageExams(){
		if (adapter != null) {
			adapter = null;
		}
		groupTitles = new String[] { "2014年3月二级C语言真题", "2013年3月二级C语言真题",
				"2012年3月二级C语言真题", "2011年9月二级C语言真题", "2011年3月二级C语言真题",
				"2010年9月二级C语言真题", "2010年3月二级C语言真题" };
		// Each group gets one empty child row, which the adapter fills with the two exam buttons.
		childLabels = new String[][] { { "" }, { "" }, { "" }, { "" }, { "" },
				{ "" }, { "" }, { "" } };
		questionCounts = new String[] { "589", "165", "309", "347", "346", "489",
				"368" };
		averageScores = new String[] { "29", "6", "30", "31", "31", "33", "30" };
		difficulties = new String[] { "难", "易", "难", "中", "中", "易", "中" };
		adapter = new ExamExpandableAdapter(this);
		// Exam type 1 selects the C language icon and listeners.
		adapter.setData(groupTitles, childLabels, 1, questionCounts, averageScores, difficulties);
		expandableListView.setAdapter(adapter);
		expandableListView.setOnGroupExpandListener(new CLanguageGroupExpandListener(this));
	}
}
