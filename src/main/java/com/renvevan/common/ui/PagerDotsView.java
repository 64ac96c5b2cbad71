/*
 * Shows a row of four page-indicator dots in the inflated layout and marks one of them as current.
 * setActive goes through every dot on each call, so each call fully replaces the previous state.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.ViewUtils3;

public class PagerDotsView extends LinearLayout {

    /**
     * The order gives the page index: the dot at position i here is the one setActive(i)
     * highlights.
     */
    private static final int[] dotIds = new int[]{
            R.id.view_1,
            R.id.view_2,
            R.id.view_3,
            R.id.view_4,
    };

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    public PagerDotsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_pager_dots, this, true);
        ButterKnife.bind(this, this);
    }

    public void setActive(int number) {
        for (int i = 0; i < dotIds.length; i++) {
            // The matching dot gets size 29 and the active background, and all others get size 4
            // and the inactive one. A number outside 0 to 3 leaves every dot inactive.
            if (i == number) {
                ViewUtils3.setSize(layoutMain.findViewById(dotIds[i]), 29);
                layoutMain.findViewById(dotIds[i]).setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_pager_dots_active));
            } else {
                ViewUtils3.setSize(layoutMain.findViewById(dotIds[i]), 4);
                layoutMain.findViewById(dotIds[i]).setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_pager_dots_inactive));
            }
        }
    }
}
