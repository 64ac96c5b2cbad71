/*
 * Runs a notification settings screen with eight category switches and one all-switch.
 * onCreateView binds the views, then installs the switch listeners, covers sections according to
 * the current premium level and decides whether the lock overlay appears, and only then attaches
 * the presenter. PremiumUtils.getPremiumLevel() is read again in every such decision rather than
 * cached, so each step sees the level current at its own call. Two flags mark which side of the
 * link between the all-switch and the category switches is changing, which keeps the two listeners
 * from feeding back into each other. The switch values go to the presenter once, from
 * onDestroyView.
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

import com.renvevan.EventBus;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.controller.NotificationsController;
import app.core.ScreenViewEvent;
import app.core.BaseFragment;
import app.core.PremiumUtils;
import core.ViewUtils;

/**
 * Settings screen with eight per-category notification switches and one all-switch.
 * PremiumUtils.getPremiumLevel() decides which switches the all-switch drives, which rows are blurred and
 * whether the lock overlay can show. Only 41, 197 and 205 get special handling; any other value
 * falls to the default branches.
 */
public class NotificationSettingsFragment extends BaseFragment implements NotificationSettingsView {

    /**
     * True only while the all-switch listener is copying its value to category switches;
     * saveSettings returns without saving while it is set.
     */
    private boolean updatingFromAll = false;
    // posts the delayed lock blur; its pending callbacks are removed in onDestroyView
    private Handler blurHandler;
    /**
     * True only while a category listener recomputes switchAll. The all-switch listener returns at
     * once while it is set, so a recomputed all-switch never pushes its value back to every
     * category.
     */
    private boolean updatingFromSwitch = false;
    @Bind(R.id.switch_players) Switch switchPlayers;
    @Bind(R.id.switch_swap) Switch switchSwap;
    @Bind(R.id.switch_markets) Switch switchMarkets;
    @Bind(R.id.switch_squads) Switch switchSquads;
    @Bind(R.id.switch_sbc) Switch switchSbc;
    @Bind(R.id.switch_otw) Switch switchOtw;
    @Bind(R.id.switch_scream_cards) Switch switchScreamCards;
    @Bind(R.id.switch_inform) Switch switchInform;
    @Bind(R.id.switch_all) Switch switchAll;

