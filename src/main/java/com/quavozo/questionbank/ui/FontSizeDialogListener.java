/*
 * Handles the confirm button of the font-size dialog on the settings screen. It reads the index
 * chosen in the dialog, stores a pixel size under "textsize" and a label under "text" through the
 * application singleton, and shows that label in the settings row.
 */
package com.quavozo.questionbank.ui;

import android.content.DialogInterface;

import com.quavozo.questionbank.api.SudaApplication;

class FontSizeDialogListener implements DialogInterface.OnClickListener {
	final SettingActivity activity;
	FontSizeDialogListener(SettingActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The index is read at click time from the dialog the activity holds. The four separate
		// ifs act as a switch, since at most one of them can match.
		int index = this.activity.fontSizeDialog.getFontSizeIndex();
		// Indexes 0–3 map to 54, 45, 36 and 27, steps of 9, stored as pixels as MistakeOptionAdapter
		// applies "textsize". Any other index changes nothing.
		if (index == 0) {
			SudaApplication.getInstance().writeInt("textsize", 54);
			SudaApplication.getInstance().writeString("text", "特大号");
			this.activity.fontTextView.setText("特大号");
		}
		if (index == 1) {
			SudaApplication.getInstance().writeInt("textsize", 45);
			SudaApplication.getInstance().writeString("text", "大号");
			this.activity.fontTextView.setText("大号");
		}
		if (index == 2) {
			SudaApplication.getInstance().writeInt("textsize", 36);
			SudaApplication.getInstance().writeString("text", "中号");
			this.activity.fontTextView.setText("中号");
		}
		if (index == 3) {
			SudaApplication.getInstance().writeInt("textsize", 27);
			SudaApplication.getInstance().writeString("text", "小号");
			this.activity.fontTextView.setText("小号");
		}
		
	}

}
