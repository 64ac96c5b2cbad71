/*
 * Black 320 by 50 banner layout for video ads. It holds a media slot that is 16:9 at banner
 * height, an optional rounded call-to-action label on the right, and a two-icon sound control at
 * the start edge. Only one sound icon is visible at a time. A tap sends the requested new state to
 * the BannerVideoSoundControlListener, but the icons change only when alignSoundControl is called.
 */
package com.calsavex.ads.containers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calsavex.ads.ads.AdUnit;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.io.IOException;
import java.io.InputStream;

@SuppressLint("ViewConstructor")
public class BannerVideoCoverLayout extends RelativeLayout {
    /**
     * Used for both the fill and the stroke of the call-to-action background.
     */
    private static final int ACCENT_COLOR = Color.parseColor("#4A6BFF");
    private RelativeLayout mediaContainer;
    private TextView ctaButton;
    private ImageView soundOnIcon;
    private ImageView soundOffIcon;
    private BannerVideoSoundControlListener soundControlListener;

    /**
     * A null ctaText leaves the call-to-action out of the layout. getCtaButton then still returns
     * a TextView, but one that is not attached.
     */
    public BannerVideoCoverLayout(@NonNull Context context, @Nullable String ctaText) {
        super(context);
        this.setLayoutParams(new ViewGroup.LayoutParams(AdUnit.getPxToDp(320), AdUnit.getPxToDp(50)));
        this.setBackgroundColor(Color.BLACK);
        initLayout(context, ctaText);
    }

