/*
 * Supplies drawables for images in HTML rendered through Html.ImageGetter. The source name is
 * mapped to a resource id and loaded from the activity's resources.
 */
package com.quavozo.questionbank.ui;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.quavozo.questionbank.util.CommonUtils;

class CollectImageGetter implements Html.ImageGetter {

	private final CollectDetailActivity activity;

	CollectImageGetter(CollectDetailActivity collectDetailActivity) {
		this.activity = collectDetailActivity;
	}

	@Override
	public Drawable getDrawable(String source) {
		int id;
		id = CommonUtils.getResourceId(source);

		Drawable drawable = activity.getResources().getDrawable(id);
		// The drawable is given its intrinsic size; without bounds it would render with no size.
		drawable.setBounds(0, 0,
				drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		return drawable;
	}
}
