/*
 * Drives a notification-settings screen whose rows unlock according to
 * PremiumUtils.getPremiumLevel, which recognises the levels 41, 197 and 205. onCreateView inflates
 * and binds the layout, then setupViews wires the switches, blurs the rows the level does not
 * cover, and shows a lock panel while NotificationsController is not initialized. The "all" switch
 * and the eight item switches keep each other in step through two flags that stop their listeners
 * from triggering full pushes in a loop. Switch states reach the presenter only from
 * onDestroyView, and tapping a blurred row asks the presenter for a premium offer.
 */
package com.renvevan.mvp.notifications.settings;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.controller.NotificationsController;

import app.core.AppServices;
import app.core.BaseFragment;
import com.renvevan.mvp.notifications.settings.NotificationSettingsPresenter;
import app.core.PremiumUtils;
import app.core.ScreenEvent;
import app.core.ViewUtils3;

/**
 * Also acts as the presenter's NotificationSettingsView. It is attached after the views are wired
 * and detached when the view is destroyed.
 */
public class PremiumNotificationSettingsFragment extends BaseFragment implements NotificationSettingsView {

    /**
     * These eight item switches are passed to saveNotificationSettings in exactly this order.
     */
    @Bind(R.id.switch_players) Switch switchPlayers;
    @Bind(R.id.switch_swap) Switch switchSwap;
    @Bind(R.id.switch_markets) Switch switchMarkets;
    @Bind(R.id.switch_squads) Switch switchSquads;
    @Bind(R.id.switch_sbc) Switch switchSbc;
    @Bind(R.id.switch_otw) Switch switchOtw;
    @Bind(R.id.switch_scream_cards) Switch switchScreamCards;
    @Bind(R.id.switch_inform) Switch switchInform;

    /**
     * Reflects whether every item switch that the current level controls is on. It is recomputed
     * by syncAllSwitchState.
     */
    @Bind(R.id.switch_all) Switch switchAll;
    @Bind(R.id.image_bg) ImageView imageBg;
    /**
     * Each layout/image_blur pair is one row: when the row is locked, the overlay is shown on top
     * of it and blurred from the container.
     */
    @Bind(R.id.layout_all) ViewGroup layoutAll;
    @Bind(R.id.image_blur_all) ImageView imageBlurAll;
    @Bind(R.id.layout_players) ViewGroup layoutPlayers;
    @Bind(R.id.image_blur_players) ImageView imageBlurPlayers;
    @Bind(R.id.layout_swap) ViewGroup layoutSwap;
    @Bind(R.id.image_blur_swap) ImageView imageBlurSwap;
    @Bind(R.id.layout_markets) ViewGroup layoutMarkets;
    @Bind(R.id.image_blur_markets) ImageView imageBlurMarkets;
    @Bind(R.id.layout_squads) ViewGroup layoutSquads;
    @Bind(R.id.image_blur_squads) ImageView imageBlurSquads;
    @Bind(R.id.layout_sbc) ViewGroup layoutSbc;
    @Bind(R.id.image_blur_sbc) ImageView imageBlurSbc;
    @Bind(R.id.layout_otw) ViewGroup layoutOtw;
    @Bind(R.id.image_blur_otw) ImageView imageBlurOtw;
    @Bind(R.id.layout_cards) ViewGroup layoutCards;
    @Bind(R.id.image_blur_cards) ImageView imageBlurCards;
    @Bind(R.id.layout_inform) ViewGroup layoutInform;
    @Bind(R.id.image_blur_inform) ImageView imageBlurInform;
    /**
     * Covers layoutMain, and is blurred only while the lock panel is shown.
     */
    @Bind(R.id.image_blur) ImageView imageBlur;
    @Bind(R.id.layout_main) ViewGroup layoutMain;

