/*
 * Shows a consent popup that cannot be cancelled, slides in from the bottom, offers a
 * privacy-policy link and reports agreement to a listener the caller supplies. onCreate inflates
 * and binds the layout and posts the slide-in so it runs after the current pass. It then styles
 * the privacy text and applies light or dark theme colors. Tapping agree starts the slide-out.
 * Only when that animation ends is the popup hidden, the listener told and the dialog dismissed.
 * The DialogContext given to the constructor is the dialog's owner and is also used to open the
 * link.
 */
package com.renvevan.mvp.profile;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.ErrorEvent;
import app.core.AppServices;
import app.core.ViewUtils3;
import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.ThemeUtils2;

public class LoggedUserContentDialog extends BaseDialog {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.layout_bottom)
    ViewGroup layoutBottom;
    @Bind(R.id.text_agree)
    TextView textAgree;
    @Bind(R.id.text_privacy_policy)
    TextView textPrivacyPolicy;

    /**
     * Used as the context when opening the privacy link.
     */
    private DialogContext activity;
    /**
     * May be null; onButtonAgree checks it before calling.
     */
    private AgreeListener listener;

    public LoggedUserContentDialog(DialogContext activity, AgreeListener listener) {
        super(activity, R.style.CommonPopupDialog);
        this.activity = activity;
        this.listener = listener;
    }

    private void setupPrivacyText() {
        textPrivacyPolicy.setText(FbApplication.getDataController().getString(R.string.logged_user_consent_privacy_policy));
        // The whole sentence is set before colorTextPart works on the view's text, which tints
        // only the color-part string in primary green.
        ViewUtils3.colorTextPart(textPrivacyPolicy, FbApplication.getDataController().getString(R.string.logged_user_consent_privacy_policy_color_part), FbApplication.getDataController().getColor(R.color.green_primary));
        textPrivacyPolicy.setOnClickListener(this::openPrivacyPolicy);
    }

    private void openPrivacyPolicy(View clickedView) {
        // openUrl returns false when the link cannot be opened; that case posts an error event
        // through AppServices instead of ignoring the tap.
        if (!ViewUtils3.openUrl(activity, "https://www.fansite.example/privacy")) {
            AppServices.register(new ErrorEvent(R.string.common_error, 268));
        }
    }

    private void applyThemeColors() {
        // Each call names a child of layoutMain by id and supplies a light and a dark resource for
        // it.
        ThemeUtils2.setThemedBackgroundDrawable(layoutMain, R.id.layout_popup, R.drawable.filter_popup_bg_light, R.drawable.filter_popup_bg_dark);
        ThemeUtils2.setThemedBackgroundColor(layoutMain, R.id.scroll, R.color.white, R.color.dark1);
        ThemeUtils2.setThemedBackgroundColor(layoutMain, R.id.layout_bottom, R.color.white_a90, R.color.dark1a90);
        ThemeUtils2.setThemedTextColor(layoutMain, R.id.text_header, R.color.dark, R.color.text_primary_dark_new);
        ThemeUtils2.setThemedTextColor(layoutMain, R.id.text_top, R.color.dark, R.color.text_primary_dark_new);
    }

    @OnClick(R.id.text_agree)
    public void onButtonAgree() {
        // The listener runs and the dialog is dismissed only after the slide-out ends, so the exit
        // animation plays before the window goes away.
        hidePopup(new AnimationEndListener() {
            @Override
            public void onAnimationEnd2() {
                if (listener != null) {
                    listener.onAgree();
                }
                dismiss();
            }
        });
    }

    private void showPopupAnimation() {
        Animation animation = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.popup_slide_from_bottom);
        // bringToFront raises the popup above its siblings before it slides in.
        layoutPopup.bringToFront();
        layoutPopup.startAnimation(animation);
        layoutPopup.setVisibility(View.VISIBLE);
    }

    private void hidePopup(AnimationEndListener onEnd) {
        Animation animation = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.popup_slide_to_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The popup is set to GONE before the callback, so it does not reappear at its
                // resting place once the view animation ends.
                layoutPopup.setVisibility(View.GONE);
                if (onEnd != null) {
                    onEnd.onAnimationEnd2();
                }
            }
        });
        layoutPopup.startAnimation(animation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android needs requestWindowFeature before setContentView, and binding needs the content
        // view, so these steps must stay in this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Back presses and outside taps do not close the dialog; agree is its only exit here.
        setCancelable(false);
        setContentView(R.layout.dialog_logged_user_content);
        // Target and source are both the dialog, so views are looked up in its content view; this
        // must follow setContentView.
        ButterKnife.bind(this, this);

        // Posted so the slide-in starts after onCreate returns and the popup has been attached,
        // not during setup.
        layoutPopup.post(this::showPopupAnimation);
        setupPrivacyText();
        applyThemeColors();
    }


    /**
     * Callback that hidePopup runs once the slide-out has finished and the popup is gone.
     */
    interface AnimationEndListener {
        void onAnimationEnd2();
    }

    /**
     * Tells the caller that the user agreed; it is called just before dismiss.
     */
    public interface AgreeListener {
        void onAgree();
    }
}
