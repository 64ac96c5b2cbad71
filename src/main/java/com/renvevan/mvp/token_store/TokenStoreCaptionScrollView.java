package com.renvevan.mvp.token_store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Scroller for the card captions. Caption height is limited to a fixed line count rather than the measured
 * text, so scrolling is reserved for text that exceeds those four lines.
 */
public class TokenStoreCaptionScrollView extends ScrollView {

    private final int touchSlop;
    private float touchStartX;
    private float touchStartY;
    private float lastTouchY;
    /** 0 = undecided, 1 = vertical, 2 = horizontal. */
    private int gestureDirection;

    public TokenStoreCaptionScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Asks the parent to stop or resume intercepting touch events. */
    private void requestParentDisallow(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    /** Starts a new gesture; the parent is kept from intercepting only while the text can scroll. */
    private void recordTouchStart(MotionEvent event) {
        touchStartX = event.getX();
        touchStartY = event.getY();
        lastTouchY = touchStartY;
        gestureDirection = 0;
        // When the text fits, the parent may take the gesture from the start.
        requestParentDisallow(canScrollVertically(-1) || canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Also recorded here because the child may consume ACTION_DOWN, and then onTouchEvent
        // would not see it.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            recordTouchStart(event);
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first child must be a TextView. Example: line height 20 with padding 4 + 4 gives 88
        // px.
        TextView firstChild = (TextView) getChildAt(0);
        int fixedHeight = firstChild.getLineHeight() * 4
                + firstChild.getTotalPaddingTop() + firstChild.getTotalPaddingBottom();
        // At most four lines, bounded by the available height when one is given.
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(Math.min(fixedHeight, MeasureSpec.getSize(heightMeasureSpec)),
                        MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, childHeightSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                recordTouchStart(event);
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (gestureDirection == 0) {
                    float dx = Math.abs(event.getX() - touchStartX);
                    float dy = Math.abs(event.getY() - touchStartY);
                    // Inside the slop, the move is consumed without scrolling and the direction
                    // stays undecided.
                    if (Math.max(dx, dy) <= touchSlop) {
                        return true;
                    }
                    // Equal dx and dy count as horizontal.
                    gestureDirection = dy > dx ? 1 : 2;
                }
                if (gestureDirection == 2) {
                    // Horizontal gesture: let the parent take it over and don't scroll.
                    requestParentDisallow(false);
                    return false;
                }
                boolean handled = super.onTouchEvent(event);
                // lastTouchY moves only on vertical drags; the first delta is taken from the touch
                // start.
                float deltaY = event.getY() - lastTouchY;
                lastTouchY = event.getY();
                if (deltaY != 0) {
                    // Keep the parent out only while further scroll in the drag's direction is possible.
                    requestParentDisallow(canScrollVertically(deltaY > 0 ? -1 : 1));
                }
                return handled;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Every gesture ends by returning interception to the parent.
                requestParentDisallow(false);
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }
}
