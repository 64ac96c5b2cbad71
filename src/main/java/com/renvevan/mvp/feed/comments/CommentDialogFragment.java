/*
 * Shows a comment thread as a dialog whose popup slides in after the view is laid out and slides
 * out before it is dismissed. newInstance puts the comment type, the ids and the year into the
 * argument bundle, and the getters read them back to build a CommonCommentsFragment in the child
 * container. A bottom sheet behaviour on the bottom frame dismisses the dialog when the sheet
 * collapses. A PresenterBinder is registered in onCreateView and unregistered in onDismiss. The
 * dismissing flag blocks a second slide-in while one is running, and PopupCloseCallback clears it.
 */
package com.renvevan.mvp.feed.comments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentContainerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.common.comments.CommonCommentsFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.core.DismissibleView;
import app.core.PresenterBinder;
import app.core.ViewUtils3;

public class CommentDialogFragment extends DialogFragment implements DismissibleView {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.layout_popup) ViewGroup layoutPopup;
    @Bind(R.id.layout_bottom_frame) FrameLayout layoutBottomFrame;
    @Bind(R.id.fragment_container) FragmentContainerView fragmentContainer;

    /**
     * Holds this fragment as its presenter from onCreateView until onDismiss.
     */
    private PresenterBinder presenter = new PresenterBinder();
    private boolean dismissing = false;
    private static final String COMMENT_TYPE_KEY = "CommentDialogFragment.comment.type.key";
    private static final String COMMENT_ID_KEY = "CommentDialogFragment.comments.id.key";
    private static final String TOP_COMMENT_THREAD_ID_KEY = "CommentDialogFragment.top.comment.thread.id.key";
    private static final String YEAR_KEY = "CommentDialogFragment.year.key";

    // Used by PopupCloseCallback once the slide-in animation has finished
    static void setDismissing(CommentDialogFragment fragment, boolean dismissing) {
        fragment.dismissing = dismissing;
    }

    /**
     * The backdrop tap and the close icon both end here, so they run the slide-out before dismiss
     * instead of closing at once.
     */
    @Override
    public void dismissAnimated() {
        slideOutPopup(this::dismiss);
    }

    interface PopupCallback {
        void onHidden();
    }

    /**
     * The arguments go into a Bundle rather than constructor fields, so the framework can restore
     * them when it recreates the fragment.
     */
    public static CommentDialogFragment newInstance(int commentType, String commentsId, String topCommentThreadId, String year) {
        Bundle bundle = new Bundle();
        bundle.putInt(COMMENT_TYPE_KEY, commentType);
        bundle.putString(COMMENT_ID_KEY, commentsId);
        bundle.putString(TOP_COMMENT_THREAD_ID_KEY, topCommentThreadId);
        bundle.putString(YEAR_KEY, year);

        CommentDialogFragment dialog = new CommentDialogFragment();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonPopupDialog);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_comments, container);
        // Binding must come before the calls below, because slideInPopup and setupBottomSheet read
        // layoutPopup and layoutBottomFrame.
        ButterKnife.bind(this, view);
        presenter.setPresenter(this);
        // Posting delays the slide-in until the view has been attached and laid out.
        layoutPopup.post(() -> slideInPopup());
        setupBottomSheet();
        return view;
    }

    @Override
    public void onDismiss(@androidx.annotation.NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Pairs with setPresenter in onCreateView, so the presenter is released whichever way the
        // dialog closes.
        presenter.unregisterScreen();
    }

    @OnClick(R.id.layout_main)
    public void onLayoutMain() {
        dismissAnimated();
    }

    @OnClick(R.id.image_close)
    void onImageClose() {
        dismissAnimated();
    }

    private void slideInPopup() {
        // A repeated call during the slide-in returns here, because the flag stays true until the
        // animation completes.
        if (dismissing) return;
        dismissing = true;
        ViewUtils3.animateIn(layoutPopup, new PopupCloseCallback(this));
    }

    private void slideOutPopup(PopupCallback callback) {
        Animation animation = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.popup_slide_to_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the popup at the end keeps it from showing again at its start position
                // once the animation is over, before the callback dismisses.
                layoutPopup.setVisibility(View.GONE);
                // A null callback only hides the popup and does not dismiss.
                if (callback != null) {
                    callback.onHidden();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        layoutPopup.startAnimation(animation);
    }

    public int getCommentType() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(COMMENT_TYPE_KEY)) {
            return args.getInt(COMMENT_TYPE_KEY);
        }
        // When the arguments or the key are missing, the comment type falls back to 1, and the
        // other getters return null.
        return 1;
    }

    public String getCommentsId() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(COMMENT_ID_KEY)) {
            return args.getString(COMMENT_ID_KEY);
        }
        return null;
    }

    public String getTopCommentThreadId() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(TOP_COMMENT_THREAD_ID_KEY)) {
            return args.getString(TOP_COMMENT_THREAD_ID_KEY);
        }
        return null;
    }

    public String getYear() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(YEAR_KEY)) {
            return args.getString(YEAR_KEY);
        }
        return null;
    }

    private void setupBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(layoutBottomFrame);
        behavior.addBottomSheetCallback(new BottomSheetCallback());
        // Runs once at setup. A sheet that starts collapsed is expanded, and any other start state
        // is set to collapsed.
        toggleBottomSheetState();
    }

    private void toggleBottomSheetState() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(layoutBottomFrame);
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        applyPopupPadding();
        // Fixes the comments container at 60% of the screen height. For example, 2000 px gives
        // Math.round(1200.0) = 1200 px. The height is set in onStart, so it is applied again each
        // time the dialog starts.
        ViewUtils3.setHeight(fragmentContainer, Math.round(ViewUtils3.getScreenHeight() * 0.6f));
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a saved state, the child fragment manager restores the comments fragment itself, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, CommonCommentsFragment.newInstance(getCommentType(), getCommentsId(), getTopCommentThreadId(), 933, getYear())).commit();
        }
    }

    private class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

        @Override
        public void onSlide(@androidx.annotation.NonNull View bottomSheet, float slideOffset) {

        }

        @Override
        public void onStateChanged(@androidx.annotation.NonNull View bottomSheet, int newState) {
            // Collapsing the sheet, by a drag or by toggleBottomSheetState, closes the dialog at
            // once without the slide-out.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                dismiss();
            }
        }
    }

    private void applyPopupPadding() {
        Window window = getDialog().getWindow();
        if (window != null) {
            // The popup is found again through the window's decor view, and padding is applied
            // only when both it and a navigation bar exist.
            ViewGroup layoutPopup = window.getDecorView().findViewById(R.id.layout_popup);
            if (layoutPopup != null && ViewUtils3.hasNavigationBar(getDialog().getWindow())) {
                // The bottom padding equals the navigation bar height, which keeps the popup
                // content above the bar. Only the bottom value is supplied.
                int bottomPadding = ViewUtils3.getNavigationBarHeight(GlobalActivity.getInstance());
                ViewUtils3.setPadding(layoutPopup, null, null, null, bottomPadding);
            }
        }
    }
}