    /**
     * Replaces any earlier media view, and the new view fills the slot.
     */
    public void addMediaView(@NonNull View mediaView) {
        this.mediaContainer.removeAllViews();
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_TOP);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        mediaView.setLayoutParams(lp);
        this.mediaContainer.addView(mediaView);
    }

    /**
     * Shows the on icon for soundOn and the off icon otherwise. It returns early only if
     * initLayout has not yet created the icons.
     */
    public void alignSoundControl(boolean soundOn) {
        if (this.soundOnIcon == null || this.soundOffIcon == null) {
            return;
        }

        if (soundOn) {
            this.soundOnIcon.setVisibility(VISIBLE);
            this.soundOffIcon.setVisibility(GONE);
        } else {
            this.soundOnIcon.setVisibility(GONE);
            this.soundOffIcon.setVisibility(VISIBLE);
        }
    }

    public TextView getCtaButton() {
        return ctaButton;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setSoundControlListener(BannerVideoSoundControlListener soundControlListener) {
        this.soundControlListener = soundControlListener;
    }

    /**
     * ctaButton is always created, so without initial CTA text this updates a label that is not in
     * the layout.
     */
    public void updateCtaButtonText(String ctaText) {
        if (this.ctaButton != null) {
            this.ctaButton.setText(ctaText);
        }
    }

    private void initLayout(Context context, String ctaText) {
        this.mediaContainer = new RelativeLayout(context);
        this.mediaContainer.setId(generateViewId());
        // The width is 16/9 of the converted height, truncated to an int. For example, if
        // getPxToDp(50) returned 150, then 150*16/9 = 266.67, giving a width of 266.
        int mediaContainerWidth = (int) (AdUnit.getPxToDp(50) * (16.0/9.0));
        LayoutParams iContainerLp = new LayoutParams(mediaContainerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        iContainerLp.addRule(ALIGN_PARENT_TOP);
        iContainerLp.addRule(ALIGN_PARENT_BOTTOM);
        iContainerLp.addRule(BannerVideoCoverLayout.ALIGN_PARENT_START);
        // The left margin equals the slot width, so the slot begins one slot-width in from the
        // start edge.
        iContainerLp.leftMargin = mediaContainerWidth;
        this.mediaContainer.setLayoutParams(iContainerLp);
        addView(this.mediaContainer);

        // Created even when ctaText is null, so ctaButton is never null after construction.
        this.ctaButton = new TextView(context);
        if (ctaText != null) {
            LayoutParams ctaLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            int margin = AdUnit.getPxToDp(10);
            ctaLayoutParams.setMargins(margin, margin, margin, margin);
            ctaLayoutParams.addRule(BannerVideoCoverLayout.CENTER_VERTICAL);
            ctaLayoutParams.addRule(BannerVideoCoverLayout.ALIGN_PARENT_RIGHT);
            this.ctaButton.setGravity(Gravity.CENTER);
            this.ctaButton.setPadding(margin, 0, margin, 0);
            this.ctaButton.setMaxLines(1);
            this.ctaButton.setText(ctaText);
            this.ctaButton.setTextColor(Color.WHITE);
            this.ctaButton.setTypeface(Typeface.DEFAULT_BOLD);
            this.ctaButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            this.ctaButton.setLayoutParams(ctaLayoutParams);
            GradientDrawable shape =  new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setCornerRadius(AdUnit.getPxToDp(5));
            shape.setColor(ACCENT_COLOR);
            shape.setStroke(AdUnit.getPxToDp(1), ACCENT_COLOR);
            this.ctaButton.setBackground(shape);
            addView(this.ctaButton);
        }


        RelativeLayout soundControl = new RelativeLayout(context);
        // Each icon is one third of the converted banner height. For example, 150 / 3 = 50.
        int iconDimensions = AdUnit.getPxToDp(50) / 3;
        LayoutParams soundControlLayoutParams = new LayoutParams(iconDimensions, iconDimensions);
        soundControlLayoutParams.addRule(ALIGN_PARENT_START);
        soundControlLayoutParams.addRule(CENTER_VERTICAL);
        soundControlLayoutParams.setMargins(AdUnit.getPxToDp(10), 0, 0, 0);
        soundControl.setLayoutParams(soundControlLayoutParams);

        this.soundOffIcon = new ImageView(context);
        this.soundOnIcon = new ImageView(context);
        // The icons are read as classpath resources under /images rather than as Android
        // resources. Try-with-resources closes both streams, and an IOException from that is
        // ignored.
        try (InputStream isOn = getClass().getResourceAsStream("/images/ic_sound_on.png");
             InputStream isOff = getClass().getResourceAsStream("/images/ic_sound_off.png")) {
            this.soundOnIcon.setImageBitmap(BitmapFactory.decodeStream(isOn));
            this.soundOffIcon.setImageBitmap(BitmapFactory.decodeStream(isOff));
        } catch (IOException ignored) {
        }

        LayoutParams soundIconsLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        soundIconsLayoutParams.addRule(CENTER_IN_PARENT);
        // Each icon gets its own copy of the params instead of sharing one LayoutParams instance.
        soundOnIcon.setLayoutParams(new LayoutParams(soundIconsLayoutParams));
        soundOffIcon.setLayoutParams(new LayoutParams(soundIconsLayoutParams));

        // Starts in the sound-on state, with only the on icon visible.
        soundOffIcon.setVisibility(View.GONE);
        // Tapping the visible on icon requests sound off, and tapping the off icon requests sound
        // on.
        soundOnIcon.setOnClickListener(this::onSoundOffClicked);
        soundOffIcon.setOnClickListener(this::onSoundOnClicked);
        soundControl.addView(soundOnIcon);
        soundControl.addView(soundOffIcon);
        addView(soundControl);
    }

    private void onSoundOnClicked(View view) {
        if (this.soundControlListener != null) {
            this.soundControlListener.onSoundControlClicked(true);
        }
    }

    private  void onSoundOffClicked(View view) {
        if (this.soundControlListener != null) {
            this.soundControlListener.onSoundControlClicked(false);
        }
    }

    /**
     * soundOn is the state the user asked for, not the state currently shown.
     */
    public interface BannerVideoSoundControlListener {
        void onSoundControlClicked(boolean soundOn);
    }

    /**
     * Passes every touch event to DetectTouchUtils.viewOnTouch with this view before the normal
     * dispatch, and returns the normal dispatch result unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DetectTouchUtils.viewOnTouch("io.display.sdk", this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            this.setMeasuredDimension(0,0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
