/*
 * Shows a slide-up popup that lists a challenge's requirements, with a bottom sheet and a control
 * that opens a solver screen. onCreate binds the views, installs dismiss and back-key handling and
 * posts the slide-in. It then themes the views, arms the bottom sheet and fills the list from the
 * challenge. Every close path ends in dismiss, which triggers onPopupDismissed to post a closed
 * event and drop the key listener. The animating flag guards only the slide-in; the slide-out runs
 * each time it is asked for.
 */
package com.renvevan.mvp.sbc.challenges;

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
import com.renvevan.mvp.sbc.streamlined_solver.SbcStreamlinedSolverFragment;
import com.renvevan.mvp.sbc.top_squads.SbcTopSquadsFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.GenericListCommonTextWithIconItem;
import app.core.ChallengeData;
import app.core.TrackUserActionEvent;
import app.core.RequirementsDialogClosedEvent;
import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.ThemeUtils2;
import app.core.ItemListAdapter;
import app.core.SbcSetResponse;
import app.core.CardEvent;
import app.core.ChallengeRequirement;
import app.core.FragmentRequest;

public class SbcChallengeRequirementsDialog extends BaseDialog {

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

    /**
     * Passed on unchanged to the opened screen as an argument; the dialog itself never reads it.
     */
    private SbcSetResponse itemSet;
    /**
     * May be null: list building, title binding and the choice of screen in onSolutions each check
     * for it.
     */
    private ChallengeData challenge;
    private ItemListAdapter adapter;
    /**
     * True while the slide-in runs; a second showAnimated call during that time is ignored.
     */
    private boolean animating = false;

    public SbcChallengeRequirementsDialog(DialogContext context, SbcSetResponse itemSet, ChallengeData challenge) {
        super(context, R.style.CommonPopupDialog);
        this.itemSet = itemSet;
        this.challenge = challenge;
        adapter = new ItemListAdapter();
    }

