/*
 * Shows a transient banner with a message, an optional second line and an optional action, styled
 * by an int type code. The banner slides up into place and slides out again on a tap, the back key
 * or a 3500 ms timer. onCreate picks the layout by whether actionText is set, binds the views, and
 * computes the bottom margin and slide distance. It then fills the text, applies the style, posts
 * the slide-in and schedules the auto-close. Every dismissal path runs slideOut, which hides the
 * popup when the animation ends and then dismisses. Action text and icon clicks call
 * ActionListener.onAction without closing.
 */
package com.renvevan.mvp.common.dialogs.message;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.ViewUtils3;
import app.core.DialogContext;
import app.core.PremiumUtils;

public class Toast24Dialog extends Dialog {

    @Bind(R.id.text_message) TextView textMessage;
    @Bind(R.id.layout_popup) ViewGroup layoutPopup;
    @Bind(R.id.image_icon) ImageView imageIcon;
    @Bind(R.id.text_second_line) TextView textSecondLine;
    @Nullable @Bind(R.id.text_action) TextView textAction;

    private String message;
    private String secondLine;
    private int type;

    /**
     * Filled by updateLayoutMargins during onCreate, before slideIn or slideOut read it. It stays
     * 0 until then.
     */
    private int slideDistance = 0;

    /**
     * Present only in the action layout, so it is null otherwise.
     */
    @Nullable @Bind(R.id.image_action) AppCompatImageView imageAction;
    private ActionListener actionListener = null;

    private String actionText = null;

    /**
     * Without actionText, the plain layout is used and the second line is hidden.
     */
    public Toast24Dialog(DialogContext context, String message, int type) {
        super(context, R.style.CommonPopupDialog);
        this.message = message;
        this.secondLine = null;
        this.type = type;
    }

    public Toast24Dialog(DialogContext context, String message, String secondLine, int type) {
        super(context, R.style.CommonPopupDialog);
        this.message = message;
        this.secondLine = secondLine;
        this.type = type;
    }

    /**
     * A non-null actionText selects the action layout. Text and icon clicks then call the
     * listener.
     */
    public Toast24Dialog(DialogContext context, String message, String secondLine, int type, String actionText, ActionListener actionListener) {
        super(context, R.style.CommonPopupDialog);
        this.message = message;
        this.secondLine = secondLine;
        this.type = type;
        this.actionText = actionText;
        this.actionListener = actionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout choice depends only on actionText. A listener passed with a null actionText
        // is never used.
        if (actionText != null) {
            setContentView(R.layout.dialog_toast_24_with_action);
        } else {
            setContentView(R.layout.dialog_toast_24);
        }
        ButterKnife.bind(this, this);
        setCancelable(true);

        // This needs layoutPopup bound, and it must run before slideIn, which reads slideDistance.
        updateLayoutMargins();

        // textAction can still be null if the action layout lacks text_action. In that case only
        // the message is set.
        if (actionText != null && textAction != null) {
            textAction.setText(actionText);
            textMessage.setText(message);
        } else {
            textMessage.setText(message);
        }

        if (secondLine != null) {
            textSecondLine.setText(secondLine);
            textSecondLine.setVisibility(View.VISIBLE);
        } else {
            textSecondLine.setVisibility(View.GONE);
        }
        // A type matching no case keeps the layout's own background and icon visibility.
        applyStyle(layoutPopup, type);

        setOnKeyListener(keyListener);

        // The post defers the slide-in until the popup has been attached and laid out.
        layoutPopup.post(this::slideIn);

        // The icon becomes a second action target only when actionText is set.
        if (actionText != null) {
            if (textAction != null) {
                textAction.setOnClickListener(this::onActionClick);
            }
            if (imageIcon != null) {
                imageIcon.setOnClickListener(this::onIconClick);
            }
        }

        // The auto-close uses the same slide-out path as a tap or back press.
        new Handler().postDelayed(this::slideOutAndDismiss, 3500);
    }

