/*
 * Side menu entry that stays hidden until an event store observation delivers an entry, then shows
 * the entry's label with a gold bolt icon and, when the entry has a style, a live badge. While
 * attached it tracks whether its enclosing DrawerLayout is open, and the badge pulses only while
 * the drawer is open, button and badge are visible and animations are enabled. Attach creates the
 * service container, registers the drawer listener and subscribes; detach undoes them and stops
 * the pulse.
 */
package com.renvevan.mvp.thunderstruck;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvevan.R;
import com.renvevan.common.ui.SideMenuBadge;
import com.renvevan.common.ui.SideMenuItem;

import app.core.FailureCallback;
import app.core.RenvevanSdkManager;
import app.core.RenvevanUrls;
import app.core.GameError;
import app.core.PendingRequest;
import app.core.RenvevanSdkStores;
import app.core.ThunderstruckEntry;
import app.core.ViewUtils3;

/**
 * Animated side menu entry for Thunderstruck.
 */
public class ThunderstruckMenuButton extends SideMenuItem {

    private static final SideMenuBadge liveBadgeStyle = new SideMenuBadge(
            R.string.thunderstruck_menu_live,
            R.color.thunderstruck_gold,
            R.color.thunderstruck_storm
    );

    private final View badgeView;
    private final int accentColor;

    @Nullable
    private RenvevanSdkStores subscription;
    /**
     * Holds the single live observation; subscribe cancels the previous one before starting
     * another, so reopening the drawer does not stack observers.
     */
    @Nullable
    private PendingRequest subscriptionHandle;
    @Nullable
    private androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    /**
     * Holds the direct child of drawerLayout that contains this button, passed to isDrawerVisible
     * and isDrawerOpen as the drawer whose state is tracked.
     */
    @Nullable
    private View drawerContent;
    @Nullable
    private ValueAnimator pulseAnimator;
    private boolean drawerOpen;

    public ThunderstruckMenuButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        accentColor = context.getColor(R.color.thunderstruck_gold);

        ColorStateList goldTint = ColorStateList.valueOf(accentColor);
        findViewById(R.id.layout_main).setBackgroundTintList(
                ColorStateList.valueOf(context.getColor(R.color.thunderstruck_storm))
        );
        ((ImageView) findViewById(R.id.image_icon)).setImageTintList(goldTint);
        ((ImageView) findViewById(R.id.image_arrow)).setImageTintList(goldTint);
        badgeView = findViewById(R.id.badge);

        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        subscription = RenvevanSdkManager.getClient().createServiceContainer();
        findDrawerLayout();
        if (drawerLayout != null) {
            drawerLayout.addDrawerListener(drawerListener);
        }
        drawerOpen = drawerLayout != null && drawerContent != null && drawerLayout.isDrawerVisible(drawerContent);
        subscribe();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (drawerLayout != null) {
            drawerLayout.removeDrawerListener(drawerListener);
        }
        // drawerOpen is cleared before updatePulseAnimation so the pulse is cancelled and the
        // badge alpha restored, instead of an infinite animator outliving the view.
        drawerLayout = null;
        drawerContent = null;
        drawerOpen = false;
        updatePulseAnimation();
        if (subscription != null) {
            subscription.cancel();
        }
        subscription = null;
        subscriptionHandle = null;
    }

    private void findDrawerLayout() {
        View current = this;
        android.view.ViewParent parent = getParent();
        // Walks up until the parent is a DrawerLayout, keeping the last view below it; for
        // example, for button → LinearLayout → NavigationView → DrawerLayout, drawerContent
        // becomes the NavigationView. If no DrawerLayout is found, both fields keep their current
        // values.
        while (parent instanceof View && !(parent instanceof androidx.drawerlayout.widget.DrawerLayout)) {
            current = (View) parent;
            parent = parent.getParent();
        }
        if (parent instanceof androidx.drawerlayout.widget.DrawerLayout) {
            drawerLayout = (androidx.drawerlayout.widget.DrawerLayout) parent;
            drawerContent = current;
        }
    }

    private void subscribe() {
        if (subscription == null) {
            return;
        }
        if (subscriptionHandle != null) {
            subscriptionHandle.cancel();
        }
        subscriptionHandle = subscription.eventStore.observe(
                ViewUtils3.getYearNumber(RenvevanUrls.getVersion()),
                this::updateBadge,
                this::onBadgeError
        );
    }

    /**
     * Errors are shown as no entry, which hides the button and stops any pulse.
     */
    private void onBadgeError(GameError error, FailureCallback callback) {
        updateBadge(null);
    }

    private void updateBadge(@Nullable ThunderstruckEntry badge) {
        // Visibility and badge are set before updatePulseAnimation because both are pulse
        // conditions; the early return comes after it, so a null entry still stops the pulse.
        setVisibility(badge == null ? GONE : VISIBLE);
        setBadge(badge != null && badge.getStyle() != null ? liveBadgeStyle : null);
        updatePulseAnimation();
        if (badge == null) {
            return;
        }
        setDataWithColor(
                getContext().getDrawable(R.drawable.ic_thunderstruck_bolt),
                badge.getLabel(),
                true,
                null,
                accentColor
        );
    }

    private void updatePulseAnimation() {
        boolean shouldPulse = drawerOpen && getVisibility() == VISIBLE && badgeView.getVisibility() == VISIBLE
                && ThunderstruckAnimations.isAnimationEnabled(getContext());
        boolean isPulsing = pulseAnimator != null;
        // Acts only on a change: with every condition true and no animator, one is started; with
        // any condition false while pulsing, it is cancelled; otherwise nothing happens.
        if (shouldPulse == isPulsing) {
            return;
        }
        if (shouldPulse) {
            pulseAnimator = ObjectAnimator.ofFloat(badgeView, View.ALPHA, 1f, 0.35f);
            pulseAnimator.setDuration(800);
            pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
            // Reverse mode with infinite repeats fades from 1 to 0.35 and back, one full cycle
            // every 1.6 seconds.
            pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
            pulseAnimator.start();
        } else {
            pulseAnimator.cancel();
            pulseAnimator = null;
            // Cancelling leaves the alpha wherever the fade stopped, so it is reset to fully
            // opaque.
            badgeView.setAlpha(1f);
        }
    }

    private final androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener drawerListener = new androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener() {
        @Override
        public void onDrawerStateChanged(int newState) {
            // A non-idle state while the drawer is not fully open means it is being dragged or
            // settling open, so the pulse starts and the observation is restarted. While closing
            // from fully open, isDrawerOpen is still true and nothing changes until the idle state
            // reports the real visibility.
            if (newState != androidx.drawerlayout.widget.DrawerLayout.STATE_IDLE && drawerContent != null && drawerLayout != null && !drawerLayout.isDrawerOpen(drawerContent)) {
                drawerOpen = true;
                updatePulseAnimation();
                subscribe();
            } else if (newState == androidx.drawerlayout.widget.DrawerLayout.STATE_IDLE) {
                drawerOpen = drawerLayout != null && drawerContent != null && drawerLayout.isDrawerVisible(drawerContent);
                updatePulseAnimation();
            }
        }
    };
}