    /**
     * Slides the popup down, hides it when the animation ends and only then runs the callback, so
     * dismiss happens after the motion has played. Unlike showAnimated, it has no running guard.
     */
    private void animateOut(final AnimationCallback callback) {
        Animation animation = AnimationUtils.loadAnimation(FbApplication.getInstance(),
                R.anim.popup_slide_to_bottom);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden before the callback runs, so the popup stays out of view once the
                // animation stops applying to it.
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

    //################### COMMON ###################

    private List<CardEvent> buildRequirementItems(ChallengeData challenge) {

        // A null challenge yields an empty list, so the adapter still gets a list.
        List<CardEvent> items = new ArrayList<>();

        if (challenge == null) return items;

        // A structured requirement group takes precedence; free-text requirements are used only
        // when the group is null.
        if (challenge.getRequirementGroup() != null) {
            if (challenge.getRequirementGroup().getRequirements() != null) {
                for (ChallengeRequirement sr : challenge.getRequirementGroup().getRequirements()) {
                    // Null parts become empty strings: label "Squad Rating" with requirement "Min.
                    // 80" gives "Squad Rating: Min. 80", and a null label gives ": Min. 80".
                    // Locale.ENGLISH keeps the formatting the same on every device locale.
                    String text = String.format(Locale.ENGLISH, "%s: %s",
                            sr.getLabel() != null ? sr.getLabel() : "",
                            sr.getRequirement() != null ? sr.getRequirement() : "");
                    // Only the text differs between rows; the other constructor arguments are the
                    // same for every row in both branches.
                    items.add(new CardEvent(null,null, text, 612, "1"));
                }
            }
        } else if (challenge.hasTextRequirements() && challenge.getTextRequirements() != null) {
            for (String s : challenge.getTextRequirements()) {
                items.add(new CardEvent(null,null, s, 612, "1"));
            }
        }

        return items;
    }

    private void setupBottomSheet() {
        // The callback is added before toggleBottomSheet, so the state change made by that first
        // toggle is also delivered here.
        BottomSheetBehavior.from(frameLayout)
                .addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onSlide(@NonNull View view, float v) { }

                    // Collapsing the sheet closes the dialog
                    @Override
                    public void onStateChanged(@NonNull View view, int state) {
                        // Any move into the collapsed state, whether by drag or by the title
                        // toggle, dismisses the whole dialog.
                        if (state == BottomSheetBehavior.STATE_COLLAPSED)
                            SbcChallengeRequirementsDialog.this.dismiss();
                    }
                });
        toggleBottomSheet();
    }

    private void setupRecycler() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }
    //################### EVENTS ###################

    @OnClick(R.id.view_close)
    public void onCancel() {
        // Goes through the slide-out, so the dialog is dismissed only when the animation ends.
        hideWithAnimation();
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        // Tapping the title flips the sheet; through the callback above, collapsing it this way
        // closes the dialog.
        toggleBottomSheet();
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        // A tap on the backdrop closes the popup the same way as the close button.
        hideWithAnimation();
    }

    @OnClick(R.id.text_solutions)
    void onSolutions() {
        // Starts the slide-out first; the screen request below is posted at once, without waiting
        // for the animation to end.
        onCancel();
        Bundle args = new Bundle();
        args.putParcelable("KEY_ITEM_CHALLENGE", challenge);
        args.putParcelable("KEY_ITEM_SET", itemSet);

        app.core.AppServices.register(new TrackUserActionEvent("Sbc Set Challenges", "Sbc challenge clicked"));
        // A challenge with a requirement group opens the streamlined solver. A null challenge, or
        // one with only text requirements, opens top squads.
        if (challenge != null && challenge.getRequirementGroup() != null) {
            app.core.AppServices.register(new FragmentRequest(SbcStreamlinedSolverFragment.class, args));
        } else {
            app.core.AppServices.register(new FragmentRequest(SbcTopSquadsFragment.class, args));
        }
    }

    private void onPopupDismissed(DialogInterface dialog) {
        // Runs on every dismissal path: close button, backdrop, back key or collapsed sheet.
        onDialogClosed();
    }

    private void showPopup() {
        // The empty callback leaves nothing to do after the slide-in; showAnimated clears the
        // animating flag itself.
        showAnimated(layoutPopup, new AnimationCallback() {
            @Override
            public void onFinished() {
            }
        });
    }

    private void onDialogClosed() {
        RequirementsDialogClosedEvent event = new RequirementsDialogClosedEvent();
        // Posted once per dismissal, before the key handling is torn down.
        app.core.AppServices.register(event);

        // Drops the back-key handler so it no longer intercepts keys after closing, then tells the
        // global activity to switch its keyboard listener off.
        setOnKeyListener(null);
        GlobalActivity.getInstance().setKeyboardListener(false);
    }

    /**
     * On key release, consumes back and slides the popup out before dismissing, so the dialog does
     * not vanish at once. Every other key, and the back key-down, returns false and gets the
     * dialog's default handling.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                animateOut(this::dismissDialog);
                return true;
            }
            return false;
        }

        private void dismissDialog() {
            dismiss();
        }
    };

    private void applyThemeColors() {
        // Every call passes a light and a dark variant of the same resource, for a view looked up
        // by id under layoutMain.
        ThemeUtils2.setBackgroundColor(layoutMain, R.color.popup_backlight_light_new, R.color.popup_backlight_dark_new);

        ThemeUtils2.setViewBackgroundDrawable(layoutMain, R.id.layout_popup, R.drawable.filter_popup_bg_light, R.drawable.filter_popup_bg_dark);
        ThemeUtils2.setTextColor(layoutMain, R.id.text_title, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.setImageTint(layoutMain, R.id.image_close, R.color.text_primary_light_new, R.color.text_primary_dark_new);

        ThemeUtils2.setViewBackgroundColor(layoutMain, R.id.layout_search, R.color.popup_bg_secondary_light_new, R.color.popup_bg_secondary_dark_new);
        ThemeUtils2.setViewBackgroundColor(layoutMain, R.id.recycler, R.color.popup_bg_secondary_light_new, R.color.popup_bg_secondary_dark_new);
        ThemeUtils2.setViewBackgroundColor(layoutMain, R.id.view_bottom_space, R.color.popup_bg_secondary_light_new, R.color.popup_bg_secondary_dark_new);

        ThemeUtils2.setImageTint(layoutMain, R.id.image_search_clear, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.setViewBackgroundDrawable(layoutMain, R.id.layout_search_bar, R.drawable.edit_bg_light_new, R.drawable.edit_bg_dark_new);
        ThemeUtils2.setTextColor(layoutMain, R.id.edit_search, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.setHintTextColor(layoutMain, R.id.edit_search, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.setCursorDrawable(layoutMain, R.id.edit_search, R.drawable.popup_cursor_light, R.drawable.popup_cursor_dark);
        ThemeUtils2.setImageTint(layoutMain, R.id.image_search, R.color.text_primary_light_new, R.color.text_primary_dark_new);
    }

    private void bindChallenge(ChallengeData challenge) {
        // For a null challenge the title and list stay empty.
        if (challenge == null) return;

        textTitle.setText(challenge.getName());
        // Requirements pass through two steps: building text rows, then wrapping each in a list
        // item the adapter can show.
        adapter.setItems(wrapItems(buildRequirementItems(challenge)));
    }

    private void toggleBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        // Collapsed goes to expanded; every other state, expanded included, goes to collapsed.
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        else
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    private List<GenericListCommonTextWithIconItem> wrapItems(List<CardEvent> items) {

        List<GenericListCommonTextWithIconItem> genericItems = new ArrayList<>();

        // A null list yields an empty result.
        if (items != null) {
            for (CardEvent item : items) {
                GenericListCommonTextWithIconItem genericItem = new GenericListCommonTextWithIconItem(item);
                genericItems.add(genericItem);
            }
        }
        return genericItems;
    }

    private void showAnimated(View view, final AnimationCallback callback) {
        // A call made while a slide-in runs returns at once, and its callback never fires.
        if (animating) {
            return;
        }
        animating = true;
        Animation animation = AnimationUtils.loadAnimation(FbApplication.getInstance(),
                R.anim.popup_slide_from_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
                if (callback != null) {
                    callback.onFinished();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The view is raised above its siblings, then animated and made visible in the same pass.
        view.bringToFront();
        view.startAnimation(animation);
        view.setVisibility(View.VISIBLE);
    }

    public void hideWithAnimation() {
        // dismiss runs only after the slide-out ends.
        AnimationCallback callback = this::dismiss;
        animateOut(callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Resize mode makes the window shrink to fit above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_sbc_challenges_requirement);
        ButterKnife.bind(this, this);

        // Registered before anything can dismiss the dialog, so every close reaches
        // onPopupDismissed.
        setOnDismissListener(this::onPopupDismissed);
        setupRecycler();
        setOnKeyListener(keyListener);
        // Posting defers the slide-in until the popup has been laid out.
        layoutPopup.post(this::showPopup);
        applyThemeColors();
        // Needs the content view set and frameLayout bound; it also performs the first toggle.
        setupBottomSheet();

        // Runs last, after the recycler has its adapter, so the rows set here are shown.
        bindChallenge(challenge);
    }

    /**
     * Completion hook for the slide animations, passed as a method reference to dismiss or as an
     * empty anonymous class.
     */
    interface AnimationCallback {
        void onFinished();
    }
}
