/*
 * Keeps one C language exam group open at a time. When a group expands, each other index below the
 * adapter's group count is collapsed on the fragment's list.
 */
package com.quavozo.questionbank.ui;

import android.widget.ExpandableListView;

class CLanguageGroupExpandListener implements ExpandableListView.OnGroupExpandListener{

	final ExamBankFragment fragment;
	CLanguageGroupExpandListener(ExamBankFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onGroupExpand(int groupPosition) {
		//该方法实现ExpantableListView实现类似“一段时间只能展开一个分组”的功能
        for (int j = 0; j < fragment.adapter.getGroupCount(); j++)
        {
			if (groupPosition != j) 
			{
				// 折叠其他分组
				fragment.expandableListView.collapseGroup(j);
			}
        }
	}

}
