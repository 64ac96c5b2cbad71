/*
 * Shows a start icon beside a text label, with an optional end icon, from the
 * view_common_text_and_icon layout that the Context constructor inflates and binds with
 * ButterKnife. Each setter only forwards to the bound text or image views, so it relies on that
 * binding having run. The three setters for the start icon make it visible and hide the end icon.
 * setEndIcon shows the end icon and leaves the start one alone, so when both icons are wanted it
 * must come after them.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.ViewUtils3;

public class CommonTextAndIcon extends RelativeLayout {

    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.image)
    AppCompatImageView image;
    @Bind(R.id.image_end)
    AppCompatImageView imageEnd;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    public void setTextSize(int size) {
        text.setTextSize(size);
    }

    public void setTextColor(int color) {
        text.setTextColor(color);
    }

    public void setTextTypeface(Typeface fontTypeface) {
        text.setTypeface(fontTypeface);
    }

    public void setTextStartMargin(int margin) {
        ViewUtils3.setMargins(text, margin, null, null, null);
    }

    /**
     * One color goes to both the label and the start icon's tint; imageEnd is not tinted.
     */
    public void setColor(int color) {
        text.setTextColor(color);
        ViewUtils3.setImageTint(image, color);
    }

    public void setBold(boolean bold) {
        // A null typeface with a style makes TextView use the default family in that style, so any
        // typeface set through setTextTypeface is replaced.
        text.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }


    public void setText(String textString) {
        text.setText(textString);
    }

    public void setIcon(Drawable icon) {
        image.setImageDrawable(icon);
        image.setVisibility(VISIBLE);
        imageEnd.setVisibility(GONE);
    }

    public void setEndIcon(Drawable icon){
        imageEnd.setImageDrawable(icon);
        imageEnd.setVisibility(VISIBLE);
    }


    public void setIconUrl(String url) {
        ViewUtils3.loadImage(url, image);
        image.setVisibility(VISIBLE);
        imageEnd.setVisibility(GONE);
    }


    public void setTextMaxLines(int maxLines) {
        text.setMaxLines(maxLines);
    }

    public void setIcon(Bitmap tempBitmap) {
        image.setImageBitmap(tempBitmap);
        image.setVisibility(VISIBLE);
        imageEnd.setVisibility(GONE);
    }

    /**
     * ds sets both width and height, keeping the icon square. Writing the params back with
     * setLayoutParams makes the change take effect in the next layout pass.
     */
    public void setIconSize(int ds) {
        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.width = ds;
        params.height = ds;
        image.setLayoutParams(params);

    }

    protected CommonTextAndIcon() {
        super(null);
    }

    /**
     * A tile made in code: its layout is inflated and bound here.
     */
    public CommonTextAndIcon(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_common_text_and_icon, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * The text stands centred beside the icon.
     */
    public void applyTextStyle() {
        text.setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setIconMargins(int start, int top, int end, int bottom) {
        ViewUtils3.setMargins(image, start, top, end, bottom);
    }

    /**
     * The icon's image fits its square, keeping its proportions.
     */
    public void applyIconStyle() {
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setAdjustViewBounds(true);
    }
}
