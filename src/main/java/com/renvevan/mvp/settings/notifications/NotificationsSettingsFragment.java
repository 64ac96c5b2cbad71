/*
 * Shows notification preferences as switches. Each switch is loaded from PreferencesManager,
 * written back there when toggled, and followed by a presenter sync call. onCreateView inflates
 * and binds the layout, attaches the presenter and hides the activity's bottom bar. It then sets
 * the visibility of the premium-only rows, wires the switches, records that the screen was opened
 * and fills the game header. onDestroyView detaches the presenter and brings the bar back when the
 * stored preference says it should be shown. Back and the title navigate up, and the manage-all
 * row opens the system app settings.
 */
package com.renvevan.mvp.settings.notifications;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import lombok.Getter;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.RenvevanUrls;
import app.core.Logger;
import app.core.NotificationsSettingsPresenter;
import app.core.NotificationsSettingsView;
import app.core.PreferencesManager;
import app.core.ScreenEvent;
import app.core.ViewUtils3;

public class NotificationsSettingsFragment extends BaseFragment implements NotificationsSettingsView {

    @Bind(R.id.switch_evolutions) SwitchCompat switchEvolution;
    @Bind(R.id.switch_players) SwitchCompat switchPlayers;
    @Bind(R.id.switch_sbc) SwitchCompat switchSbc;
    @Bind(R.id.switch_objectives) SwitchCompat switchObjectives;
    @Bind(R.id.switch_squads) SwitchCompat switchPromo;
    @Bind(R.id.switch_news) SwitchCompat switchNews;
    @Bind(R.id.text_premium_title) TextView textPremiumTitle;
    @Bind(R.id.switch_my_evo_players) SwitchCompat switchMyEvoPlayers;
    @Bind(R.id.layout_my_evo_players) ViewGroup layoutMyEvoPlayers;
    @Bind(R.id.layout_manage_all_settings) ViewGroup layoutManageAllSettings;
    @Bind(R.id.switch_marketing) SwitchCompat switchMarketing;
    @Bind(R.id.switch_comment_replies) SwitchCompat switchCommentReplies;
    @Bind(R.id.layout_comment_replies) ViewGroup layoutCommentReplies;
    @Bind(R.id.text_fc_24_header) TextView textCurrentGameHeader;

    /**
     * Created with the fragment and exposed through a Lombok-generated getPresenter(). It is
     * attached and detached with each view.
     */
    @Getter
    private NotificationsSettingsPresenter presenter = new NotificationsSettingsPresenter();

    /**
     * Every checked state is set before any listener is attached, so loading saved values writes
     * nothing back and triggers no sync.
     */
    private void initSwitches() {
        switchEvolution.setChecked(PreferencesManager.isNotificationFc24Evolution());
        switchPlayers.setChecked(PreferencesManager.isNotificationFc24Players());
        switchSbc.setChecked(PreferencesManager.isNotificationFc24Sbc());
        switchObjectives.setChecked(PreferencesManager.isNotificationFc24Objectives());
        switchPromo.setChecked(PreferencesManager.isNotificationFc24Promo());
        switchNews.setChecked(PreferencesManager.isNotificationFc24News());
        switchMyEvoPlayers.setChecked(PreferencesManager.isNotificationFc25MyEvolutions());
        switchCommentReplies.setChecked(PreferencesManager.isNotificationFc25Social());
        switchMarketing.setChecked(PreferencesManager.isMarketingNotificationEnabled());

        // The six switches from here through switchNews each store their flag and call
        // syncNotifications.
        switchEvolution.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferencesManager.setNotificationFc24Evolution(isChecked);
                presenter.syncNotifications();
            }
        });
        switchPlayers.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferencesManager.setNotificationFc24Players(isChecked);
                presenter.syncNotifications();
            }
        });
        switchSbc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferencesManager.setNotificationFc24Sbc(isChecked);
                presenter.syncNotifications();
            }
        });
        switchObjectives.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferencesManager.setNotificationFc24Objectives(isChecked);
                presenter.syncNotifications();
            }
        });
        switchPromo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferencesManager.setNotificationFc24Promo(isChecked);
                presenter.syncNotifications();
            }
        });
        switchNews.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferencesManager.setNotificationFc24News(isChecked);
                presenter.syncNotifications();
            }
        });
        // The my-evolution players and comment replies switches store their flag and call
        // syncMyEvoNotifications instead.
        switchMyEvoPlayers.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferencesManager.setNotificationFc25MyEvolutions(isChecked);
                presenter.syncMyEvoNotifications();
            }
        });
        switchCommentReplies.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferencesManager.setNotificationFc25Social(isChecked);
                presenter.syncMyEvoNotifications();
            }
        });

        // Marketing saves and logs the new value, then runs both sync calls, the my-evo one first.
        switchMarketing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferencesManager.setNotificationMarketing(isChecked);
                Logger.log("OneSignal Marketing -> toggle saved = " + isChecked);
                presenter.syncMyEvoNotifications();
                presenter.syncNotifications();
            }
        });
    }

    /**
     * Premium users see the premium title and the two premium rows, and others have them set to
     * GONE. The switches inside stay bound and still get listeners either way.
     */
    private void updatePremiumVisibility() {
        if (FbApplication.getInstance().isPremiumUser()) {
            textPremiumTitle.setVisibility(View.VISIBLE);
            layoutMyEvoPlayers.setVisibility(View.VISIBLE);
            layoutCommentReplies.setVisibility(View.VISIBLE);
        } else {
            textPremiumTitle.setVisibility(View.GONE);
            layoutMyEvoPlayers.setVisibility(View.GONE);
            layoutCommentReplies.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    /**
     * The page name comes from the localized notifications settings title string.
     */
    @Override
    public String getPageName() {
        return FbApplication.getInstance().getLocalizedString(R.string.notifications_settings_title);
    }

    /**
     * GlobalActivity.getInstance() is checked for null, so navigation is skipped rather than
     * failing when no instance is returned.
     */
    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment creation, not once per view creation, so recreating only the view
        // registers no new screen event.
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned by the superclass call is not used. attachToRoot is false because the
        // container receives the returned view separately.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_notifications_settings, container, false);
        ButterKnife.bind(this, view);
        // Attaching here and detaching in onDestroyView ties the presenter's attachment to the
        // view's lifetime rather than the fragment's.
        presenter.attachView(this);
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().hideBottomBar();
        }
        // Both calls come after ButterKnife.bind because they use the bound fields.
        updatePremiumVisibility();
        initSwitches();

        // Called each time the view is created, not only the first time.
        PreferencesManager.markNotificationsCentreOpened();

        // The localized header is a format pattern, filled with the formatted version returned by
        // RenvevanUrls.getVersion().
        textCurrentGameHeader.setText(
                String.format(
                        FbApplication.getInstance().getLocalizedString(R.string.notifications_game_content_header),
                        ViewUtils3.formatVersion(RenvevanUrls.getVersion())
                )
        );

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        // The bar hidden in onCreateView comes back only when the stored preference says it is
        // visible.
        if (GlobalActivity.getInstance() != null && PreferencesManager.isBottomBarVisible()) {
            GlobalActivity.getInstance().showBottomBar();
        }
    }

    @OnClick(R.id.layout_title)
    void onTitle() {
        onBack();
    }

    @OnClick(R.id.layout_manage_all_settings)
    void onManageAllSettings() {
        // Builds an intent for the system's application details screen, addressed by a package:
        // URI that holds this app's package name taken from the application context.
        Context context = FbApplication.getAppContext();
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getApplicationInfo().packageName));
        startActivity(intent);
    }
}
