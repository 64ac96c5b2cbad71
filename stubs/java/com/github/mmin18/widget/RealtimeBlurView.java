// Stand-in for realtimeblurview (not served by any registry here): a view that shows what lies
// behind it blurred and dimmed. Before each frame it draws the window's views into a small bitmap
// (skipping every blur view), softens that with box blurs; it draws that scaled up under a dim colour.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

public class RealtimeBlurView extends View {

    private static final int DOWNSAMPLE = 8;
    private static final int OVERLAY_COLOR = 0x66000000;
    private static boolean capturing;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect bounds = new Rect();
    private Bitmap small;

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        // Left out of the snapshot of what lies behind a blur view.
        if (!capturing) {
            super.draw(canvas);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDraw);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDraw);
        super.onDetachedFromWindow();
    }

    /** Takes the snapshot before each frame is drawn, never from inside a draw pass. */
    private final ViewTreeObserver.OnPreDrawListener preDraw = () -> {
        if (!capturing) {
            snapshot();
        }
        return true;
    };

    private void snapshot() {
        View root = getRootView();
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0 || root == this || !isShown()) {
            return;
        }
        Bitmap next = Bitmap.createBitmap(Math.max(1, w / DOWNSAMPLE), Math.max(1, h / DOWNSAMPLE), Bitmap.Config.ARGB_8888);
        int[] self = new int[2];
        int[] rootPos = new int[2];
        getLocationInWindow(self);
        root.getLocationInWindow(rootPos);
        Canvas canvas = new Canvas(next);
        canvas.scale(next.getWidth() / (float) w, next.getHeight() / (float) h);
        canvas.translate(rootPos[0] - self[0], rootPos[1] - self[1]);
        capturing = true;
        try {
            root.draw(canvas);
        } finally {
            capturing = false;
        }
        boxBlur(next);
        boxBlur(next);
        // Redrawn only when what lies behind changed, so an unchanged window asks for no new frame.
        if (small == null || !small.sameAs(next)) {
            small = next;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (small != null) {
            bounds.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(small, null, bounds, paint);
        }
        canvas.drawColor(OVERLAY_COLOR);
    }

    /** Each pixel becomes the mean of its 3x3 neighbourhood. */
    private static void boxBlur(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        bitmap.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int yy = Math.max(0, y - 1); yy <= Math.min(h - 1, y + 1); yy++) {
                    for (int xx = Math.max(0, x - 1); xx <= Math.min(w - 1, x + 1); xx++) {
                        int c = in[yy * w + xx];
                        a += c >>> 24;
                        r += (c >> 16) & 0xFF;
                        g += (c >> 8) & 0xFF;
                        b += c & 0xFF;
                        n++;
                    }
                }
                out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        bitmap.setPixels(out, 0, w, 0, 0, w, h);
    }
}
