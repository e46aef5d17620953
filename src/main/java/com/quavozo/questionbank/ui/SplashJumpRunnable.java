/*
 * When run, opens the main screen and finishes the splash activity, so Back does not lead back to
 * it.
 */
package com.quavozo.questionbank.ui;

import android.content.Intent;

class SplashJumpRunnable implements Runnable {
	final SplashActivity activity;
	SplashJumpRunnable(SplashActivity activity){
		this.activity=activity;
	}
	@Override
	public void run() {
		Intent intent = new Intent(activity, MainActivity.class);
		this.activity.startActivity(intent);
		this.activity.finish();
	}

}
