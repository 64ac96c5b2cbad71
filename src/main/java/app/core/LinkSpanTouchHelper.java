/*
 * Routes touches on a TextView to the ClickableSpan that starts where a CommentTagSpan starts.
 * Touches arrive by two paths: a shared LinkMovementMethod subclass handles touches on the text
 * itself, and a TouchDelegate installed on the parent also catches touches just outside the view.
 * Both paths pick the target with findSpanAt, which returns the nearest tag span inside a widened
 * hit area. Both fire it through dispatchClick. The delegate remembers the span pressed on DOWN
 * and clicks only if UP lands on that same span.
 */
package app.core;

import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

public final class LinkSpanTouchHelper {
    /**
     * One shared instance with no per-view state, so it can be set on any number of TextViews.
     */
    private static final MovementMethod movementMethod = new LinkMovementMethod() {
        @Override
        public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
            int actionMasked = motionEvent.getActionMasked();
            // DOWN and UP are both consumed over a tag span so the base class does not also handle
            // them; the click fires only on UP.
            if (actionMasked == MotionEvent.ACTION_DOWN || actionMasked == MotionEvent.ACTION_UP) {
                CommentTagSpan span = LinkSpanTouchHelper.findSpanAt(textView, motionEvent.getX(), motionEvent.getY());
                if (span != null) {
                    if (actionMasked == MotionEvent.ACTION_UP) {
                        LinkSpanTouchHelper.dispatchClick(textView, span);
                    }
                    return true;
                }
            }
            // MOVE, CANCEL and touches that miss every tag span fall through to the normal link
            // handling.
            return super.onTouchEvent(textView, spannable, motionEvent);
        }
    };

    static void dispatchClick(TextView textView, CommentTagSpan commentTagSpan) {
        clickSpan(textView, commentTagSpan);
    }

    static CommentTagSpan findSpanAt(TextView textView, float x, float y) {
        return findClosestSpan(textView, x, y);
    }

    /**
     * The empty bounds Rect passed to super is never consulted, because onTouchEvent is fully
     * overridden.
     */
    private static final class SpanTouchDelegate extends TouchDelegate {
        private final TextView textView;

        /**
         * The span hit on DOWN; it is null while no press is being tracked.
         */
        @Nullable
        private CommentTagSpan pressedSpan;

        SpanTouchDelegate(TextView textView) {
            super(new Rect(), textView);
            this.textView = textView;
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent) {
            // Events come in parent coordinates, so subtracting the view's left and top moves them
            // into the TextView's frame, e.g. parent x 130 with left 100 gives 30.
            float x = motionEvent.getX() - this.textView.getLeft();
            float y = motionEvent.getY() - this.textView.getTop();
            int actionMasked = motionEvent.getActionMasked();
            boolean handled = true;
            // Action codes 0 to 3 are DOWN, UP, MOVE and CANCEL; any other action is not consumed.
            if (actionMasked != 0) {
                if (actionMasked != 1) {
                    if (actionMasked != 2) {
                        if (actionMasked != 3) {
                            return false;
                        }
                        // CANCEL is consumed only if a press was being tracked, and the press is
                        // cleared either way.
                        if (this.pressedSpan == null) {
                            handled = false;
                        }
                        this.pressedSpan = null;
                        return handled;
                    }
                    // MOVE is consumed while a press is tracked, so the parent does not act on it
                    // mid-gesture.
                    return this.pressedSpan != null;
                }
                CommentTagSpan commentTagSpan = this.pressedSpan;
                this.pressedSpan = null;
                // Sliding onto another span, or off all spans, ends the press without a click, but
                // the UP is still consumed.
                if (commentTagSpan != null && LinkSpanTouchHelper.findSpanAt(this.textView, x, y) == commentTagSpan) {
                    LinkSpanTouchHelper.dispatchClick(this.textView, commentTagSpan);
                }
                return commentTagSpan != null;
            }
            // A hidden view never starts a press.
            this.pressedSpan = !this.textView.isShown() ? null : LinkSpanTouchHelper.findSpanAt(this.textView, x, y);
            return this.pressedSpan != null;
        }
    }

    private static void clickSpan(TextView textView, CommentTagSpan commentTagSpan) {
        CharSequence text = textView.getText();
        if (text instanceof Spanned) {
            ClickableSpan clickableSpan = findClickableSpan((Spanned) text, commentTagSpan);
            if (clickableSpan != null) {
                clickableSpan.onClick(textView);
            }
        }
    }

    /**
     * Replaces any existing delegate on the parent; the TextView must already have a parent View.
     */
    public static void installTouchDelegate(TextView textView) {
        ((View) textView.getParent()).setTouchDelegate(new SpanTouchDelegate(textView));
    }

    // Picks the clickable tag span nearest to the touch point; each span's hit area is widened
    // by 4dp on each side and is at least 48dp high.
    @Nullable
    private static CommentTagSpan findClosestSpan(TextView textView, float x, float y) {
        Layout layout = textView.getLayout();
        if (layout == null) {
            return null;
        }
        CharSequence text = textView.getText();
        if (!(text instanceof Spanned)) {
            return null;
        }
        Spanned spanned = (Spanned) text;
        float density = textView.getResources().getDisplayMetrics().density;
        // Converts view coordinates to layout coordinates by removing the total padding and adding
        // the scroll offset.
        float localX = (x - textView.getTotalPaddingLeft()) + textView.getScrollX();
        float localY = (y - textView.getTotalPaddingTop()) + textView.getScrollY();
        RectF rectF = new RectF();
        CommentTagSpan closestSpan = null;
        float minDistance = Float.MAX_VALUE;
        for (CommentTagSpan commentTagSpan : spanned.getSpans(0, spanned.length(), CommentTagSpan.class)) {
            // Tag spans with no ClickableSpan at the same start offset are skipped.
            if (findClickableSpan(spanned, commentTagSpan) != null) {
                commentTagSpan.computeSpanBounds(layout, spanned, rectF);
                // This is the half-width of the hit box: half the span width plus 4dp. For
                // example, a 60px span at density 2 gives 30 + 8 = 38px on each side of the
                // center.
                float width = (rectF.width() / 2.0f) + ((8.0f * density) / 2.0f);
                // This is the half-height of the hit box, with a minimum of 24dp. For example, a
                // 20px-tall line at density 2 gives max(20, 96) / 2 = 48px.
                float halfHeight = Math.max(rectF.height(), density * 48.0f) / 2.0f;
                if (Math.abs(localX - rectF.centerX()) <= width && Math.abs(localY - rectF.centerY()) <= halfHeight) {
                    // The squared distance to the span's rectangle is zero inside it, so a span
                    // under the finger beats nearby ones. Because the comparison is a strict
                    // less-than, the first span found wins a tie.
                    float dx = Math.max(0.0f, Math.max(rectF.left - localX, localX - rectF.right));
                    float dy = Math.max(0.0f, Math.max(rectF.top - localY, localY - rectF.bottom));
                    float distance = (dx * dx) + (dy * dy);
                    if (distance < minDistance) {
                        closestSpan = commentTagSpan;
                        minDistance = distance;
                    }
                }
            }
        }
        return closestSpan;
    }

    @Nullable
    private static ClickableSpan findClickableSpan(Spanned spanned, CommentTagSpan commentTagSpan) {
        // The first ClickableSpan inside the tag span's range that starts at the same offset is
        // returned.
        int spanStart = spanned.getSpanStart(commentTagSpan);
        for (ClickableSpan clickableSpan : spanned.getSpans(spanStart, spanned.getSpanEnd(commentTagSpan), ClickableSpan.class)) {
            if (spanned.getSpanStart(clickableSpan) == spanStart) {
                return clickableSpan;
            }
        }
        return null;
    }

    public static MovementMethod getMovementMethod() {
        return movementMethod;
    }
}
