/*
 * Finds a drawer row's icon and label views once, when built from an inflated drawer_order_item
 * view, and keeps a reference to the owning adapter.
 */
package com.quavozo.questionbank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavozo.questionbank.R;

public class DrawerOrderViewHolder {


    final DrawerOrderAdapter adapter;
    ImageView iconView;
    TextView labelView;

    public DrawerOrderViewHolder(DrawerOrderAdapter adapter, View v) {
        this.adapter = adapter;
        iconView = (ImageView) v.findViewById(R.id.iv_item);
        labelView = (TextView) v.findViewById(R.id.tv_item);
    }

}
