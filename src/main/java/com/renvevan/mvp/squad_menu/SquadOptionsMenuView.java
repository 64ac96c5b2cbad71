/*
 * Floating action menu of squad options. After inflation it binds seven buttons, may swap two
 * icons, closes on outside touches and installs a shrink-then-grow animation for the menu icon.
 * Most buttons post an event through EventBusHelper. The menu keeps its own flags for an SBC
 * squad, chemistry on/off and the small/full card state. Sharing reads the last sticky
 * SquadUpdateEvent.
 */
package com.renvevan.mvp.squad_menu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.OvershootInterpolator;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.utils.Utils;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import x.AppDefaults;
import x.ChemsOnOffEvent;
import app.core.ClearSquadEvent;
import app.core.EventBusHelper;
import x.LayoutUtils;
import x.LoyaltyClickedEvent;
import app.core.ShowMessageEvent;
import x.SmallFullCardsChangedEvent;
import app.core.SquadUpdateEvent;
import x.ToggleSquadOptionsEvent;

public class SquadOptionsMenuView extends FloatingActionMenu {

    @Bind(R.id.squad_options_loyalty)
    FloatingActionButton loyaltyButton;
    @Bind(R.id.squad_options_toggle)
    FloatingActionButton toggleButton;
    @Bind(R.id.squad_options_clear)
    FloatingActionButton clearButton;
    @Bind(R.id.squad_options_chem)
    FloatingActionButton chemsButton;
    @Bind(R.id.squad_options_chem_on_off)
    FloatingActionButton chemsButtonOnOff;
    @Bind(R.id.squad_options_share)
    FloatingActionButton shareButton;
    @Bind(R.id.squad_options_small_full_cards)
    FloatingActionButton smallFullCardsButton;
    /**
     * Set through setIsSbcSquad and read only by buildShareUrl.
     */
    private boolean sbcSquad = false;
    private boolean chemsOn = true;
    /**
     * Flipped by smallFullCardsClicked and overwritten by setSmallFullCardsState.
     */
    private boolean smallFullCards = true;

    public SquadOptionsMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquadOptionsMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void applyIcons() {
        if (LayoutUtils.shouldUseAltIcons()) {
            chemsButton.setImageResource(R.drawable.ic_chem);
            shareButton.setImageResource(R.drawable.ic_share);
        }
    }

