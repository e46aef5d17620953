/*
 * Supplies drawables for images in ExamActivity's HTML text, mapping each source name to a
 * resource id through CommonUtils.getResourceId.
 */
package com.quavozo.questionbank.ui;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.quavozo.questionbank.util.CommonUtils;

class ExamImageGetter implements Html.ImageGetter {
    final ExamActivity activity;

    ExamImageGetter(ExamActivity base) {
        activity = base;
    }

    @Override
    public Drawable getDrawable(String source) {
        int id = CommonUtils.getResourceId(source);
        Drawable d = activity.getResources().getDrawable(id);
        // Bounds must be set before the drawable can be drawn; using the intrinsic size shows the
        // image unscaled.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());

        return d;
    }
}
