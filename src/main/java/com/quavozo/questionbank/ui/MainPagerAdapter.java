/*
 * Feeds the main screen's ViewPager from the activity's fragments list: page n is
 * fragments.get(n), and the page count follows the list size each time it is asked.
 */
package com.quavozo.questionbank.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class MainPagerAdapter extends FragmentPagerAdapter {
	final MainActivity activity;
	public MainPagerAdapter(MainActivity activity, FragmentManager fm) {
		super(fm);
		this.activity=activity;
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) this.activity.fragments.get(position);
	}

	@Override
	public int getCount() {
		return this.activity.fragments.size();
	}

}
