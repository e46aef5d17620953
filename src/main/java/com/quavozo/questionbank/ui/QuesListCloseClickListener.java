/*
 * Handles the close label on the question list. In examlist mode it finishes with a slide-down
 * exit; in examfinish mode it starts MainActivity and then finishes.
 */
package com.quavozo.questionbank.ui;

import android.content.Intent;
import android.view.View;

import com.quavozo.questionbank.R;

class QuesListCloseClickListener implements View.OnClickListener{

	final ExamQuesListActivity activity;
	QuesListCloseClickListener(ExamQuesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_close:
			// Any other listMode, including null, does nothing.
			if ("examlist".equals(activity.listMode)) {
				activity.finish();
				// Called straight after finish so the custom animation replaces the default exit.
				activity.overridePendingTransition(R.anim.keep_slient,
						R.anim.out_from_down);
			}
			if ("examfinish".equals(activity.listMode)) {
				Intent intent = new Intent(activity, MainActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
			break;
		}
	}

}
