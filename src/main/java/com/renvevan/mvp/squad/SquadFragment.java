/*
 * Shows a squad laid out on a pitch. Setup happens in onViewCreated: bind views, attach the
 * presenter with the animate flag from the arguments, hide card connections for some years, then
 * either ask the presenter to load the squad id with a year or, for a TOTW instance without an id,
 * show the stadium background and hide the content. showSquad turns a response into a Squad and
 * hands it to the presenter for display. All options come from the arguments. onDestroyView
 * detaches the presenter, releases the pitch views and unbinds.
 */
package com.renvevan.mvp.squad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.card_connections.CardConnectionsView;
import com.renvevan.mvp.cardview.manager.ManagerPitchCardLayout;

import lombok.Getter;

import app.core.BaseFragment;
import app.core.PreferencesManager;
import core.SquadPresenter;
import app.core.SquadResponse;
import core.SquadView;
import app.core.ViewUtils3;

public class SquadFragment extends BaseFragment implements SquadView{

    /**
     * newTotwInstance writes only the TOTW and animate keys; the squad id and year keys are read
     * with defaults of null and the config's current year.
     */
    private static final String SQUAD_FRAGMENT_ANIMATE_CREATION = "SquadFragment_animate_creation";
    private static final String SQUAD_FRAGMENT_SQUAD_ID = "SquadFragment_squad_id";
    private static final String SQUAD_FRAGMENT_TOTW_IS_FOR_TOTW = "SquadFragment_totw_is_for_totw";
    private static final String SQUAD_FRAGMENT_YEAR = "SquadFragment_year";

	@Bind(R.id.builder_pitch_connections)
	CardConnectionsView cardConnectionsView;
	@Bind(R.id.builder_pitch_view)
	ConstraintLayout pitchView;
    @Bind(R.id.manager_pitch_card_layout)
	ManagerPitchCardLayout managerPitchCardLayout;
    @Bind(R.id.view_cover)
    View viewCover;
    @Bind(R.id.image_bg)
    ImageView imageBg;

    @Getter
    private SquadPresenter tracker = new SquadPresenter();

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    /**
     * Null checks are needed because ButterKnife.unbind clears these fields; the drag listener and
     * the manager layout's own resources are released before the children are removed.
     */
    private void releasePitchViews() {
        if(pitchView != null){
            pitchView.setOnDragListener(null);
            pitchView.removeAllViews();
        }
        if(managerPitchCardLayout != null){
            managerPitchCardLayout.release();
            managerPitchCardLayout.removeAllViews();
        }
    }

    /**
     * False when there are no arguments or the key is absent.
     */
    private boolean shouldAnimateCreation(){
        if(getArguments() != null && getArguments().containsKey(SQUAD_FRAGMENT_ANIMATE_CREATION)){
            return getArguments().getBoolean(SQUAD_FRAGMENT_ANIMATE_CREATION);
        }
        return false;
    }

	private String getSquadId(){
		if (getArguments() != null && getArguments().containsKey(SQUAD_FRAGMENT_SQUAD_ID)) {
			return getArguments().getString(SQUAD_FRAGMENT_SQUAD_ID);
		}
		return null;
	}

    private boolean isForTotw(){
        if (getArguments() != null && getArguments().containsKey(SQUAD_FRAGMENT_TOTW_IS_FOR_TOTW)) {
            return getArguments().getBoolean(SQUAD_FRAGMENT_TOTW_IS_FOR_TOTW);
        }
        return false;
    }

	/**
	 * No squad id is set, so onViewCreated takes the TOTW branch and hides the content instead of
	 * loading a squad.
	 */
	public static SquadFragment newTotwInstance() {
		SquadFragment squadFragment = new SquadFragment();
		Bundle extras = new Bundle();
		extras.putBoolean(SQUAD_FRAGMENT_TOTW_IS_FOR_TOTW, true);
		extras.putBoolean(SQUAD_FRAGMENT_ANIMATE_CREATION, false);
		squadFragment.setArguments(extras);
		return squadFragment;

	}

