/*
 * Adapts the parallel per-paper arrays to an expandable list. Each group is a paper row, and its
 * one empty child holds two buttons. setData must run before the list queries the adapter, since
 * every count and view reads the arrays it stores. examType 1 or 2 picks the icon and which
 * listener pair the buttons get, and those listeners reach back through the fragment field to load
 * questions and start the exam.
 */
package com.quavozo.questionbank.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavozo.questionbank.R;

/**
 * Exam题库片段试题库界面列表适配器
 */
public class ExamExpandableAdapter extends BaseExpandableListAdapter {
	/**
	 * Package-visible so the button listeners can read the paper title for the examtime extra.
	 */
	String[] groupTitles;
	private String[] averageScores;
	private String[] questionCounts;
	private String[][] childLabels;
	private String[] difficulties;
	/**
	 * 1 means C language and 2 means Access. Any other value leaves the icon unset and the buttons
	 * without listeners.
	 */
	private int examType;
    final ExamBankFragment fragment;
	//构造方法，传递fragment对象
	public ExamExpandableAdapter(ExamBankFragment examBankFragment) {
		this.fragment = examBankFragment;
	}

	/**
	 * 设置列表数据
	 */
	public void setData(String[] groupTitles, String[][] childLabels, int examType,
			String[] counts, String[] scores, String[] difficulties) {
		// getGroupCount uses only groupTitles' length, so the counts, scores and difficulties
		// arrays must be at least as long or getGroupView goes out of bounds.
		this.groupTitles = groupTitles;
		this.childLabels = childLabels;
		this.questionCounts = counts;
		this.averageScores = scores;
		this.difficulties = difficulties;
		this.examType=examType;
	}

	/* 以下都是与分组（父条目）相关的 */
	@Override
	public boolean hasStableIds() {
		return true;// 表示组和子元素的ID是否能唯一表示自己，以便让其它程序知道它们原来的地方。本例返回true。
	}

	@Override
	public int getGroupCount() {
		return groupTitles.length;// 返回分组的数目
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupTitles[groupPosition];// 返回分组在给定位置的数据
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;// 返回给定组的ID。这个组ID必须是唯一的
	}

	/**
	 * A new row is inflated on every call and convertView is ignored, so no state from another
	 * group is carried over.
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// 显示分组。groupPosition代表当前分组的位置索引，isExpand表示是否展开该分组
		View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.exam_group, null);
		TextView tv = (TextView) v.findViewById(R.id.group_tv);
		TextView totalScores = (TextView) v.findViewById(R.id.tv_total);
		TextView avgScores = (TextView) v.findViewById(R.id.tv_avg);
		TextView tv_level = (TextView) v.findViewById(R.id.tv_level);
		ImageView iv = (ImageView) v.findViewById(R.id.group_iv);
		ImageView iv_arrow = (ImageView) v.findViewById(R.id.group_arrow);
		totalScores.setText("做题数 : " + questionCounts[groupPosition]);
		avgScores.setText("平均得分 : " + averageScores[groupPosition]);
		tv_level.setText("难易度 : " + difficulties[groupPosition]);
		if (examType==1) {
			iv.setBackgroundResource(R.drawable.c);
		}else if (examType==2) {
			iv.setBackgroundResource(R.drawable.a);
		}
		tv.setText(getGroup(groupPosition).toString());
		// The arrow points down when expanded and right when collapsed. Because the expand
		// listeners collapse the others, at most one row shows the down arrow.
		if (isExpanded)// 展开的分组
		{
			iv_arrow.setBackgroundResource(R.drawable.down);
		} else
		// 折叠的分组
		{
			iv_arrow.setBackgroundResource(R.drawable.right);
		}
		return v;
	}

	/* 以下都是与组下面的条目相关的 */
	@Override
	public int getChildrenCount(int groupPosition) {
		// Each childLabels entry holds one element, so each group has exactly one child row.
		return childLabels[groupPosition].length;// 返回给定组中的子元素数
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childLabels[groupPosition][childPosition];// 返回给定组中的子元素
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;// 返回给定组中的子元素ID
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * btn1 gets the start listener (no limit extra) and btn2 the limited listener (limit 1). Both
	 * receive groupPosition, so group 2 loads paper 3.
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// 显示组下面的子条目项（其实就是我们组要展开的内容）。groupPosition表示所属组的组位置，childPosition代表其在组中的位置
		View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.exam_child, null);
		// 为按钮设置点击事件
		Button btn1 = (Button) v.findViewById(R.id.btn1);
		Button btn2 = (Button) v.findViewById(R.id.btn2);
		if (examType==1) {
			btn1.setOnClickListener(new CLanguageExamStartListener(this, groupPosition));
			btn2.setOnClickListener(new CLanguageExamLimitedListener(this, groupPosition));
		}else if (examType==2) {
			btn1.setOnClickListener(new AccessExamStartListener(this, groupPosition));
			btn2.setOnClickListener(new AccessExamLimitedListener(this, groupPosition));
		}
		return v;
	}

}