    @Bind(R.id.layout_lock) ViewGroup layoutLock;
    @Bind(R.id.text_lock_message) TextView textLockMessage;
    @Bind(R.id.text_premium) TextView textPremium;
    @Bind(R.id.progress_lock) ProgressBar progressLock;
    @Bind(R.id.text_loading) TextView textLoading;

    /**
     * Hidden only when the level is not one of the three recognised levels.
     */
    @Bind(R.id.layout_video) ViewGroup layoutVideo;

    // set while the "all" switch pushes its state to the item switches
    private boolean updatingAll = false;
    // set while an item switch refreshes the "all" switch
    private boolean updatingItems = false;
    // posts the delayed lock blur; its pending callbacks are removed in onDestroyView
    private Handler blurHandler;
    /**
     * Created with the fragment rather than its view, so the same presenter survives if the view
     * is destroyed and created again.
     */
    private NotificationSettingsPresenter presenter = new NotificationSettingsPresenter();
    /**
     * Maps each blurred row to the level passed to showPremiumOffer: players and swap go to 41,
     * markets, sbc, otw and cards to 197, inform and squads to 205. Any other id, such as
     * image_blur_all, does nothing.
     */
    private View.OnClickListener blurClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.image_blur_players:
                case R.id.image_blur_swap:
                    presenter.showPremiumOffer(41);
                    break;
                case R.id.image_blur_markets:
                case R.id.image_blur_sbc:
                case R.id.image_blur_otw:
                case R.id.image_blur_cards:
                    presenter.showPremiumOffer(197);
                    break;
                case R.id.image_blur_inform:
                case R.id.image_blur_squads:
                    presenter.showPremiumOffer(205);
                    break;
            }
        }
    };

    /**
     * Must run after binding. It registers the listeners first, so the closing sync already goes
     * through them.
     */
    private void setupSwitchListeners() {
        // One listener is shared by all eight item switches. It only refreshes switchAll and does
        // not save anything.
        CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag brackets the sync, so when syncAllSwitchState changes switchAll, that
                // switch's listener returns early instead of pushing back to the items.
                updatingItems = true;
                syncAllSwitchState();
                updatingItems = false;
            }
        };

        switchPlayers.setOnCheckedChangeListener(switchListener);
        switchSwap.setOnCheckedChangeListener(switchListener);
        switchMarkets.setOnCheckedChangeListener(switchListener);
        switchSquads.setOnCheckedChangeListener(switchListener);
        switchSbc.setOnCheckedChangeListener(switchListener);
        switchOtw.setOnCheckedChangeListener(switchListener);
        switchScreamCards.setOnCheckedChangeListener(switchListener);
        switchInform.setOnCheckedChangeListener(switchListener);
        // Pushes the user's choice on switchAll down to the item switches that the current level
        // controls.
        switchAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (updatingItems) {
                    // for refresh we do not need to trigger full change
                    return;
                }
                // updatingAll spans the whole push. It is read only by saveSettings.
                updatingAll = true;
                int premiumType = PremiumUtils.getPremiumLevel();
                // Example at level 41 with both switches off, turning "all" on: players is set on,
                // and its listener sees swap still off, so it sets switchAll back off (ignored
                // because of updatingItems). Then swap is set on, and the sync sets switchAll on
                // again. isChecked is the captured argument, so the push still completes. For an
                // unrecognised level nothing is pushed.
                switch (premiumType) {
                    case 41:
                        switchPlayers.setChecked(isChecked);
                        switchSwap.setChecked(isChecked);
                        break;
                    case 197:
                        switchPlayers.setChecked(isChecked);
                        switchSwap.setChecked(isChecked);
                        switchMarkets.setChecked(isChecked);
                        switchSbc.setChecked(isChecked);
                        switchOtw.setChecked(isChecked);
                        switchScreamCards.setChecked(isChecked);
                        break;
                    case 205:
                        switchPlayers.setChecked(isChecked);
                        switchSwap.setChecked(isChecked);
                        switchMarkets.setChecked(isChecked);
                        switchSquads.setChecked(isChecked);
                        switchSbc.setChecked(isChecked);
                        switchOtw.setChecked(isChecked);
                        switchScreamCards.setChecked(isChecked);
                        switchInform.setChecked(isChecked);
                        break;
                }
                updatingAll = false;
            }
        });

        // This runs with updatingItems false. If it changes switchAll, the "all" listener pushes
        // the new value to the item switches.
        syncAllSwitchState();
    }

    /**
     * Skips saving during an "all" push, so a half-applied set is never stored. In this class it
     * is called only from onDestroyView.
     */
    private void saveSettings() {
        if (updatingAll) {
            return;
        }

        presenter.saveNotificationSettings(switchPlayers.isChecked(), switchSwap.isChecked(), switchMarkets.isChecked(), switchSquads.isChecked(), switchSbc.isChecked(), switchOtw.isChecked(), switchScreamCards.isChecked(), switchInform.isChecked());
    }

    /**
     * switchAll becomes the AND of the switches the level controls: 41 checks two, 197 checks six
     * (not squads or inform), and 205 checks all eight. For any other level, switchAll keeps its
     * current state.
     */
    private void syncAllSwitchState() {
        int premiumType = PremiumUtils.getPremiumLevel();
        switch (premiumType) {
            case 41:
                if (switchPlayers.isChecked() && switchSwap.isChecked()) {
                    switchAll.setChecked(true);
                } else {
                    switchAll.setChecked(false);
                }
                break;
            case 197:
                if (switchPlayers.isChecked() && switchSwap.isChecked() && switchMarkets.isChecked() && switchSbc.isChecked() && switchOtw.isChecked() && switchScreamCards.isChecked()) {
                    switchAll.setChecked(true);
                } else {
                    switchAll.setChecked(false);
                }
                break;
            case 205:
                if (switchPlayers.isChecked() && switchSwap.isChecked() && switchMarkets.isChecked() && switchSquads.isChecked() && switchSbc.isChecked() && switchOtw.isChecked() && switchScreamCards.isChecked() && switchInform.isChecked()) {
                    switchAll.setChecked(true);
                } else {
                    switchAll.setChecked(false);
                }
                break;
        }
    }


    /**
     * The click is also wired by the generated binder through a debouncing listener.
     */
    @OnClick(R.id.layout_video)
    public void onVideo() {
        presenter.openVideo();
    }

    /**
     * Used for level 41. It clears the all, players and swap overlays and blurs the remaining six
     * rows, which are exactly the switches the level-41 push leaves alone.
     */
    private void showMarketsBlurs() {
        layoutVideo.setVisibility(View.VISIBLE);
        imageBlurAll.setVisibility(View.GONE);
        imageBlurPlayers.setVisibility(View.GONE);
        imageBlurSwap.setVisibility(View.GONE);
        imageBlurMarkets.setVisibility(View.VISIBLE);
        // Draws a blur of the row container into its overlay, passing 10. This pattern is repeated
        // for every blurred row.
        ViewUtils3.showBlurBackground(layoutMarkets, imageBlurMarkets, 10);
        imageBlurMarkets.setOnClickListener(blurClickListener);
        imageBlurSquads.setVisibility(View.VISIBLE);
        ViewUtils3.showBlurBackground(layoutSquads, imageBlurSquads, 10);
        imageBlurSquads.setOnClickListener(blurClickListener);
        imageBlurSbc.setVisibility(View.VISIBLE);
        ViewUtils3.showBlurBackground(layoutSbc, imageBlurSbc, 10);
        imageBlurSbc.setOnClickListener(blurClickListener);
        imageBlurOtw.setVisibility(View.VISIBLE);
        ViewUtils3.showBlurBackground(layoutOtw, imageBlurOtw, 10);
        imageBlurOtw.setOnClickListener(blurClickListener);
        imageBlurCards.setVisibility(View.VISIBLE);
        ViewUtils3.showBlurBackground(layoutCards, imageBlurCards, 10);
        imageBlurCards.setOnClickListener(blurClickListener);
        imageBlurInform.setVisibility(View.VISIBLE);
        ViewUtils3.showBlurBackground(layoutInform, imageBlurInform, 10);
        imageBlurInform.setOnClickListener(blurClickListener);
    }

    /**
     * Used for level 197. Only squads and inform stay blurred, matching the two switches its push
     * skips, and tapping them offers level 205.
     */
    private void showSquadsInformBlur() {
        layoutVideo.setVisibility(View.VISIBLE);
        imageBlurAll.setVisibility(View.GONE);
        imageBlurPlayers.setVisibility(View.GONE);
        imageBlurSwap.setVisibility(View.GONE);
        imageBlurMarkets.setVisibility(View.GONE);
        imageBlurSbc.setVisibility(View.GONE);
        imageBlurOtw.setVisibility(View.GONE);
        imageBlurCards.setVisibility(View.GONE);
        imageBlurSquads.setVisibility(View.VISIBLE);
        ViewUtils3.showBlurBackground(layoutSquads, imageBlurSquads, 10);
        imageBlurSquads.setOnClickListener(blurClickListener);
        imageBlurInform.setVisibility(View.VISIBLE);
        ViewUtils3.showBlurBackground(layoutInform, imageBlurInform, 10);
        imageBlurInform.setOnClickListener(blurClickListener);
    }

    /**
     * Used for any unrecognised level. Every overlay is shown and the video row is hidden.
     */
    private void showAllBlurs() {
        layoutVideo.setVisibility(View.GONE);
        imageBlurAll.setVisibility(View.VISIBLE);
        ViewUtils3.showBlurBackground(layoutAll, imageBlurAll, 10);
        // The all-row overlay gets no click handler, so tapping it opens no offer, while every
        // other row does.
        imageBlurAll.setOnClickListener(null);
        imageBlurPlayers.setVisibility(View.VISIBLE);
        ViewUtils3.showBlurBackground(layoutPlayers, imageBlurPlayers, 10);
        imageBlurPlayers.setOnClickListener(blurClickListener);
        imageBlurSwap.setVisibility(View.VISIBLE);
        ViewUtils3.showBlurBackground(layoutSwap, imageBlurSwap, 10);
        imageBlurSwap.setOnClickListener(blurClickListener);
        imageBlurMarkets.setVisibility(View.VISIBLE);
        ViewUtils3.showBlurBackground(layoutMarkets, imageBlurMarkets, 10);
        imageBlurMarkets.setOnClickListener(blurClickListener);
        imageBlurSquads.setVisibility(View.VISIBLE);
        ViewUtils3.showBlurBackground(layoutSquads, imageBlurSquads, 10);
        imageBlurSquads.setOnClickListener(blurClickListener);
        imageBlurSbc.setVisibility(View.VISIBLE);
        ViewUtils3.showBlurBackground(layoutSbc, imageBlurSbc, 10);
        imageBlurSbc.setOnClickListener(blurClickListener);
        imageBlurOtw.setVisibility(View.VISIBLE);
        ViewUtils3.showBlurBackground(layoutOtw, imageBlurOtw, 10);
        imageBlurOtw.setOnClickListener(blurClickListener);
        imageBlurCards.setVisibility(View.VISIBLE);
        ViewUtils3.showBlurBackground(layoutCards, imageBlurCards, 10);
        imageBlurCards.setOnClickListener(blurClickListener);
        imageBlurInform.setVisibility(View.VISIBLE);
        ViewUtils3.showBlurBackground(layoutInform, imageBlurInform, 10);
        imageBlurInform.setOnClickListener(blurClickListener);
    }

    /**
     * Used for level 205, where every row is unlocked. Click listeners set by earlier calls stay
     * on the now-hidden overlays.
     */
    private void hideBlurs() {
        layoutVideo.setVisibility(View.VISIBLE);
        imageBlurAll.setVisibility(View.GONE);
        imageBlurPlayers.setVisibility(View.GONE);
        imageBlurSwap.setVisibility(View.GONE);
        imageBlurMarkets.setVisibility(View.GONE);
        imageBlurSbc.setVisibility(View.GONE);
        imageBlurOtw.setVisibility(View.GONE);
        imageBlurCards.setVisibility(View.GONE);
        imageBlurSquads.setVisibility(View.GONE);
        imageBlurInform.setVisibility(View.GONE);
    }

    /**
     * Picks the blur layout from the level. The default branch also covers level 0 or any other
     * unexpected value.
     */
    private void updateBlurState() {
        int premiumType = PremiumUtils.getPremiumLevel();
        switch (premiumType) {
            case 41:
                showMarketsBlurs();
                break;
            case 197:
                showSquadsInformBlur();
                break;
            case 205:
                hideBlurs();
                break;
            default:
                showAllBlurs();
        }
    }

    /**
     * Shows the lock panel only when the controller is not initialized and the level is one of the
     * three recognised values. Otherwise it hides both the panel and the full-screen blur.
     */
    private void updateLockState() {

        // The loading indicators are hidden on every path, including when the lock panel is shown.
        progressLock.setVisibility(View.GONE);
        textLoading.setVisibility(View.GONE);
        int premiumType = PremiumUtils.getPremiumLevel();
        if (NotificationsController.getInstance().isInitialized()  || (premiumType != 41 && premiumType != 197 && premiumType != 205)) {
            imageBlur.setVisibility(View.GONE);
            layoutLock.setVisibility(View.GONE);
        } else {
            layoutLock.setVisibility(View.VISIBLE);
            // A null subscription id is replaced before formatting, so the message never shows the
            // word null.
            String externalId = NotificationsController.getInstance().getPushSubscriptionId();
            if (externalId == null) {
                externalId = "";
            }
            textLockMessage.setText(String.format(FbApplication.getDataController().getString(R.string.notifications_server_error), externalId));
            textPremium.setVisibility(View.GONE);

            // The Handler posts to the thread that calls setupViews. The blur of layoutMain into
            // imageBlur runs 500 ms later, unless onDestroyView removes it first.
            blurHandler = new Handler();
            blurHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewUtils3.showBlurBackground(layoutMain, imageBlur, 10);
                }
            }, 500);
        }
    }

    @Override
    public boolean isPremiumScreen() {
        return true;
    }

    @Override
    public NotificationSettingsPresenter getPresenter() {
        return presenter;
    }

    /**
     * Order matters: listeners and the initial sync come first, then the row blurs, then the lock
     * panel. All three read the bound fields, so this must follow ButterKnife.bind.
     */
    @Override
    public void setupViews() {
        setupSwitchListeners();
        updateBlurState();
        updateLockState();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.nav_premium_for_premium_user);
    }

    /**
     * The screen event uses the fixed title from getTitle2. It is registered once per fragment
     * creation, not on each view recreation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_premium_notifications_settings, container, false);
        // Binding must precede the background call and setupViews, since both use the fields.
        ButterKnife.bind(this, view);
        ViewUtils3.setBackgroundColorFromId(imageBg, R.color.bg_solid_dark_common);
        setupViews();
        // The presenter is attached only after the views are wired, so setupViews runs with no
        // view attached.
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops a pending lock blur, so it cannot draw into views that are being torn down.
        if (blurHandler != null) {
            blurHandler.removeCallbacksAndMessages(null);
        }
        // The switch states are read after super.onDestroyView and before the presenter is
        // detached, so the save still reaches an attached presenter.
        super.onDestroyView();
        saveSettings();
        presenter.detachView();
    }

    /**
     * A fixed title string, used for the screen event posted from onCreate.
     */
    @Override
    public String getTitle2() {
        return "Notifications Settings";
    }
}
