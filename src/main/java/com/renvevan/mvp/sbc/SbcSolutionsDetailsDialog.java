/*
 * Shows one challenge solution in a slide-up popup. It displays the title, description, icon, a
 * list of bullet texts, reward views, the repeatable state and the time left before expiry.
 * onCreate sets up the window, binds views, installs dismiss and back-key listeners, applies the
 * theme and attaches a bottom sheet, then fills everything through bindSolution. The back key, the
 * close button and a tap on the root view all play the slide-down first and dismiss when it ends.
 * Every dismissal then runs onClosed, which posts a closed event and clears the global
 * dialog-shown flag.
 */
package com.renvevan.mvp.sbc;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import app.core.AppServices;
import app.core.BaseDialog;
import app.core.CardEvent;
import app.core.ChallengeData;
import app.core.DateUtils;
import app.core.DetailsDialogClosedEvent;
import app.core.DialogContext;
import app.core.GenericListCommonTextWithIconItem;
import app.core.ItemListAdapter;
import app.core.SbcSetResponse;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class SbcSolutionsDetailsDialog extends BaseDialog {

    /**
     * True while a slide-in runs, so a second slideIn call is ignored. hidePopup neither checks
     * nor sets it.
     */
    private boolean animating = false;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.layout_bottom_filters)
    FrameLayout frameLayout;
    @Bind(R.id.sbc_header_description_text_view_full)
    TextView headerDescriptionTextViewFull;
    @Bind(R.id.sbc_header_icon_image_view)
    ImageView headerIconImageView;
    @Bind(R.id.text_details)
    TextView textDetails;
    @Bind(R.id.layout_rewards_container)
    ViewGroup layoutRewardContainer;
    @Bind(R.id.text_expired)
    TextView textExpired;
    @Bind(R.id.text_repeatable)
    TextView textRepeatable;
    @Bind(R.id.image_repeatable)
    ImageView imageRepeatable;
    @Bind(R.id.layout_repeatable_expired)
    ViewGroup layoutRepeatableExpired;

    /**
     * Kept from the constructor until onCreate calls bindSolution. Either value may be null, and
     * the bind methods skip a null input.
     */
    private SbcSetResponse details;
    private ChallengeData solutionData;

    /**
     * Created in the constructor, so it already exists when setupRecycler attaches it.
     */
    private ItemListAdapter adapter;

    /**
     * Handles only the release of the back key: it slides the popup down and dismisses when the
     * animation ends. Returning true consumes that release. The press and all other keys return
     * false and go on to the dialog's own handling.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)
                    && event.getAction() == KeyEvent.ACTION_UP) {
                hidePopup(this::dismissDialog);
                return true;
            }
            return false;
        }

        // Calls the outer dialog's dismiss, since this method belongs to the anonymous listener.
        private void dismissDialog() {
            SbcSolutionsDetailsDialog.this.dismiss();
        }
    };

    public SbcSolutionsDetailsDialog(DialogContext dialogContext, SbcSetResponse details, ChallengeData data) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.details = details;
        this.solutionData = data;
        this.adapter = new ItemListAdapter();
    }

    /**
     * Slides the popup to the bottom, then hides it and runs the callback if one was given. A null
     * callback only hides the popup.
     */
    private void hidePopup(AnimationEndCallback callback) {
        Animation slide = AnimationUtils.loadAnimation(FbApplication.getAppContext(), R.anim.popup_slide_to_bottom);
        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                // Hidden only when the slide ends, so the popup stays visible for the whole
                // animation.
                layoutPopup.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onFinished();
                }
            }
            @Override
            public void onAnimationRepeat(Animation arg0) {
            }
            @Override
            public void onAnimationStart(Animation arg0) {
            }
        });
        layoutPopup.startAnimation(slide);
    }

    /**
     * Builds one green-bullet event per text, and only when bullets are enabled and the text list
     * exists. Otherwise it returns an empty list; for example, two texts give two events with the
     * same fixed remaining arguments.
     */
    private List<CardEvent> buildBullets(ChallengeData solutionData) {
        List<CardEvent> bullets = new ArrayList<>();
        if (solutionData != null && solutionData.isBulletsEnabled() && solutionData.getBulletTexts() != null)
            for (String bullet : solutionData.getBulletTexts()) {
                bullets.add(new CardEvent(null, "green_bullet", bullet, 342, "1"));
            }
        return bullets;
    }

    /**
     * Whenever the sheet settles collapsed, the dialog is dismissed directly, without the
     * slide-down. The callback is added before toggleSheet, so a collapse caused by that first
     * toggle is also seen.
     */
    private void setupBottomSheet() {
        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(frameLayout);
        BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }
        };

        sheetBehavior.addBottomSheetCallback(callback);
        toggleSheet();
    }

    private void setupRecycler() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
    }

    private void hideDetails() {
        textDetails.setVisibility(View.GONE);
    }

    /**
     * Runs on every dismissal path, animated or not, so the cleanup lives here rather than in each
     * close handler.
     */
    private void onDismissed(DialogInterface dialog) {
        onClosed();
    }

    /**
     * Deferred through post in onCreate. The no-op callback means nothing else happens when the
     * slide-in ends.
     */
    private void showPopup() {
        slideIn(layoutPopup, new SbcSolutionsDetailsDialog$NoOpEndCallback(SbcSolutionsDetailsDialog.this));
    }

    /**
     * Clearing the key listener stops the back handler from firing after dismissal, and the flag
     * tells GlobalActivity that no dialog is shown.
     */
    private void onClosed() {
        // publish event on closed
        AppServices.register(new DetailsDialogClosedEvent());
        setOnKeyListener(null);
        GlobalActivity.getInstance().setDialogShown(false);
    }

    /**
     * A null response leaves the text as laid out. A null or empty expiry date shows the
     * not-available string. Otherwise the remaining time is formatted with the text view's
     * context.
     */
    private void bindExpired(SbcSetResponse res) {
        if (res == null){
            return;
        }
        if (res.getExpiryDate() == null || res.getExpiryDate().isEmpty()){
            textExpired.setText(FbApplication.getInstance().getStringById(R.string.sbc_solutions_n_a));
            return;
        }
        textExpired.setText(DateUtils.formatTimeRemaining(res.getExpiryDate(), textExpired.getContext()));
    }

    /**
     * The text and the icon both follow isRepeatable. The repeatable icon gets 2 dp of padding on
     * every side, and the other icon gets 1 dp.
     */
    private void bindRepeatable(ChallengeData solution) {
        if (solution == null){
            return;
        }
        textRepeatable.setText(FbApplication.getInstance().getStringById(solution.isRepeatable() ? R.string.sbc_solutions_repeatable : R.string.sbc_solutions_not_repeatable));
        if (solution.isRepeatable()){
            imageRepeatable.setImageDrawable(FbApplication.getInstance().getDrawableById(R.drawable.ic_sbc_dialog_repeatable));
            ViewUtils3.setPadding(imageRepeatable, ViewUtils3.dpToPx(2), ViewUtils3.dpToPx(2), ViewUtils3.dpToPx(2), ViewUtils3.dpToPx(2));
        } else {
            imageRepeatable.setImageDrawable(FbApplication.getInstance().getDrawableById(R.drawable.ic_sbc_dialog_not_repeatable));
            ViewUtils3.setPadding(imageRepeatable, ViewUtils3.dpToPx(1), ViewUtils3.dpToPx(1), ViewUtils3.dpToPx(1), ViewUtils3.dpToPx(1));
        }
    }

    /**
     * Removes the old reward views first so that rebinding never duplicates them. It then adds one
     * view per non-null reward in a fixed order: player, pack, item, coins, other. Picking the
     * player reward dismisses the dialog. If no view was added, the repeatable/expired row is
     * hidden too. A null solution returns right after the clearing step and leaves that row as it
     * is.
     */
    private void bindRewards(ChallengeData solutionData) {
        layoutRewardContainer.removeAllViews();
        if (solutionData == null){
            return;
        }
        if (solutionData.getPlayerReward() != null) {
            layoutRewardContainer
                    .addView(ViewUtils3.createPlayerRewardView(solutionData.getPlayerReward(), new ViewUtils3.ItemSelectListener() {
                        @Override
                        public void onItemSelected(Object item) {
                            dismiss();
                        }
                    }));
        }

        if (solutionData.getPackReward() != null) {
            layoutRewardContainer.addView(ViewUtils3.createPackRewardView(solutionData.getPackReward()));
        }

        if (solutionData.getItemReward() != null) {
            layoutRewardContainer.addView(ViewUtils3.createItemRewardView(solutionData.getItemReward()));
        }

        if (solutionData.getCoinsReward() != null) {
            layoutRewardContainer.addView(ViewUtils3.createCoinsRewardView(solutionData.getCoinsReward()));
        }

        if (solutionData.getOtherReward() != null) {
            layoutRewardContainer.addView(ViewUtils3.createOtherRewardView(solutionData.getOtherReward()));
        }

        if (layoutRewardContainer.getChildCount() == 0) {
            ViewUtils3.hideView(layoutRepeatableExpired);
        }
    }

    /**
     * Dismisses only after the slide-down ends; onDismissed then performs the shared cleanup.
     */
    public void dismissAnimated() {
        hidePopup(this::dismiss);
    }

    @OnClick(R.id.view_close)
    public void onCancel() {
        dismissAnimated();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Resize mode lets the window shrink when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_sbc_solution_details);
        // Views must be bound before any of the steps below touch them.
        ButterKnife.bind(this, this);
        setOnDismissListener(this::onDismissed);
        hideDetails();
        setupRecycler();
        setOnKeyListener(keyListener);
        // Deferred so that the slide-in starts after the popup is attached, not while onCreate is
        // still running.
        layoutPopup.post(this::showPopup);
        applyTheme();
        // Needs the bound frameLayout, and may collapse the sheet and dismiss at once, as
        // described in toggleSheet.
        setupBottomSheet();
        // Content is filled last, after the adapter is attached and the theme applied.
        bindSolution(details, solutionData);
    }

    /**
     * Each call pairs a view id with a light and a dark resource. Several ids, such as edit_search
     * and layout_search, have no bound field and are reached only through layoutMain.
     */
    private void applyTheme() {
        ThemeUtils2.setRootBackgroundColor(layoutMain, R.color.popup_backlight_light_new, R.color.popup_backlight_dark_new);
        ThemeUtils2.setBackgroundDrawable(layoutMain, R.id.layout_popup, R.drawable.filter_popup_bg_light, R.drawable.filter_popup_bg_dark);
        ThemeUtils2.setTextColor(layoutMain, R.id.text_title, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.setImageTint(layoutMain, R.id.image_close, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.setBackgroundColor(layoutMain, R.id.layout_search, R.color.popup_bg_secondary_light_new, R.color.popup_bg_secondary_dark_new);
        ThemeUtils2.setBackgroundColor(layoutMain, R.id.recycler, R.color.popup_bg_secondary_light_new, R.color.popup_bg_secondary_dark_new);
        ThemeUtils2.setBackgroundColor(layoutMain, R.id.view_bottom_space, R.color.popup_bg_secondary_light_new, R.color.popup_bg_secondary_dark_new);
        ThemeUtils2.setImageTint(layoutMain, R.id.image_search_clear, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.setBackgroundDrawable(layoutMain, R.id.layout_search_bar, R.drawable.edit_bg_light_new, R.drawable.edit_bg_dark_new);
        ThemeUtils2.setTextColor(layoutMain, R.id.edit_search, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.setHintTextColor(layoutMain, R.id.edit_search, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.setCursorDrawable(layoutMain, R.id.edit_search, R.drawable.popup_cursor_light, R.drawable.popup_cursor_dark);
        ThemeUtils2.setImageTint(layoutMain, R.id.image_search, R.color.text_primary_light_new, R.color.text_primary_dark_new);
    }

    /**
     * A null solution leaves every view as laid out, including the expiry text, because details is
     * read only after this check. Otherwise the header, bullet list, rewards, repeatable row and
     * expiry are filled in that order. bindRewards may hide the row that bindRepeatable and
     * bindExpired fill.
     */
    private void bindSolution(SbcSetResponse details, ChallengeData solutionData) {
        if (solutionData == null){
            return;
        }
        headerDescriptionTextViewFull.setText(solutionData.getDescription());
        ViewUtils3.loadImage(solutionData.getIconUrl(), headerIconImageView);
        textTitle.setText(solutionData.getTitle());
        adapter.setItems(toBulletItems(buildBullets(solutionData)));
        bindRewards(solutionData);
        bindRepeatable(solutionData);
        bindExpired(details);
    }

    /**
     * Expands a collapsed sheet and collapses it from any other state, including dragging or
     * settling. Reaching collapsed then dismisses the dialog through the callback added in
     * setupBottomSheet.
     */
    private void toggleSheet(){
        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(frameLayout);
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleSheet();
    }

    /**
     * Bound to the root layout, so any tap the root view receives plays the slide-down and closes
     * the dialog.
     */
    @OnClick(R.id.layout_main)
    void onMain() {
        dismissAnimated();
    }

    /**
     * Wraps each bullet event in a list row; a null list gives an empty result.
     */
    private List<GenericListCommonTextWithIconItem> toBulletItems(List<CardEvent> bullets) {
        ArrayList<GenericListCommonTextWithIconItem> result = new ArrayList<>();
        if (bullets != null) {
            for (CardEvent bullet : bullets) {
                result.add(new GenericListCommonTextWithIconItem(bullet));
            }
        }
        return result;
    }

    /**
     * Ignored while another slide-in is running. The view is brought to the front and made visible
     * as the animation starts. animating is cleared before the callback, so the callback may start
     * another slide-in.
     */
    private void slideIn(View view, AnimationEndCallback callback) {
        if (animating) {
            return;
        }
        animating = true;
        Animation slide = AnimationUtils.loadAnimation(FbApplication.getAppContext(), R.anim.popup_slide_from_bottom);
        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                animating = false;
                if (callback != null) {
                    callback.onFinished();
                }
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationStart(Animation arg0) {
            }
        });
        view.bringToFront();
        view.startAnimation(slide);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Runs once an animation ends. Method references such as this::dismiss also fulfil it, as
     * hidePopup's callers show.
     */
    interface AnimationEndCallback {
        void onFinished();
    }
}