    private void setupIconAnimation() {
        AnimatorSet set = new AnimatorSet();

        // Scale-out shrinks the icon to 20% over 50 ms, and scale-in grows it back over 150 ms
        // once scale-out ends.
        final ObjectAnimator scaleOutX = ObjectAnimator.ofFloat(getMenuIconView(), "scaleX", 1.0f, 0.2f);
        final ObjectAnimator scaleOutY = ObjectAnimator.ofFloat(getMenuIconView(), "scaleY", 1.0f, 0.2f);

        final ObjectAnimator scaleInX = ObjectAnimator.ofFloat(getMenuIconView(), "scaleX", 0.2f, 1.0f);
        final ObjectAnimator scaleInY = ObjectAnimator.ofFloat(getMenuIconView(), "scaleY", 0.2f, 1.0f);

        scaleOutX.setDuration(50);
        scaleOutY.setDuration(50);

        scaleInX.setDuration(150);
        scaleInY.setDuration(150);

        scaleInX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The image is swapped when scale-in starts, while the icon is at its smallest. It
                // shows the cross if the menu is open and the three dots otherwise.
                getMenuIconView().setImageResource(isOpened() ? R.drawable.white_cross : R.drawable.three_dots);
            }
        });

        set.play(scaleOutX).with(scaleOutY);
        set.play(scaleInX).with(scaleInY).after(scaleOutX);
        // This interpolator applies to every animation in the set; on scale-in it makes the icon
        // grow past full size before it settles.
        set.setInterpolator(new OvershootInterpolator(2));

        setIconToggleAnimatorSet(set);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch is reported to DetectTouchUtils before normal dispatch, and super's result is
        // returned unchanged.
        DetectTouchUtils.viewOnTouch("com.github.clans.fab", this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @OnClick(R.id.squad_options_loyalty)
    void loyaltyClicked() {
        EventBusHelper.post(new LoyaltyClickedEvent());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first, because applyIcons writes to chemsButton and would otherwise
        // hit a null field.
        ButterKnife.bind(this, this);
        applyIcons();
        setClosedOnTouchOutside(true);
        setupIconAnimation();
    }

    @OnClick(R.id.squad_options_toggle)
    void toggleClicked() {
        EventBusHelper.postSticky(new ToggleSquadOptionsEvent());
        EventBusHelper.post(new SquadUpdateEvent(true, true, true, 975));
    }

    @OnClick(R.id.squad_options_clear)
    void clearClicked() {
        close(true);
        EventBusHelper.post(new ClearSquadEvent());
    }

    @OnClick(R.id.squad_options_chem)
    void squadChemsClicked() {
        // Trace from false: smallFullCardsClicked sets the toggle-off icon, flips the flag to true
        // and posts SmallFullCardsChangedEvent(false). Only then is the squad update posted. From
        // true, nothing changes here.
        if (smallFullCards == false) {
            smallFullCardsClicked();
        }
        EventBusHelper.post(new SquadUpdateEvent(true, true, false, true));
    }

    @OnClick(R.id.squad_options_chem_on_off)
    void squadChemsOnOffClicked() {
        // The flag flips first, so the icon shows the new state: from true, one click gives false
        // and the off icon. ChemsOnOffEvent carries no value.
        chemsOn = !chemsOn;
        if (chemsOn) {
            chemsButtonOnOff.setImageDrawable(FbApplication.getResourceProvider().getAppDrawable(R.drawable.ic_on_white));
        } else {
            chemsButtonOnOff.setImageDrawable(FbApplication.getResourceProvider().getAppDrawable(R.drawable.ic_off_white));
        }

        EventBusHelper.post(new ChemsOnOffEvent());
    }

    @OnClick(R.id.squad_options_small_full_cards)
    void smallFullCardsClicked() {
        // Both the icon and the event use the old value. From true, a click shows ic_toggle_on,
        // sets the flag to false and posts SmallFullCardsChangedEvent(true).
        if (smallFullCards) {
            smallFullCardsButton.setImageDrawable(FbApplication.getResourceProvider().getAppDrawable(R.drawable.ic_toggle_on));
        } else {
            smallFullCardsButton.setImageDrawable(FbApplication.getResourceProvider().getAppDrawable(R.drawable.ic_toggle_off));
        }
        smallFullCards = !smallFullCards;
        EventBusHelper.postSticky(new SmallFullCardsChangedEvent(!smallFullCards));
    }

    public void setSmallFullCardsState(boolean smallFullCards) {
        // Only the flag changes; the icon stays as it is until the next click.
        this.smallFullCards = smallFullCards;
    }

    @OnClick(R.id.squad_options_share)
    void onShareClicked() {
        SquadUpdateEvent event = EventBusHelper.getStickyEvent(SquadUpdateEvent.class);
        // Checks run in order. No event, no squad or zero players shows the empty-squad warning. A
        // null or empty id shows the missing-id warning. A squad is shared only if it has players
        // and a non-empty id.
        if (event == null || event.getSquad() == null || event.getSquad().getPlayersAmount() == 0) {
            EventBusHelper.post(new ShowMessageEvent(R.string.sharing_empty_squad_warning, 268));
            return;
        }
        if (event.getSquad().getId() == null || event.getSquad().getId().length() == 0) {
            EventBusHelper.post(new ShowMessageEvent(R.string.sharing_squad_without_id_warning, 268));
            return;
        }
        Utils.shareText(GlobalActivity.getInstance(), buildShareUrl(event.getSquad().getId()));
    }

    private String buildShareUrl(String squadId) {
        // Example: id abc with sbcSquad true gives the selected version's base URL followed by
        // abc/sbc; with false it gives the base followed by abc.
        if (sbcSquad) {
            return AppDefaults.getSquadShareBaseUrl(FbApplication.getInstance().getSelectedVersion()) + squadId + "/sbc";
        } else {
            return AppDefaults.getSquadShareBaseUrl(FbApplication.getInstance().getSelectedVersion()) + squadId;
        }
    }

    public void setIsSbcSquad(boolean isSbcSquad) {
        this.sbcSquad = isSbcSquad;
    }

}
