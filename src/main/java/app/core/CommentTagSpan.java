/*
 * Draws a range of text as a rounded tinted tag: a pale pill filled and outlined in a colour
 * chosen by link type, an optional icon, then the label cut with an ellipsis to fit. getSize and
 * draw both restyle a private paint from the host paint, ellipsize the label against the current
 * width limit and share computeBounds, so the reported width and the drawn pill stay in step.
 * clampWidth changes that limit, and computeSpanBounds returns the pill's rectangle for a span
 * already placed in a Layout.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvevan.R;

public class CommentTagSpan extends ReplacementSpan {

    /**
     * Made once when the class loads and shared by every tag.
     */
    private static final Typeface TAG_TYPEFACE = Typeface.create("sans-serif-medium", Typeface.NORMAL);

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final float density;
    private final int maxWidth;
    private final int color;
    private final int textColor;
    @Nullable
    private final Drawable icon;
    /**
     * Width limit for the whole tag in pixels; it starts at maxWidth and changes only through
     * clampWidth.
     */
    private int currentWidth;

    public CommentTagSpan(Context context, LinkType linkType) {
        this.color = ColorHelper.getColor(context, getColorRes(linkType));
        // The label colour is the tag colour moved 20% toward the primary dark text colour.
        this.textColor = androidx.core.graphics.ColorUtils.blendARGB(color, ColorHelper.getColor(context, R.color.text_primary_dark_new), 0.2f);
        Drawable iconDrawable = getIconRes(linkType) == 0 ? null : ColorHelper.getDrawable(context, getIconRes(linkType));
        // mutate() lets the tint below affect only this drawable, not others loaded from the same
        // resource.
        this.icon = iconDrawable != null ? iconDrawable.mutate() : null;
        if (icon != null) {
            icon.setTint(color);
        }
        this.density = context.getResources().getDisplayMetrics().density;
        // A tag never exceeds 60% of the screen width; on a 1080 px wide screen that is 648 px.
        this.maxWidth = Math.round(context.getResources().getDisplayMetrics().widthPixels * 0.6f);
        this.currentWidth = maxWidth;
    }

    private static int getColorRes(LinkType linkType) {
        switch (linkType) {
            case EVOLUTION:
                return R.color.comment_tag_evolution;
            case SBC:
                return R.color.comment_tag_sbc;
            case OBJECTIVE:
                return R.color.comment_tag_objective;
            default:
                return R.color.comment_tag_player;
        }
    }

    private static int getIconRes(LinkType linkType) {
        switch (linkType) {
            case EVOLUTION:
                return R.drawable.ic_comment_tag_evolution;
            case SBC:
                return R.drawable.ic_comment_tag_sbc;
            case OBJECTIVE:
                return R.drawable.ic_comment_tag_objective;
            default:
                // 0 means no icon, and the constructor then leaves icon null.
                return 0;
        }
    }

    /**
     * Locates the pill in layout coordinates from the span's start offset, its line's baseline and
     * the label as currently ellipsized. It restyles the shared text paint first, so the label
     * width matches what draw measures.
     */
    public void computeSpanBounds(Layout layout, Spanned text, RectF outBounds) {
        int spanStart = text.getSpanStart(this);
        int spanEnd = text.getSpanEnd(this);
        TextPaint textPaint = layout.getPaint();
        applyTextStyle(textPaint);
        String label = ellipsizeText(text, spanStart, spanEnd, textPaint);
        int line = layout.getLineForOffset(spanStart);
        computeBounds(outBounds, layout.getPrimaryHorizontal(spanStart), layout.getLineBaseline(line), label, textPaint);
    }

    /**
     * Sets the limit to the smaller of maxWidth and availableWidth and returns true only when it
     * changed, so the caller knows to measure again. With maxWidth 648, clampWidth(500) returns
     * true and a second clampWidth(500) returns false.
     */
    public boolean clampWidth(int availableWidth) {
        int newWidth = Math.min(maxWidth, availableWidth);
        if (newWidth == currentWidth) {
            return false;
        }
        currentWidth = newWidth;
        return true;
    }

    /**
     * Width of everything except the label: 8 dp padding on each side plus, with an icon, the icon
     * width and a 4 dp gap. At density 2 and text size 36 the icon is 30 px high, so a square icon
     * adds 30 + 8, giving 32 + 38 = 70 px.
     */
    private float measureTagWidth(Paint paint) {
        float iconWidth = icon != null ? scaleIconWidth(Math.round(paint.getTextSize() * 0.8333333f)) + 4f * density : 0f;
        return 16f * density + iconWidth;
    }

    /**
     * The label gets the width limit minus padding and icon, so 648 and 70 leave 578 px. It is
     * measured with the styled textPaint, so applyTextStyle must run first.
     */
    private String ellipsizeText(CharSequence text, int start, int end, Paint paint) {
        float availableInnerWidth = currentWidth - measureTagWidth(paint);
        String label = extractText(text, start, end);
        return TextUtils.ellipsize(label, textPaint, availableInnerWidth, TextUtils.TruncateAt.END).toString();
    }

    // The rectangle is inset by half the stroke width so the outline stays inside the span.
    private void computeBounds(RectF outBounds, float startX, int baseline, String label, Paint paint) {
        float halfPadding = density / 2f;
        float labelWidth = textPaint.measureText(label);
        // Top and bottom reach one density unit past the text's ascent and descent. With startX
        // 100, density 2, a tag width of 70 and a 200 px label, left is 101 and right is 369.
        float left = startX + halfPadding;
        float top = baseline + textPaint.ascent() - density;
        float right = startX + measureTagWidth(paint) + labelWidth - halfPadding;
        float bottom = baseline + textPaint.descent() + density;
        outBounds.set(left, top, right, bottom);
    }

    /**
     * Keeps the icon's intrinsic aspect ratio, so a 48 by 24 icon at height 30 is 60 wide. With no
     * icon or a non-positive intrinsic height, the height itself is returned.
     */
    private int scaleIconWidth(int targetHeight) {
        if (icon == null || icon.getIntrinsicHeight() <= 0) return targetHeight;
        return Math.round((float) (targetHeight * icon.getIntrinsicWidth()) / icon.getIntrinsicHeight());
    }

    /**
     * Copies the host paint into textPaint, then forces the medium typeface, label colour and no
     * underline. Every measurement here reads textPaint, so each entry point calls this first.
     */
    private void applyTextStyle(Paint source) {
        textPaint.set(source);
        textPaint.setTypeface(TAG_TYPEFACE);
        textPaint.setColor(textColor);
        textPaint.setUnderlineText(false);
    }

    /**
     * Returns the rounded sum of padding, icon and ellipsized label widths, and widens the line's
     * font metrics when the layout passes them.
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text,
                       int start, int end, @Nullable Paint.FontMetricsInt fm) {
        applyTextStyle(paint);
        if (fm != null) {
            expandFontMetrics(paint, fm);
        }
        float textWidth = textPaint.measureText(ellipsizeText(text, start, end, paint));
        return Math.round(measureTagWidth(paint) + textWidth);
    }

    /**
     * The icon is centred vertically on the pill, and the label is drawn on the text baseline y.
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {
        applyTextStyle(paint);
        String label = ellipsizeText(text, start, end, paint);
        float halfPadding = 4f * density;
        computeBounds(bounds, x, y, label, paint);
        // Using half the height as the corner radius gives fully round ends.
        float cornerRadius = bounds.height() / 2f;
        backgroundPaint.setStyle(Paint.Style.FILL);
        // Alpha 0.1 gives 26 of 255 for the fill; the outline uses 0.3, or 77. The fill is drawn
        // first so the outline lies on top.
        backgroundPaint.setColor(withAlpha(color, 0.1f));
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(density);
        backgroundPaint.setColor(withAlpha(color, 0.3f));
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint);
        // Content starts 8 dp in, matching the left half of the 16 dp padding counted in
        // measureTagWidth.
        float cursorX = x + halfPadding * 2f;
        if (icon != null) {
            int iconSize = Math.round(paint.getTextSize() * 0.8333333f);
            int iconWidth = scaleIconWidth(iconSize);
            int iconTop = Math.round(bounds.centerY() - iconSize / 2f);
            int iconLeft = Math.round(cursorX);
            icon.setBounds(iconLeft, iconTop, iconLeft + iconWidth, iconTop + iconSize);
            icon.draw(canvas);
            cursorX += iconWidth + 4f * density;
        }
        canvas.drawText(label, cursorX, y, textPaint);
    }

    private static int withAlpha(int color, float alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, Math.round(alpha * 255f));
    }

    /**
     * Fills fm from the host paint, then grows it so the line can hold the pill. Padding is 3.5
     * dp, so at density 2 a styled ascent of -28 becomes -35. Each value only ever grows, never
     * shrinks.
     */
    private void expandFontMetrics(Paint paint, Paint.FontMetricsInt fm) {
        paint.getFontMetricsInt(fm);
        float padding = 1.5f * density + density * 4f / 2f;
        int extendedTop = (int) Math.floor(textPaint.ascent() - padding);
        int extendedBottom = (int) Math.ceil(textPaint.descent() + padding);
        fm.ascent = Math.min(fm.ascent, extendedTop);
        fm.top = Math.min(fm.top, extendedTop);
        fm.descent = Math.max(fm.descent, extendedBottom);
        fm.bottom = Math.max(fm.bottom, extendedBottom);
    }

    /**
     * Protected, so a subclass can show different text while sizing and drawing work unchanged.
     */
    protected String extractText(CharSequence text, int start, int end) {
        return text.subSequence(start, end).toString();
    }
}
