/*
 * Shows a row of page dots between two arrows and tracks which dot is active. setupDots stores the
 * listener and builds the dots. Each arrow click then moves position by one with wrap-around,
 * repaints the dots through setActive and reports the new index to the listener. position and
 * lastPosition are shared by both arrow handlers and reset by setupDots. Before setupDots runs
 * both are 0, so the arrows keep position at 0 and no listener is called.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.ViewUtils3;

public class DotsView extends LinearLayout {
    @Bind(R.id.layout_dots)
    ViewGroup layoutDots;

    private OnPositionSelectedListener listener;
    private int position = 0;
    /**
     * Index of the last dot, size - 1, set by setupDots; the arrows wrap around at it.
     */
    private int lastPosition = 0;

    public DotsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_dots_view, this, true);
        ButterKnife.bind(this, this);

    }

    /**
     * Rebuilds every dot with only the first one active. The stored position is reset to the first dot.
     */
    public void setupDots(int size, OnPositionSelectedListener listener) {
        this.listener = listener;
        lastPosition = size - 1;
        position = 0;
        // Old dots are dropped before the new ones are added, so calling this again replaces the
        // row rather than extending it.
        layoutDots.removeAllViews();

        for (int i = 0; i < size; i++) {
            View dot = new View(layoutDots.getContext());
            layoutDots.addView(dot);
            ViewUtils3.setWidth(dot, 8);
            ViewUtils3.setHeight(dot, 8);
            ViewUtils3.setMargins(dot, ViewUtils3.dpToPx(4), 0, ViewUtils3.dpToPx(4), 0);

            if (i == 0) {
                dot.setBackground(FbApplication.getDataController().getDrawableById(R.drawable.bg_pager_dots_active));
            } else {
                dot.setBackground(FbApplication.getDataController().getDrawableById(R.drawable.bg_pager_dots_inactive));
            }
        }
    }

    @OnClick(R.id.view_scroll_left)
    void onLeftArrow() {
        // With 3 dots, lastPosition is 2: left from 0 wraps to 2, and right from 2 wraps back to
        // 0.
        if (position > 0) {
            position--;
        } else {
            position = lastPosition;
        }
        setActive(position);
        if (listener != null) {
            listener.onPositionSelected(position);
        }
    }

    @OnClick(R.id.view_scroll_right)
    void onRightArrow() {
        if (position < lastPosition) {
            position++;
        } else {
            position = 0;
        }
        setActive(position);
        if (listener != null) {
            listener.onPositionSelected(position);
        }
    }

    /**
     * Repaints each dot, active at index position and inactive elsewhere. It leaves the stored
     * position field unchanged, so the arrows keep stepping from their own index.
     */
    public void setActive(int position) {
        if (layoutDots.getChildCount() >= position) {
            for (int i = 0; i < layoutDots.getChildCount(); i++) {
                if (i == position) {
                    layoutDots.getChildAt(i).setBackground(FbApplication.getDataController().getDrawableById(R.drawable.bg_pager_dots_active));
                } else {
                    layoutDots.getChildAt(i).setBackground(FbApplication.getDataController().getDrawableById(R.drawable.bg_pager_dots_inactive));
                }
            }
        }
    }

    public interface OnPositionSelectedListener {
        void onPositionSelected(int newPosition);
    }
}
