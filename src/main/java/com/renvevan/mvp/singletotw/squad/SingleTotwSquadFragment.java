/*
 * Hosts a team-of-the-week squad screen that embeds a SquadFragment child to draw the lineup and
 * shows an achievement token image. The totw id, squad id and formation are kept in the fragment
 * arguments, written by saveArguments and read back on each use. After the view is created, the
 * child is added and loadSquad asks the TotwSquadPresenter for data. The fragment attaches itself
 * to the presenter as a SquadResultListener. onDataLoaded passes the squad and formation to the
 * child, and onResult shows or hides the token.
 */
package com.renvevan.mvp.singletotw.squad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.squad.SquadFragment;

import lombok.Getter;

import app.core.AchievementToken;
import app.core.AchievementTokenUtils;
import app.core.BaseFragment;
import core.TotwData;
import app.core.SquadResultListener;
import app.core.TotwSquadPresenter;

public class SingleTotwSquadFragment extends BaseFragment implements SquadResultListener {

    @Bind(R.id.image_achievement_token)
    ImageView imageAchievementToken;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.container_squad)
    FrameLayout containerSquad;
    @Getter
    private TotwSquadPresenter tracker = new TotwSquadPresenter();
    /**
     * Set by addSquadFragment and cleared in onDestroyView; while it is null, onDataLoaded drops
     * incoming data.
     */
    private SquadFragment squadFragment;
    /**
     * The last squad accepted by onDataLoaded, passed to the subs and info actions; it stays null
     * until then.
     */
    private TotwData squad;
    /**
     * Reset to false in each onCreateView and passed to showToken. setTokenVisible(true) also
     * triggers a wiggle when the image is bound.
     */
    private boolean tokenVisible = false;

    public SingleTotwSquadFragment() {
    }

    private void addSquadFragment() {
        FragmentManager fm = getChildFragmentManager();
        squadFragment = SquadFragment.newTotwInstance();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace, rather than add, means a recreated view swaps out any child already in the
        // container instead of stacking a second one.
        transaction.replace(R.id.container_squad, squadFragment, SquadFragment.class.getName());
        transaction.commit();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    /**
     * Each of these getters returns null when there are no arguments or the key was never written.
     */
    private String getTotwId() {
        if (getArguments() != null && getArguments().containsKey("SingleTotwSquadFragment_totw_id")) {
            return getArguments().getString("SingleTotwSquadFragment_totw_id");
        }
        return null;
    }

    private String getSquadFormation() {
        if(getArguments() != null && getArguments().containsKey("SingleTotwSquadFragment_totw_squad_formation")) {
            return getArguments().getString("SingleTotwSquadFragment_totw_squad_formation");
        }
        return null;
    }

    private String getSquadId() {
        if(getArguments() != null && getArguments().containsKey("SingleTotwSquadFragment_totw_squad_id")) {
            return getArguments().getString("SingleTotwSquadFragment_totw_squad_id");
        }
        return null;
    }

    private void hideAchievementToken() {
        // Goes through onResult with no token rather than hiding the image directly, so the
        // null-view check there applies too.
        onResult(null);
    }

    private void onTokenTapped(AchievementToken token, View v) {
        // The hide only happens if the presenter's runIfActive runs the callback for this token.
        tracker.runIfActive(token, () -> hideAchievementToken());
    }

    public static SingleTotwSquadFragment newInstance() {
        return new SingleTotwSquadFragment();
    }

    public void setTokenVisible(boolean isVisible) {
        tokenVisible = isVisible;
        // The wiggle needs a bound image. onCreateView resets the flag, so a value set before the
        // view exists is not kept.
        if (isVisible && imageAchievementToken != null) {
            AchievementTokenUtils.wiggle(imageAchievementToken);
        }
    }

    public void loadSquad() {
        // Any of the three values may be null if saveArguments has not stored them.
        tracker.fetchToken(getTotwId(), getSquadId(), getSquadFormation());
    }

    public void saveArguments(String totwId, String squadId, String formation) {
        // A null totw id leaves the arguments untouched, so an earlier squad stays. The squad id
        // and formation can still be stored as null when a totw id is given.
        if(totwId == null) {
            return;
        }
        // Existing arguments are updated in place rather than replaced with a new bundle.
        if (getArguments() == null) {
            Bundle bundle = new Bundle();
            bundle.putString("SingleTotwSquadFragment_totw_id", totwId);
            bundle.putString("SingleTotwSquadFragment_totw_squad_id", squadId);
            bundle.putString("SingleTotwSquadFragment_totw_squad_formation", formation);
            setArguments(bundle);
        } else {
            getArguments().putString("SingleTotwSquadFragment_totw_id", totwId);
            getArguments().putString("SingleTotwSquadFragment_totw_squad_id", squadId);
            getArguments().putString("SingleTotwSquadFragment_totw_squad_formation", formation);
        }
    }

    @Override
    public void onResult(@Nullable AchievementToken achievementToken) {
        // Results that arrive while no view is bound are dropped.
        if (imageAchievementToken == null) {
            return;
        }
        if (!AchievementTokenUtils.canShowToken(achievementToken)) {
            AchievementTokenUtils.hideToken(imageAchievementToken);
            return;
        }
        AchievementTokenUtils.showToken(imageAchievementToken, achievementToken, tokenVisible, v -> onTokenTapped(achievementToken, v));
    }

    public void clear() {
        squadFragment = null;
    }

    @Override
    public void onDataLoaded(TotwData squad) {
        // Data arriving after clear has run is ignored, and squad keeps its previous value.
        if(squadFragment == null) {
            return;
        }
        this.squad = squad;
        // The formation is read again from the arguments, not taken from the loaded data.
        squadFragment.showSquad(squad, getSquadFormation());
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getStringResource(R.string.drawer_totw);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.screen_totw_squad, container, false);
        ButterKnife.bind(this, rootView);
        // A new view always starts with the token in its not-visible state.
        tokenVisible = false;
        tracker.attach(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tracker.unregisterScreen();
        clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child must exist before loadSquad, because onDataLoaded ignores results while
        // squadFragment is null.
        addSquadFragment();
        loadSquad();
    }

    @OnClick(R.id.button_subs)
    void onSubs() {
        // squad is still null if no data has been loaded, and it is passed to the presenter as it
        // is.
        tracker.showSquadSubs(squad);
    }

    @OnClick(R.id.button_info)
    void onInfo() {
        tracker.showSquadInfo(squad);
    }
}
