/*
 * Each tab header gets its own instance holding its page index; a click moves the main ViewPager
 * to that page.
 */
package com.quavozo.questionbank.ui;

import android.view.View;

class PageTabClickListener implements View.OnClickListener {
	final MainActivity activity;
	int index = 0;
	public PageTabClickListener(MainActivity activity, int i) {
		this.activity=activity;
		index = i;
	}

	@Override
	public void onClick(View view) {
		//监听tab点击，通知viewpager滚动
		this.activity.pager.setCurrentItem(index);
	}

}
