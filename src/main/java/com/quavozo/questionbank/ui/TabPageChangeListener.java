/*
 * Keeps the main screen's tab header in step with the pager. On each page selection it slides the
 * cursor from the last tab's slot to the new one and colours the selected tab blue and the other
 * black. Only pages 0 and 1 change colours.
 */
package com.quavozo.questionbank.ui;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final MainActivity activity;
	int offset;
	TabPageChangeListener(MainActivity activity){
		this.activity = activity;
		// One slot is the tab text width plus the cursor margin on both sides, computed once, so
		// cursorOffset and textMeasure must be set first. For example, a margin of 20 and text of
		// 60 give 100, so page 1 sits 100 px right of page 0.
		offset = activity.cursorOffset * 2 + activity.textMeasure;
	}
	@Override
	public void onPageSelected(int position) {
		//页面切换后，移动tab下方的光标
		Animation tabAnimation = new TranslateAnimation(this.offset
				* this.activity.lastTab, this.offset * position, 0, 0);
		// lastTab is updated only after it has been read as the start point, so each slide begins
		// where the previous one ended; setFillAfter keeps the cursor there.
		this.activity.lastTab = position;
		tabAnimation.setFillAfter(true);
		tabAnimation.setDuration(300);
		this.activity.cursorView.startAnimation(tabAnimation);
		// 更新tab颜色
		if (position == 0) {
			this.activity.tabOne.setTextColor(Color.parseColor("#2894FF"));
			this.activity.tabTwo
					.setTextColor(Color.parseColor("#000000"));
		}
		if (position == 1) {
			this.activity.tabOne.setTextColor(Color.parseColor("#000000"));
			this.activity.tabTwo
					.setTextColor(Color.parseColor("#2894FF"));
		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

}