    private void slideIn() {
        // The popup starts slideDistance pixels below its place and rises to it over 300 ms.
        Animation animation = new TranslateAnimation(0, 0, slideDistance, 0);
        animation.setDuration(300);
        // bringToFront draws the popup above its siblings during the slide.
        layoutPopup.bringToFront();
        layoutPopup.startAnimation(animation);
        layoutPopup.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.layout_main)
    void onLayoutMain() {
        slideOutAndDismiss();
    }

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Unlike the yes/no dialogs, back always closes the toast. Returning true for every
            // back event, both down and up, consumes it, so the default cancel cannot dismiss
            // without the animation.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                dismissFromKey(Toast24Dialog.this);
            }
            return keyCode == KeyEvent.KEYCODE_BACK;
        }
    };

    static void dismissFromKey(Toast24Dialog dialog) {
        dialog.slideOutAndDismiss();
    }

    private void slideOut(AnimationEndCallback callback) {
        // This mirrors slideIn, moving from the popup's place to slideDistance pixels below it
        // over 300 ms.
        Animation animation = new TranslateAnimation(0, 0, 0, slideDistance);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A TranslateAnimation does not move the view for real, so the popup is hidden
                // here to keep it from snapping back before dismissal.
                layoutPopup.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onFinished();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
        layoutPopup.startAnimation(animation);
    }

    interface AnimationEndCallback {
        void onFinished();
    }

    /**
     * Case 562 uses the alert frame with danger tint. Case 431 uses the neutral background and
     * tint. Case 400 uses the positive background with no icon, and case 896 uses the same
     * background with the icon shown. Tints are applied only when actionText is set, the case that
     * inflates the action layout.
     */
    private void applyStyle(View layout, int type) {
        switch (type) {
            case 562:
                layout.setBackground(FbApplication.getInstance().getAppDrawable(R.drawable.frame_common_message_alert));
                imageIcon.setVisibility(View.GONE);

                if (actionText != null) {
                    ViewUtils3.setImageTint(imageAction,
                            FbApplication.getInstance().getAppColor(R.color.danger));
                    textAction.setTextColor(FbApplication.getInstance().getAppColor(R.color.danger));
                }
                break;
            case 431:
                layout.setBackground(FbApplication.getInstance().getAppDrawable(R.drawable.bg_toast_neutral));
                imageIcon.setVisibility(View.GONE);

                if (actionText != null) {
                    ViewUtils3.setImageTint(imageAction,
                            FbApplication.getInstance().getAppColor(R.color.neutral));
                    textAction.setTextColor(FbApplication.getInstance().getAppColor(R.color.neutral));
                }
                break;
            case 400:
                layout.setBackground(FbApplication.getInstance().getAppDrawable(R.drawable.bg_toast_positive));
                imageIcon.setVisibility(View.GONE);

                if (actionText != null) {
                    ViewUtils3.setImageTint(imageAction,
                            FbApplication.getInstance().getAppColor(R.color.toast_action));
                    textAction.setTextColor(FbApplication.getInstance().getAppColor(R.color.toast_action));
                }
                break;
            case 896:
                layout.setBackground(FbApplication.getInstance().getAppDrawable(R.drawable.bg_toast_positive));
                imageIcon.setVisibility(View.VISIBLE);

                if (actionText != null) {
                    ViewUtils3.setImageTint(imageAction,
                            FbApplication.getInstance().getAppColor(R.color.toast_action));
                    textAction.setTextColor(FbApplication.getInstance().getAppColor(R.color.toast_action));
                }
                break;
            default:
                break;
        }
    }

    private void slideOutAndDismiss() {
        slideOut(this::dismissDialog);
    }

    private void dismissDialog() {
        dismiss();
    }

    /**
     * This reports the action but leaves the toast open. It closes later by timer, tap or back.
     */
    private void onActionClick(View view) {
        if (actionListener != null) {
            actionListener.onAction();
        }
    }

    private void onIconClick(View view) {
        if (actionListener != null) {
            actionListener.onAction();
        }
    }

    /**
     * Computes the popup's bottom margin and the distance it must travel to be fully hidden. For a
     * premium user this gives a margin of 54dp + 0 + 12dp = 66dp and a slide distance of 100dp +
     * 66dp = 166dp, each converted to pixels.
     */
    private void updateLayoutMargins() {
        int height = ViewUtils3.dpToPx(54.0F);
        int bottomMargin = ViewUtils3.dpToPx(12.0F);
        int topMargin = 0;

        if (!PremiumUtils.isPremium()) {
            // extra margin for non-premium users
            int adMargin = Math.round(50f * ViewUtils3.getScreenWidth() / 320);
            topMargin = adMargin + ViewUtils3.dpToPx(4.0F);
        }
        // Only the bottom margin is given; the other three are passed as null.
        ViewUtils3.setMargins(layoutPopup, null, null, null, height + topMargin + bottomMargin);

        // The distance is 100dp beyond the full margin, so at the end of slideOut the popup sits
        // clear of its resting place.
        slideDistance = ViewUtils3.dpToPx(100.0F) + height + topMargin + bottomMargin;
    }

    public interface ActionListener {
        void onAction();
    }
}
