/*
 * Supplies images to Html on the mistake-detail screen. Each img src is mapped to a drawable
 * resource id, loaded from the activity's resources and given its intrinsic size as bounds so it
 * draws at full size.
 */
package com.quavozo.questionbank.ui;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.quavozo.questionbank.util.CommonUtils;

class MistakeImageGetter implements Html.ImageGetter {
	private final MistakeDetailActivity activity;
	
	MistakeImageGetter(MistakeDetailActivity activity) {
		this.activity=activity;
	}

	@Override
	public Drawable getDrawable(String src) {
		int id = CommonUtils.getResourceId(src);
		Drawable drawable = activity.getResources().getDrawable(id);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		return drawable;
	}

}
