/*
 * Drives a slide-up panel of substitute and reserve player rows whose motion comes from a
 * BottomSheetBehavior on frameLayout. The panel opens on a click on subsButton or when a
 * plain-text drag hovers over it. It closes on the close button, a click on the panel, the back
 * key, or a drag hovering over the title. Edge views page-scroll the two horizontal rows while a
 * drag enters them. The opening and closing flags keep repeated drag events from toggling the
 * sheet again mid-transition, and hiding always ends in onPanelHidden, reached from the collapse
 * callback or a delayed fallback.
 */
package com.renvevan.mvp.pitch_subs;

import android.content.ClipDescription;
import android.content.DialogInterface;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import lombok.Getter;

import app.core.AppServices;
import core.SubsPanelClosedEvent;

public class PitchSubsPanelView {

    @Bind(R.id.squad_creation_subs_button)
    ViewGroup subsButton;
    @Bind(R.id.squad_creation_subs_panel)
    ViewGroup subsPanel;
    @Bind(R.id.layout_title)
    ViewGroup layoutTitle;
    @Getter
    @Bind(R.id.squad_creation_subs_view)
    LinearLayout layoutSubsPlayers;
    @Bind(R.id.squad_creation_subs_scroll_view)
    HorizontalScrollView subsPlayersScrollView;
    @Getter
    @Bind(R.id.squad_creation_res_view)
    LinearLayout layoutResPlayers;
    @Getter
    @Bind(R.id.squad_creation_res_scroll_view)
    HorizontalScrollView resPlayersScrollView;
    @Bind(R.id.view_subs_scroll_start)
    View viewSubsScrollStart;
    @Bind(R.id.view_subs_scroll_end)
    View viewSubsScrollEnd;
    @Bind(R.id.view_res_scroll_start)
    View viewResScrollStart;
    @Bind(R.id.view_res_scroll_end)
    View viewResScrollEnd;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.layout_bottom)
    FrameLayout frameLayout;

    /**
     * Each flag is set while a close or an open is under way and checked at the start of
     * closeSubsPanel and openSubsPanel, so a stream of drag location events calls
     * toggleBottomSheet only once per transition.
     */
    private boolean closing = false;
    private boolean opening = false;
    /**
     * Held as one instance so that removeCallbacks in onPanelHidden cancels the same object
     * closeSubsPanel posted; a fresh method reference would not match it.
     */
    private final Runnable finishClosingRunnable = this::finishClosing;

    /**
     * Consumes only the key-up of Back, so one press closes the panel once. Key-down and other
     * keys return false and are left to the dialog's default handling.
     */
    DialogInterface.OnKeyListener backKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)
                    && (event.getAction() == KeyEvent.ACTION_UP)) {
                closeSubsPanel();
                return true;
            }
            return false;
        }
    };
    private View.OnDragListener subsButtonDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    // Accepting only plain-text drags at the start means this view gets no further
                    // events for other drags, so those drags never open the panel.
                    if (event.getClipDescription() != null && event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                        return true;
                    }
                    return false;
                case DragEvent.ACTION_DRAG_ENTERED:
                // Location events repeat while the drag stays over the button; openSubsPanel
                // ignores them once the panel is visible or already opening.
                case DragEvent.ACTION_DRAG_LOCATION:
                    openSubsPanel();
                    return true;
                case DragEvent.ACTION_DRAG_EXITED:
                    return true;
            }
            // An unknown action type was received.
            return false;
        }
    };
    private View.OnDragListener titleDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    if (event.getClipDescription() != null && event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                        return true;
                    }
                    return false;
                case DragEvent.ACTION_DRAG_ENTERED:
                case DragEvent.ACTION_DRAG_LOCATION:
                    // After the first call, the closing flag makes repeated calls return early.
                    closeSubsPanel();
                    return true;
                case DragEvent.ACTION_DRAG_EXITED:
                    return true;
            }
            // An unknown action type was received.
            return false;
        }
    };
    private View.OnDragListener subsScrollStartDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            // Returning true for every event, including drag start, keeps these edge views
            // receiving every drag. Scrolling happens only on entry, so each pass into an edge
            // moves the row by one page.
            if (event.getAction() == DragEvent.ACTION_DRAG_ENTERED) {
                subsPlayersScrollView.pageScroll(View.FOCUS_LEFT);
            }
            return true;
        }
    };
    private View.OnDragListener subsScrollEndDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            if (event.getAction() == DragEvent.ACTION_DRAG_ENTERED) {
                subsPlayersScrollView.pageScroll(View.FOCUS_RIGHT);
            }
            return true;
        }
    };
    private View.OnDragListener resScrollStartDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            if (event.getAction() == DragEvent.ACTION_DRAG_ENTERED) {
                resPlayersScrollView.pageScroll(View.FOCUS_LEFT);
            }
            return true;
        }
    };
    private View.OnDragListener resScrollEndDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            if (event.getAction() == DragEvent.ACTION_DRAG_ENTERED) {
                resPlayersScrollView.pageScroll(View.FOCUS_RIGHT);
            }
            return true;
        }
    };

    public PitchSubsPanelView(View view) {
        // Binding must come first: the fields are null until it runs, and the listener and
        // bottom-sheet setup below use them.
        ButterKnife.bind(this, view);
        subsButton.setOnDragListener(subsButtonDragListener);
        layoutTitle.setOnDragListener(titleDragListener);
        viewSubsScrollStart.setOnDragListener(subsScrollStartDragListener);
        viewSubsScrollEnd.setOnDragListener(subsScrollEndDragListener);
        viewResScrollStart.setOnDragListener(resScrollStartDragListener);
        viewResScrollEnd.setOnDragListener(resScrollEndDragListener);
        setupBottomSheet();
    }

    /**
     * Runs on every collapse of the sheet, including one not started by closeSubsPanel, and hides
     * the panel in that case too.
     */
    static void onSheetCollapsed(PitchSubsPanelView view) {
        view.onPanelHidden();
    }

    private void onPanelHidden() {
        // Cancels the pending fallback. If the fallback ran first, the panel is already GONE, so
        // the later collapse callback returns here without posting a second SubsPanelClosedEvent.
        subsPanel.removeCallbacks(finishClosingRunnable);
        if (subsPanel.getVisibility() == View.GONE) {
            return;
        }
        subsPanel.setVisibility(View.GONE);
        closing = false;
        // Puts the button back above the panel, reversing the bringToFront in openSubsPanel.
        subsButton.bringToFront();
        AppServices.register(new SubsPanelClosedEvent());
    }

    @OnClick(R.id.squad_creation_subs_panel)
    public void onWholePanelClick() {
        closeSubsPanel();
    }

    @OnClick(R.id.subs_panel_close)
    public void closeSubsPanel() {
        // Example: during a drag over the title, the first location event sets closing and
        // collapses the sheet; later events return here.
        if (subsPanel.getVisibility() == View.GONE || closing) {
            return;
        }

        closing = true;
        toggleBottomSheet();
        // Fallback: if no collapse callback has arrived after 200 ms, finishClosingRunnable hides
        // the panel anyway.
        subsPanel.postDelayed(finishClosingRunnable, 200);
    }

    @OnClick(R.id.squad_creation_subs_button)
    void openSubsPanel() {
        if (subsPanel.getVisibility() == View.VISIBLE || opening) {
            return;
        }

        opening = true;
        subsPanel.setVisibility(View.VISIBLE);
        subsPanel.bringToFront();
        // The title listener is off while opening, so the drag that opened the panel cannot close
        // it while crossing the title. onOpenAnimationEnd restores the listener after 300 ms and
        // clears opening.
        layoutTitle.setOnDragListener(null);
        // post queues the sheet toggle to run after the current message, once the panel has been
        // made visible and raised.
        layoutPopup.post(this::toggleSheetOnOpen);
        subsPanel.postDelayed(this::onOpenAnimationEnd, 300);
    }

    /**
     * Stays true during the 200 ms close delay, since visibility becomes GONE only in
     * onPanelHidden.
     */
    public boolean isSubsPanelVisible() {
        return subsPanel.getVisibility() == View.VISIBLE;
    }

    private void setupBottomSheet() {
        BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(frameLayout);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(@NonNull View v, float off) {
            }

            @Override
            public void onStateChanged(@NonNull View v, int state) {
                // Only the collapsed state triggers hiding; expanded, dragging and settling states
                // are ignored.
                if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    PitchSubsPanelView.onSheetCollapsed(PitchSubsPanelView.this);
                }
            }
        });
    }

    private void finishClosing() {
        onPanelHidden();
    }

    private void toggleSheetOnOpen() {
        toggleBottomSheet();
    }

    private void onOpenAnimationEnd() {
        layoutTitle.setOnDragListener(titleDragListener);
        opening = false;
    }

    private void toggleBottomSheet() {
        BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(frameLayout);
        int state = behavior.getState();
        // Any state other than collapsed is sent to collapsed. So a close from an expanded sheet
        // collapses it, and an open from a collapsed sheet expands it.
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Detaches all six drag listeners set in the constructor, so later drags no longer open, close
     * or scroll the panel.
     */
    public void clearDragListeners() {
        subsButton.setOnDragListener(null);
        layoutTitle.setOnDragListener(null);
        viewSubsScrollStart.setOnDragListener(null);
        viewSubsScrollEnd.setOnDragListener(null);
        viewResScrollStart.setOnDragListener(null);
        viewResScrollEnd.setOnDragListener(null);
    }
}
