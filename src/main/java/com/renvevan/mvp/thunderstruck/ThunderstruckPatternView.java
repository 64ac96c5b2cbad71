/*
 * Loads the images through Picasso, turns each into a bitmap with a blurred white halo, and tiles
 * them over the whole view at a -14 degree angle. bitmaps keeps one slot per image in input order,
 * filled asynchronously as loads finish, and onDraw skips slots that are still empty. While
 * attached, driftAnimator moves driftProgress from 0 to 1 every 48 seconds, shifting the grid one
 * tile diagonally per cycle; setDrifting pauses or resumes that shift.
 */
package com.renvevan.mvp.thunderstruck;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

import app.core.ImageWrapper;
import app.core.ViewUtils3;

/**
 * Draws the given images as a rotated, drifting tiled pattern with soft shadows.
 */
public class ThunderstruckPatternView extends View {

    /**
     * Four slot positions inside each tile, in dp and scaled by density at draw time; slot i shows
     * image i modulo the image count, so two images fill the slots as 0, 1, 0, 1.
     */
    private static final float[][] patternOffsets = {
            {12f, 12f}, {112f, 46f}, {46f, 112f}, {128f, 128f}
    };

    private final float tileSize = ViewUtils3.dpToPx(200);
    private final int thumbSize = ViewUtils3.dpToPx(72);
    private final int blurRadius = Math.max(ViewUtils3.dpToPx(1), 1);
    /**
     * The margin added on each side in createShadow so the blur is not clipped, and stripped again
     * in setDestRect.
     */
    private final int shadowPadding = blurRadius * 2;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF destRect = new RectF();
    private final List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Strong references to in-flight Targets, since Picasso holds Targets only weakly; also used
     * to cancel them when the image set changes.
     */
    private final List<Target> pendingTargets = new ArrayList<>();
    private ValueAnimator driftAnimator;
    private float driftProgress;
    private boolean drifting = true;

    public ThunderstruckPatternView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setAlpha(204);
    }

    public void setDrifting(boolean drifting) {
        this.drifting = drifting;
        if (driftAnimator == null) {
            return;
        }
        if (drifting) {
            driftAnimator.resume();
        } else {
            driftAnimator.pause();
        }
    }

    public void setImages(List<ImageWrapper> images) {
        for (Target target : pendingTargets) {
            Picasso.get().cancelRequest(target);
        }
        pendingTargets.clear();
        // Prefilled with nulls so each callback can set its own index whatever order the loads
        // finish in; an empty list leaves bitmaps empty and onDraw draws nothing.
        bitmaps.clear();
        for (int i = 0; i < images.size(); i++) {
            bitmaps.add(null);
        }
        for (int i = 0; i < images.size(); i++) {
            final int index = i;
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    bitmaps.set(index, createShadow(bitmap));
                    pendingTargets.remove(this);
                    invalidate();
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    pendingTargets.remove(this);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };
            pendingTargets.add(target);
            Picasso.get().load(images.get(i).urlFor(thumbSize))
                    .resize(thumbSize, thumbSize)
                    .centerInside()
                    .into(target);
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        driftAnimator = ValueAnimator.ofFloat(0f, 1f);
        driftAnimator.setDuration(48_000);
        driftAnimator.setInterpolator(new LinearInterpolator());
        driftAnimator.setRepeatCount(ValueAnimator.INFINITE);
        driftAnimator.addUpdateListener(this::onDriftUpdate);
        driftAnimator.start();
        if (!drifting) {
            driftAnimator.pause();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (driftAnimator != null) {
            driftAnimator.cancel();
        }
        driftAnimator = null;
    }

    private void onDriftUpdate(ValueAnimator animator) {
        driftProgress = (float) animator.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmaps.isEmpty()) {
            return;
        }

        float width = getWidth();
        float height = getHeight();
        float visibleDiagonal = (float) Math.hypot(width, height);
        float bleed = tileSize;
        // A bleed of one tile beyond half the diagonal keeps the corners covered after rotation
        // and drift. For a 1080 by 1920 view with a 600 px tile, drawRadius is about 1101.5 + 600
        // = 1701.5, tilesRadius is ceil(2.84) + 1 = 4, and the loops cover 9 by 9 tiles of four
        // slots each.
        float drawRadius = visibleDiagonal / 2f + bleed;

        canvas.save();
        canvas.rotate(-14f, width / 2f, height / 2f);
        // Drift moves both axes by up to one tile; since every tile is identical, the jump from 1
        // back to 0 looks seamless.
        canvas.translate(
                width / 2f + driftProgress * tileSize,
                height / 2f + driftProgress * tileSize
        );

        int tilesRadius = (int) Math.ceil(drawRadius / tileSize) + 1;
        float density = getResources().getDisplayMetrics().density;
        for (int row = -tilesRadius; row <= tilesRadius; row++) {
            for (int column = -tilesRadius; column <= tilesRadius; column++) {
                for (int i = 0; i < patternOffsets.length; i++) {
                    Bitmap bitmap = bitmaps.get(i % bitmaps.size());
                    if (bitmap == null) {
                        continue;
                    }
                    setDestRect(
                            bitmap,
                            column * tileSize + patternOffsets[i][0] * density,
                            row * tileSize + patternOffsets[i][1] * density
                    );
                    canvas.drawBitmap(bitmap, null, destRect, paint);
                }
            }
        }
        canvas.restore();
    }

    /**
     * Fits the logo part of a halo bitmap into a thumbSize square placed at (x, y), then grows the
     * rect by the scaled padding. For example, with thumbSize 216 and shadowPadding 6, a 228 by
     * 168 bitmap gives a 216 by 156 logo at scale 1 with a top offset of 30, and a rect from x - 6
     * to x + 222 and from y + 24 to y + 192.
     */
    private void setDestRect(Bitmap bitmap, float x, float y) {
        int sourceWidth = bitmap.getWidth() - shadowPadding * 2;
        int sourceHeight = bitmap.getHeight() - shadowPadding * 2;
        float scale = Math.min(thumbSize / (float) sourceWidth, thumbSize / (float) sourceHeight);
        float logoWidth = sourceWidth * scale;
        float logoHeight = sourceHeight * scale;
        float left = x + (thumbSize - logoWidth) / 2f;
        float top = y + (thumbSize - logoHeight) / 2f;
        float shadow = shadowPadding * scale;
        destRect.set(left - shadow, top - shadow, left + logoWidth + shadow, top + logoHeight + shadow);
    }

    private Bitmap createShadow(Bitmap sticker) {
        Paint blur = new Paint();
        blur.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
        int[] offset = new int[2];
        Bitmap alpha = sticker.extractAlpha(blur, offset);
        Bitmap shadow = Bitmap.createBitmap(
                sticker.getWidth() + shadowPadding * 2,
                sticker.getHeight() + shadowPadding * 2,
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(shadow);
        Paint shadowPaint = new Paint();
        shadowPaint.setColor(0xE6FFFFFF);
        // The offset from extractAlpha positions the blurred mask relative to the sticker, and
        // shadowPadding shifts both mask and sticker into the enlarged bitmap; the sticker is
        // drawn last so the halo sits behind it.
        canvas.drawBitmap(alpha, offset[0] + shadowPadding, offset[1] + shadowPadding, shadowPaint);
        canvas.drawBitmap(sticker, shadowPadding, shadowPadding, null);
        alpha.recycle();
        return shadow;
    }
}
