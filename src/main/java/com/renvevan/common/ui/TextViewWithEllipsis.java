package com.renvevan.common.ui;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewWithEllipsis extends AppCompatTextView {
    private EllipsisChangedListener ellipsisListener;
    private boolean ellipsized;

    public TextViewWithEllipsis(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
        // Reset on every pass so a layout that now fits clears the flag; with no layout yet, false
        // is reported.
        ellipsized = false;
        Layout layout = getLayout();
        if (null != layout) {
            // Text counts as ellipsized when it needs more lines than allowed
            int lineCount = layout.getLineCount();
            getMaxLines();
            if (lineCount > getMaxLines())
                ellipsized = true;
        }
        // Fires after every layout, not only when the value changes, so listeners can receive the
        // same value repeatedly.
        if (null != ellipsisListener)
            ellipsisListener.onEllipsisChanged(ellipsized);
    }

    public void setEllipsisChangedListener(EllipsisChangedListener listener) {
        ellipsisListener = listener;
    }

    public interface EllipsisChangedListener {
        public void onEllipsisChanged(boolean ellipsized);
    }
}