    /**
     * Tinted with a solid colour in onCreateView and otherwise left alone.
     */
    @Bind(R.id.image_bg) ImageView imageBg;
    //blurs
    @Bind(R.id.layout_all) ViewGroup layoutAll;
    /**
     * Each section is a container plus an ImageView drawn over it. The show methods below pass
     * each pair to ViewUtils.applyBlur with the argument 10 and give the ImageView
     * blurClickListener.
     */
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
     * Lock overlay views, all handled only by updateLockState.
     */
    @Bind(R.id.image_blur) ImageView imageBlur;
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.layout_lock) ViewGroup layoutLock;
    @Bind(R.id.text_lock_message) TextView textLockMessage;
    @Bind(R.id.text_premium) TextView textPremium;
    @Bind(R.id.progress_lock) ProgressBar progressLock;
    @Bind(R.id.text_loading) TextView textLoading;

    @Bind(R.id.layout_video) ViewGroup layoutVideo;

    /**
     * Created together with the fragment instance. It is attached in each onCreateView and
     * detached in each onDestroyView, so a fragment whose view is recreated attaches the same
     * presenter again.
     */
    private NotificationSettingsPresenter presenter = new NotificationSettingsPresenter();

    /**
     * Posts the screen view event once per fragment instance, not once per view creation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.post(new ScreenViewEvent(getScreenName()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_notifications_settings, container, false);
        // Binding must come first, because setupViews and the tint call below read the bound
        // fields.
        ButterKnife.bind(this, view);
        ViewUtils.setImageColorResource(imageBg, R.color.bg_solid_dark_common);
        // Runs before presenter.attach, so if the presenter sets switch states from there on, the
        // category listeners are already installed and keep switchAll in step.
        setupViews();
        presenter.attach(this);
        return view;
    }

    @Override
    public void setupViews() {
        // Listeners go first because setupListeners ends by computing switchAll from the current
        // states; section covers and the lock overlay do not depend on the switches.
        setupListeners();
        setupSectionLayout();
        updateLockState();
    }

    @Override
    public NotificationSettingsPresenter getPresenter() {
        return presenter;
    }

    /**
     * Each setChecked that changes a value fires the shared category listener, which recomputes
     * switchAll. The all-switch listener ignores that change because updatingFromSwitch is set.
     * The switches are made visible only after all eight values are in place.
     */
    @Override
    public void setSwitchStates(boolean players, boolean swap, boolean markets, boolean squads, boolean sbc, boolean otw, boolean scream, boolean inform) {
        switchPlayers.setChecked(players);
        switchSwap.setChecked(swap);
        switchMarkets.setChecked(markets);
        switchSquads.setChecked(squads);
        switchSbc.setChecked(sbc);
        switchOtw.setChecked(otw);
        switchScreamCards.setChecked(scream);
        switchInform.setChecked(inform);

        switchPlayers.setVisibility(View.VISIBLE);
        switchSwap.setVisibility(View.VISIBLE);
        switchMarkets.setVisibility(View.VISIBLE);
        switchSquads.setVisibility(View.VISIBLE);
        switchSbc.setVisibility(View.VISIBLE);
        switchOtw.setVisibility(View.VISIBLE);
        switchScreamCards.setVisibility(View.VISIBLE);
        switchInform.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Removes the pending delayed applyBlur from updateLockState, so it cannot run on views
        // that are being destroyed.
        if (blurHandler != null) {
            blurHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
        // saveSettings runs before presenter.detach, so the presenter still holds this view when
        // it receives the eight values.
        saveSettings();
        presenter.detach();
    }

    private void setupListeners() {
        // A single listener serves all eight category switches. It ignores which switch changed
        // and its new value, and simply recomputes switchAll from every relevant switch.
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
            updatingFromSwitch = true;
            updateAllSwitch();
            updatingFromSwitch = false;
        };

        switchPlayers.setOnCheckedChangeListener(listener);
        switchSwap.setOnCheckedChangeListener(listener);
        switchMarkets.setOnCheckedChangeListener(listener);
        switchSquads.setOnCheckedChangeListener(listener);
        switchSbc.setOnCheckedChangeListener(listener);
        switchOtw.setOnCheckedChangeListener(listener);
        switchScreamCards.setOnCheckedChangeListener(listener);
        switchInform.setOnCheckedChangeListener(listener);

        // Example at level 205 when the user turns the all-switch on with everything off. Setting
        // switchPlayers makes updateAllSwitch find the others still off, so it unchecks switchAll;
        // that callback returns because updatingFromSwitch is set. Each later setChecked repeats
        // this, until setting switchInform leaves all eight on and switchAll is checked again.
        // Turning it off needs no such correction, because switchAll is already off.
        switchAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (updatingFromSwitch) {
                return;
            }
            updatingFromAll = true;
            // The level is read when the toggle happens, so the set of switches driven always
            // matches the current level.
            int mode = PremiumUtils.getPremiumLevel();
            // Each case drives exactly the switches that updateAllSwitch checks for the same
            // level. For any other value, the all-switch changes no category.
            switch (mode) {
                case 41:
                    switchPlayers.setChecked(isChecked);
                    switchSwap.setChecked(isChecked);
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
                case 197:
                    switchPlayers.setChecked(isChecked);
                    switchSwap.setChecked(isChecked);
                    switchMarkets.setChecked(isChecked);
                    switchSbc.setChecked(isChecked);
                    switchOtw.setChecked(isChecked);
                    switchScreamCards.setChecked(isChecked);
                    break;
            }
            updatingFromAll = false;
        });

        // Runs while updatingFromSwitch is false. So if this call changes switchAll, the
        // all-switch listener copies the new value to the level's category switches.
        updateAllSwitch();
    }

    /**
     * Called only from onDestroyView. It reads the eight checked states and passes them to the
     * presenter in one call, in the same order that setSwitchStates takes them.
     */
    private void saveSettings() {
        if (updatingFromAll) {
            return;
        }
        presenter.saveNotificationSettings(switchPlayers.isChecked(),
                switchSwap.isChecked(),
                switchMarkets.isChecked(),
                switchSquads.isChecked(),
                switchSbc.isChecked(),
                switchOtw.isChecked(),
                switchScreamCards.isChecked(),
                switchInform.isChecked());
    }

    /**
     * Marks switchAll as on only when every switch the all-switch drives for the level is on. At
     * level 197, for example, squads and inform are not checked, so switchAll can be on while
     * switchSquads is off. For any other level, switchAll is left unchanged.
     */
    private void updateAllSwitch() {
        int mode = PremiumUtils.getPremiumLevel();
        switch (mode) {
            case 41:
                if (switchPlayers.isChecked() && switchSwap.isChecked()) {
                    switchAll.setChecked(true);
                } else {
                    switchAll.setChecked(false);
                }
                break;
            case 205:
                if (!switchPlayers.isChecked() || !switchSwap.isChecked() || !switchMarkets.isChecked()
                        || !switchSquads.isChecked() || !switchSbc.isChecked() || !switchOtw.isChecked()
                        || !switchScreamCards.isChecked() || !switchInform.isChecked()) {
                    switchAll.setChecked(false);
                } else {
                    switchAll.setChecked(true);
                }
                break;
            case 197:
                if (!switchPlayers.isChecked() || !switchSwap.isChecked() || !switchMarkets.isChecked()
                        || !switchSbc.isChecked() || !switchOtw.isChecked() || !switchScreamCards.isChecked()) {
                    switchAll.setChecked(false);
                } else {
                    switchAll.setChecked(true);
                }
                break;
        }
    }

    /**
     * Chooses which section covers appear. Each choice also sets layoutVideo and clears the covers
     * over the sections that level leaves open.
     */
    private void setupSectionLayout() {
        int mode = PremiumUtils.getPremiumLevel();
        switch (mode) {
            case 41:
                showMarketsBlur();
                break;
            case 197:
                showSquadsInformBlur();
                break;
            case 205:
                showFullyBlurred();
                break;
            default:
                showAllSections();
                break;
        }
    }

    /**
     * Level 41: the all, players and swap rows stay uncovered, and the other six sections are
     * covered and respond to taps through blurClickListener.
     */
    private void showMarketsBlur() {
        layoutVideo.setVisibility(View.VISIBLE);
        imageBlurAll.setVisibility(View.GONE);
        imageBlurPlayers.setVisibility(View.GONE);
        imageBlurSwap.setVisibility(View.GONE);

        imageBlurMarkets.setVisibility(View.VISIBLE);
        ViewUtils.applyBlur(layoutMarkets, imageBlurMarkets, 10);
        imageBlurMarkets.setOnClickListener(blurClickListener);

        imageBlurSquads.setVisibility(View.VISIBLE);
        ViewUtils.applyBlur(layoutSquads, imageBlurSquads, 10);
        imageBlurSquads.setOnClickListener(blurClickListener);

        imageBlurSbc.setVisibility(View.VISIBLE);
        ViewUtils.applyBlur(layoutSbc, imageBlurSbc, 10);
        imageBlurSbc.setOnClickListener(blurClickListener);

        imageBlurOtw.setVisibility(View.VISIBLE);
        ViewUtils.applyBlur(layoutOtw, imageBlurOtw, 10);
        imageBlurOtw.setOnClickListener(blurClickListener);

        imageBlurCards.setVisibility(View.VISIBLE);
        ViewUtils.applyBlur(layoutCards, imageBlurCards, 10);
        imageBlurCards.setOnClickListener(blurClickListener);

        imageBlurInform.setVisibility(View.VISIBLE);
        ViewUtils.applyBlur(layoutInform, imageBlurInform, 10);
        imageBlurInform.setOnClickListener(blurClickListener);
    }

    /**
     * Level 197: only squads and inform stay covered, and the other six covers are hidden.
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
        ViewUtils.applyBlur(layoutSquads, imageBlurSquads, 10);
        imageBlurSquads.setOnClickListener(blurClickListener);

        imageBlurInform.setVisibility(View.VISIBLE);
        ViewUtils.applyBlur(layoutInform, imageBlurInform, 10);
        imageBlurInform.setOnClickListener(blurClickListener);
    }

    /**
     * Level 205: every cover is hidden, while layoutVideo still shows.
     */
    private void showFullyBlurred() {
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
     * Default: every section is covered, including the all row. That row's listener is cleared, so
     * tapping it requests no level.
     */
    private void showAllSections() {
        layoutVideo.setVisibility(View.GONE);
        imageBlurAll.setVisibility(View.VISIBLE);
        ViewUtils.applyBlur(layoutAll, imageBlurAll, 10);
        imageBlurAll.setOnClickListener(null);

        imageBlurPlayers.setVisibility(View.VISIBLE);
        ViewUtils.applyBlur(layoutPlayers, imageBlurPlayers, 10);
        imageBlurPlayers.setOnClickListener(blurClickListener);

        imageBlurSwap.setVisibility(View.VISIBLE);
        ViewUtils.applyBlur(layoutSwap, imageBlurSwap, 10);
        imageBlurSwap.setOnClickListener(blurClickListener);

        imageBlurMarkets.setVisibility(View.VISIBLE);
        ViewUtils.applyBlur(layoutMarkets, imageBlurMarkets, 10);
        imageBlurMarkets.setOnClickListener(blurClickListener);

        imageBlurSquads.setVisibility(View.VISIBLE);
        ViewUtils.applyBlur(layoutSquads, imageBlurSquads, 10);
        imageBlurSquads.setOnClickListener(blurClickListener);

        imageBlurSbc.setVisibility(View.VISIBLE);
        ViewUtils.applyBlur(layoutSbc, imageBlurSbc, 10);
        imageBlurSbc.setOnClickListener(blurClickListener);

        imageBlurOtw.setVisibility(View.VISIBLE);
        ViewUtils.applyBlur(layoutOtw, imageBlurOtw, 10);
        imageBlurOtw.setOnClickListener(blurClickListener);

        imageBlurCards.setVisibility(View.VISIBLE);
        ViewUtils.applyBlur(layoutCards, imageBlurCards, 10);
        imageBlurCards.setOnClickListener(blurClickListener);

        imageBlurInform.setVisibility(View.VISIBLE);
        ViewUtils.applyBlur(layoutInform, imageBlurInform, 10);
        imageBlurInform.setOnClickListener(blurClickListener);
    }

    /**
     * Initialised with the fragment instance, so it is already non-null when setupSectionLayout
     * hands it out from onCreateView. Each cover requests the first level, in the order 41, 197,
     * 205, at which the show methods above uncover it. The all row's cover has no case here and
     * does nothing.
     */
    private View.OnClickListener blurClickListener = v -> {
        switch (v.getId()) {
            case R.id.image_blur_markets:
            case R.id.image_blur_sbc:
            case R.id.image_blur_otw:
            case R.id.image_blur_cards:
                presenter.onLockedSectionClicked(197);
                break;
            case R.id.image_blur_inform:
            case R.id.image_blur_squads:
                presenter.onLockedSectionClicked(205);
                break;
            case R.id.image_blur_players:
            case R.id.image_blur_swap:
                presenter.onLockedSectionClicked(41);
                break;
        }
    };

    /**
     * The lock shows only when NotificationsController is not initialized and the level is 41, 197
     * or 205. With level 41 and an initialized controller, for example, both imageBlur and
     * layoutLock are hidden. The progress bar and loading text are hidden in either case.
     */
    private void updateLockState() {
        progressLock.setVisibility(View.GONE);
        textLoading.setVisibility(View.GONE);
        int mode = PremiumUtils.getPremiumLevel();
        boolean locked = (NotificationsController.getInstance().isInitialized() == false) && (mode == 41 || mode == 197 || mode == 205);
        if (locked) {
            layoutLock.setVisibility(View.VISIBLE);
            String serverError = NotificationsController.getInstance().getPushSubscriptionId();
            // Without this, String.format would insert the text "null" into the message.
            if (serverError == null) {
                serverError = "";
            }
            textLockMessage.setText(String.format(FbApplication.getInstance().getStringResource(R.string.notifications_server_error), serverError));
            textPremium.setVisibility(View.GONE);
            // A Handler created without an explicit looper uses the current thread's looper, which
            // is the main thread here because onCreateView calls this. The blur of layoutMain runs
            // 500 ms later, unless onDestroyView removes it first.
            blurHandler = new Handler();
            blurHandler.postDelayed(() -> ViewUtils.applyBlur(layoutMain, imageBlur, 10), 500);
        } else {
            imageBlur.setVisibility(View.GONE);
            layoutLock.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.layout_video)
    public void onVideo() {
        presenter.openVideo();
    }

    /**
     * Returns no action bar title, while isToolbarVisible keeps the toolbar shown.
     */
    public String getActionBarTitle() {
        return null;
    }

    public boolean isToolbarVisible() {
        return true;
    }

    /**
     * A fixed name, which onCreate sends in its ScreenViewEvent.
     */
    @Override
    public String getScreenName() {
        return "Notifications Settings";
    }

    @Override
    public String getPageName() {
        // Unlike getScreenName, this value comes from a string resource.
        return FbApplication.getInstance().getStringResource(R.string.notifications_settings_title);
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

}
