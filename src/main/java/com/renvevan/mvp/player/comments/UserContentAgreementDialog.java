/*
 * Shows a popup that cannot be cancelled, lists user-content rules, and asks the user to tick a
 * checkbox and press an agree button. onCreate inflates the layout, binds the views, fills up to
 * three "dos" rows and four "don'ts" rows from newline-separated string resources, restores the
 * checkbox from PreferencesManager, and posts the slide-in animation. The checkbox gates the agree
 * button through updateAgreeButton. Pressing agree slides the popup out, then stores the
 * agreement, notifies the optional AgreeListener and dismisses. Unchecking the box clears the
 * stored agreement at once.
 */
package com.renvevan.mvp.player.comments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.AppServices;
import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.ErrorEvent;
import app.core.PreferencesManager;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class UserContentAgreementDialog extends BaseDialog {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;

    @Bind(R.id.layout_dos_1)
    ViewGroup layoutDos1;
    @Bind(R.id.text_dos_1)
    TextView textDos1;

    @Bind(R.id.layout_dos_2)
    ViewGroup layoutDos2;
    @Bind(R.id.text_dos_2)
    TextView textDos2;

    @Bind(R.id.layout_dos_3)
    ViewGroup layoutDos3;
    @Bind(R.id.text_dos_3)
    TextView textDos3;

    @Bind(R.id.layout_donts_1)
    ViewGroup layoutDonts1;
    @Bind(R.id.text_donts_1)
    TextView textDonts1;

    @Bind(R.id.layout_donts_2)
    ViewGroup layoutDonts2;
    @Bind(R.id.text_donts_2)
    TextView textDonts2;

    @Bind(R.id.layout_donts_3)
    ViewGroup layoutDonts3;
    @Bind(R.id.text_donts_3)
    TextView textDonts3;

    @Bind(R.id.layout_donts_4)
    ViewGroup layoutDonts4;
    @Bind(R.id.text_donts_4)
    TextView textDonts4;

    @Bind(R.id.view_bottom)
    View viewBottom;

    @Bind(R.id.layout_bottom)
    ViewGroup layoutBottom;

    @Bind(R.id.checkbox_agree)
    CheckBox checkBoxAgree;

    @Bind(R.id.text_agree)
    TextView textAgree;

    /**
     * Used to open the terms and privacy links.
     */
    private DialogContext context;

    /**
     * Null when the one-argument constructor is used; onButtonAgree checks for that before calling
     * it.
     */
    private AgreeListener listener;

    /**
     * Called after the hide animation has finished and the agreement has been stored, just before
     * the dialog dismisses.
     */
    public interface AgreeListener {
        void onAccepted();
    }

    public UserContentAgreementDialog(DialogContext context, AgreeListener listener) {
        super(context, R.style.CommonPopupDialog);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Without a listener, accepting still stores the agreement and closes the dialog.
     */
    public UserContentAgreementDialog(DialogContext context) {
        super(context, R.style.CommonPopupDialog);
        this.context = context;
    }

    /**
     * The popup is set GONE and callback runs only in onAnimationEnd, so whatever is passed here
     * happens after the slide-out finishes, not when the button is pressed.
     */
    private void hidePopup(PopupHideCallback callback) {
        Animation animationPopupSlideToTop = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.popup_slide_to_bottom);
        animationPopupSlideToTop.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layoutPopup.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onHidden();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        layoutPopup.startAnimation(animationPopupSlideToTop);
    }

    /**
     * Lets the label beside the box toggle it. setChecked fires the checked-change listener, so
     * the agree button updates just as it does for a tap on the box itself.
     */
    @OnClick(R.id.text_checkbox_agree)
    void onCheckBoxText() {
        checkBoxAgree.setChecked(!checkBoxAgree.isChecked());
    }

    /**
     * The listener is attached before the stored value is restored. When the stored value is true,
     * the change to checked then runs updateAgreeButton and enables the button.
     */
    private void setupCheckBox() {
        checkBoxAgree.setOnCheckedChangeListener(this::updateAgreeButton);
        checkBoxAgree.setChecked(PreferencesManager.isUsersContentAgreementAgreed());
    }

    /**
     * Checked gives an enabled button with black text and a green background. Unchecked disables
     * it with muted colors and writes false to the stored agreement. Checking never writes true,
     * since only onButtonAgree does, so a tick alone stores nothing.
     */
    private void updateAgreeButton(CompoundButton checkBox, boolean isChecked) {
        if (isChecked) {
            textAgree.setEnabled(true);
            textAgree.setTextColor(FbApplication.getDataController().getColor(R.color.black));
            textAgree.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.background_rounded_4_green_primary));
        } else {
            textAgree.setEnabled(false);
            textAgree.setTextColor(FbApplication.getDataController().getColor(R.color.light3));
            textAgree.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.background_rounded_4_disabled));
            PreferencesManager.setUsersContentAgreementAgreed(false);
        }
    }

    /**
     * Storing, notifying the listener and dismiss all wait for hidePopup's end callback, so the
     * popup finishes sliding out before the dialog closes.
     */
    @OnClick(R.id.text_agree)
    public void onButtonAgree() {
        hidePopup(new PopupHideCallback() {
            @Override
            public void onHidden() {
                PreferencesManager.setUsersContentAgreementAgreed(true);
                if (listener != null) {
                    listener.onAccepted();
                }
                dismiss();
            }
        });
    }

    /**
     * openUrl reports failure by returning false. That failure is posted as an ErrorEvent through
     * AppServices instead of being shown here.
     */
    @OnClick(R.id.text_terms)
    public void onButtonTerms() {
        boolean result = ViewUtils3.openUrl(context, "https://www.app-host.example/tos");
        if (!result) {
            AppServices.register(new ErrorEvent(R.string.common_error, 268));
        }
    }

    /**
     * Same handling as onButtonTerms, with the privacy link.
     */
    @OnClick(R.id.text_policy)
    public void onButtonPolicy() {
        boolean result = ViewUtils3.openUrl(context, "https://www.app-host.example/privacy");
        if (!result) {
            AppServices.register(new ErrorEvent(R.string.common_error, 268));
        }
    }

    /**
     * Android requires requestWindowFeature to come before setContentView. Binding must follow
     * setContentView so that the bound ids exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Back press and touches outside do not close the dialog; within this class, only pressing
        // agree dismisses it.
        setCancelable(false);

        setContentView(R.layout.dialog_user_content_agreement);
        ButterKnife.bind(this, this);
        bindDosText();
        bindDontsText();
        setupCheckBox();
        // Posting defers showPopup and syncBottomHeight until after the first layout pass, when
        // layoutBottom has a measured height. Called directly, getHeight would still return 0.
        layoutPopup.post(this::showPopup);
        layoutBottom.post(this::syncBottomHeight);
        applyTheme();
    }

    /**
     * bringToFront keeps the popup above its siblings during the slide; it is made VISIBLE in the
     * same frame the animation starts.
     */
    private void showPopup() {
        Animation animationPopupSlideFromTop = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.popup_slide_from_bottom);
        layoutPopup.bringToFront();
        layoutPopup.startAnimation(animationPopupSlideFromTop);
        layoutPopup.setVisibility(View.VISIBLE);
    }

    // Sizes the spacer view to the measured height of the bottom bar
    private void syncBottomHeight() {
        // Runs once from the post in onCreate; a later change in the bar's height is not followed.
        ViewUtils3.setHeight(viewBottom, layoutBottom.getHeight());
    }

    /**
     * split("\\n") splits on newline characters, and String.split drops trailing empty pieces, so
     * "A\nB\n" gives two items. With two lines, rows 1 and 2 are shown and row 3 is hidden; lines
     * past the third are ignored.
     */
    private void bindDosText() {
        String[] dos = FbApplication.getDataController().getString(R.string.comments_dos_text).split("\\n");
        if (dos.length > 0) {
            layoutDos1.setVisibility(View.VISIBLE);
            textDos1.setText(ViewUtils3.formatText(dos[0]));
        } else {
            layoutDos1.setVisibility(View.GONE);
        }
        if (dos.length > 1) {
            layoutDos2.setVisibility(View.VISIBLE);
            textDos2.setText(ViewUtils3.formatText(dos[1]));
        } else {
            layoutDos2.setVisibility(View.GONE);
        }
        if (dos.length > 2) {
            layoutDos3.setVisibility(View.VISIBLE);
            textDos3.setText(ViewUtils3.formatText(dos[2]));
        } else {
            layoutDos3.setVisibility(View.GONE);
        }
    }

    /**
     * Same scheme with four rows. For example, a five-line string fills rows 1 to 4 and drops the
     * fifth line, while a one-line string shows only row 1.
     */
    private void bindDontsText() {
        String[] donts = FbApplication.getDataController().getString(R.string.comments_donts_text).split("\\n");
        if (donts.length > 0) {
            layoutDonts1.setVisibility(View.VISIBLE);
            textDonts1.setText(ViewUtils3.formatText(donts[0]));
        } else {
            layoutDonts1.setVisibility(View.GONE);
        }
        if (donts.length > 1) {
            layoutDonts2.setVisibility(View.VISIBLE);
            textDonts2.setText(ViewUtils3.formatText(donts[1]));
        } else {
            layoutDonts2.setVisibility(View.GONE);
        }
        if (donts.length > 2) {
            layoutDonts3.setVisibility(View.VISIBLE);
            textDonts3.setText(ViewUtils3.formatText(donts[2]));
        } else {
            layoutDonts3.setVisibility(View.GONE);
        }
        if (donts.length > 3) {
            layoutDonts4.setVisibility(View.VISIBLE);
            textDonts4.setText(ViewUtils3.formatText(donts[3]));
        } else {
            layoutDonts4.setVisibility(View.GONE);
        }
    }

    /**
     * Each call finds a view by id under layoutMain and passes a pair of resources, one for each
     * theme; ThemeUtils2 decides which one applies. Ids such as scroll, text_header and
     * text_violation are not bound fields and are reached only here. The checkbox tint uses the
     * same color for both themes.
     */
    private void applyTheme() {
        ThemeUtils2.setBackgroundDrawableByTheme(layoutMain, R.id.layout_popup, R.drawable.filter_popup_bg_light,
                R.drawable.filter_popup_bg_dark);

        ThemeUtils2.setBackgroundColorByTheme(layoutMain, R.id.scroll, R.color.white,
                R.color.dark1);
        ThemeUtils2.setBackgroundColorByTheme(layoutMain, R.id.layout_bottom, R.color.white_a90,
                R.color.dark1a90);

        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_header, R.color.dark,
                R.color.text_primary_dark_new);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_top, R.color.dark,
                R.color.text_primary_dark_new);

        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_dos_title, R.color.dark,
                R.color.text_primary_dark_new);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_dos_1, R.color.dark,
                R.color.text_primary_dark_new);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_dos_2, R.color.dark,
                R.color.text_primary_dark_new);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_dos_3, R.color.dark,
                R.color.text_primary_dark_new);

        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_donts_title, R.color.dark,
                R.color.text_primary_dark_new);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_donts_1, R.color.dark,
                R.color.text_primary_dark_new);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_donts_2, R.color.dark,
                R.color.text_primary_dark_new);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_donts_3, R.color.dark,
                R.color.text_primary_dark_new);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_donts_4, R.color.dark,
                R.color.text_primary_dark_new);

        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_violation, R.color.dark,
                R.color.text_primary_dark_new);

        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_checkbox_agree, R.color.dark,
                R.color.text_primary_dark_new);

        ThemeUtils2.setButtonTintByTheme(layoutMain, R.id.checkbox_agree, R.color.green_primary,
                R.color.green_primary);
    }

    /**
     * Lets hidePopup report the end of its animation while the caller decides what happens next.
     */
    interface PopupHideCallback {
        void onHidden();
    }
}
