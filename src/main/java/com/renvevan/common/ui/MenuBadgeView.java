/*
 * Text view that shows a side-menu badge, or hides itself when given null.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MenuBadgeView extends AppCompatTextView {

    public MenuBadgeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBadge(@Nullable SideMenuBadge badge) {
        setVisibility(badge == null ? GONE : VISIBLE);
        if (badge == null) return;

        // The accent colour tints the badge background, and the badge's background colour is used
        // for the text.
        setText(badge.textRes);
        setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(badge.accentColorRes)));
        setTextColor(getContext().getColor(badge.backgroundColorRes));
    }
}