	private void showStadiumBackground() {
        if(PreferencesManager.isDefaultEnabled()){
            imageBg.setImageBitmap(FbApplication.getInstance().loadBitmap("bg_stadium"));
        } else {
            imageBg.setImageBitmap(FbApplication.getInstance().loadBitmap("bg_stadium"));
        }
        // Makes the cover over the background visible while a squad is shown.
        viewCover.setVisibility(View.VISIBLE);
    }

    private void loadSquad(String squadId, String year){
		// A null id returns before touching the background or the presenter.
		if(squadId == null) return;
		showStadiumBackground();
		tracker.loadSquad(squadId, year);
	}

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Only inflates; binding waits for onViewCreated.
        return inflater.inflate(R.layout.screen_squad, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pitch views are released and unbound in onDestroyView, so the bound fields are
        // usually already cleared here.
        releasePitchViews();
    }

	@Override
	public void onDestroyView() {
        super.onDestroyView();
        tracker.detachView();
        // unbind goes last because releasePitchViews needs the bound fields and unbind nulls them.
        releasePitchViews();
        ButterKnife.unbind(this);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.bind(this, view);
		managerPitchCardLayout.setVisibility(View.VISIBLE);
		// The presenter must be attached before loadSquad below so the loaded squad has a view to
		// go to.
		tracker.attachView(this, shouldAnimateCreation());

        updateConnectionsVisibility();

        String squadId = getSquadId();

        // A squad id wins over the TOTW flag; with neither, the views stay as inflated with the
        // manager layout visible.
        if(squadId != null) {
            loadSquad(squadId, getYear());
        } else if(isTotw()){
            showStadiumBackground();
            hideContent();
        }
    }

    private void updateConnectionsVisibility() {
        String year = getYear();

        // Only ever hides the connections view, both as an Android view and through its own
        // visible flag; for other years its layout visibility stands.
        if(ViewUtils3.isYearFrom23(year)){
            cardConnectionsView.setVisibility(View.GONE);
            cardConnectionsView.setVisible(false);
        }
    }

    @Override
    public CardConnectionsView getCardConnectionsView() {
        return cardConnectionsView;
    }

    @Override
    public void showSquadName(Squad squad) {
        // Skipped when the squad or its name is null or no GlobalActivity instance exists.
        if(squad != null && squad.getName() != null && GlobalActivity.getInstance() != null){
            GlobalActivity.getInstance().setTopBarTitle(squad.getName());
        }
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public View getPitchView() {
        return pitchView;
    }

    public boolean isTotw(){
        return isForTotw();
    }

    /**
     * Unlike showStadiumBackground, this hides the cover; in the TOTW path both run in order,
     * leaving the background set and the cover gone.
     */
    public void hideContent() {
        managerPitchCardLayout.setVisibility(View.GONE);
        cardConnectionsView.setVisibility(View.GONE);
        cardConnectionsView.setVisible(false);
        if(PreferencesManager.isDefaultEnabled()){
            imageBg.setImageBitmap(FbApplication.getInstance().loadBitmap("bg_stadium"));
        } else {
            imageBg.setImageBitmap(FbApplication.getInstance().loadBitmap("bg_stadium"));
        }
        viewCover.setVisibility(View.GONE);
    }

    public void showSquad(SquadResponse squadResponse, String year) {
        // The year is passed through so createSquad can build the squad for that year.
        Squad squad = ViewUtils3.createSquad(squadResponse, year);
        tracker.displaySquad(squad);
    }

    private String getYear() {
		Bundle arguments = getArguments();

		// containsKey is true even for a stored null, in which case null is returned rather than
		// the config's current year.
		if (arguments != null && arguments.containsKey(SQUAD_FRAGMENT_YEAR)) {
			return arguments.getString(SQUAD_FRAGMENT_YEAR);
		}

		return FbApplication.getConfig().getCurrentYear();
	}
}
