package com.quavozo.questionbank.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.n;
import android.support.v4.app.t;

/**
 * Pages and their count come straight from activity.fragments, in list order. Every entry must be
 * a Fragment.
 */
class MainPagerAdapter extends t {
	final MainActivity activity;
	public MainPagerAdapter(MainActivity activity, n fm) {
		super(fm);
		this.activity=activity;
	}

	@Override
	public Fragment a(int position) {
		return (Fragment) this.activity.fragments.get(position);
	}

	@Override
	public int b() {
		return this.activity.fragments.size();
	}

}
