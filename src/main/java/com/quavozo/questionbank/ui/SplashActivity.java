/*
 * Fades the splash layout from 0.1 to full opacity over 1000 ms and, on a Handler bound to the
 * current thread's looper, posts SplashJumpRunnable to run 3000 ms after onCreate.
 */
package com.quavozo.questionbank.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.quavozo.questionbank.R;

/**
 * 欢迎页
 * 
 */
public class SplashActivity extends Activity {
	private LinearLayout splashLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		splashLayout = (LinearLayout) findViewById(R.id.ll_splash);

		AlphaAnimation alpha = new AlphaAnimation(0.1F, 1.0F);
		alpha.setDuration(1000L);
		splashLayout.setAnimation(alpha);
		splashLayout.startAnimation(alpha);
		new Handler().postDelayed(new SplashJumpRunnable(this), 3000);
	}
}
