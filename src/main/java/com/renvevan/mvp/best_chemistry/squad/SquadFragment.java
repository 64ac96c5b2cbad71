/*
 * Shows a squad on a pitch layout and acts as the SquadView for a SquadPresenter, which handles
 * loading, card display and squad selection. Arguments in the fragment's bundle pick the mode. A
 * squad id loads that squad for a year, while a TOTW flag with no id shows an empty stadium pitch.
 * Views are bound in onViewCreated before the presenter attaches. The presenter detaches when the
 * view is destroyed, and the pitch views are cleared in onDestroy.
 */
package com.renvevan.mvp.best_chemistry.squad;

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
import com.renvevan.model.MySquad;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.best_chemistry.BestChemistryFragment;
import com.renvevan.mvp.card_connections.CardConnectionsView;
import com.renvevan.mvp.cardview.manager.ManagerPitchCardLayout;
import com.renvevan.utils.Utils;

import lombok.Getter;

import shared.AppSettings;
import app.core.BaseFragment;
import app.core.CardItem;
import core.SquadPresenter;
import core.SquadView;

public class SquadFragment extends BaseFragment implements SquadView {

	@Bind(R.id.builder_pitch_connections) CardConnectionsView cardConnectionsView;
	@Bind(R.id.builder_pitch_view) ConstraintLayout pitchView;
	@Bind(R.id.manager_pitch_card_layout) ManagerPitchCardLayout managerPitchCardLayout;
	@Bind(R.id.view_cover) View viewCover;
	@Bind(R.id.image_bg) ImageView imageBg;

	/**
	 * Created once per fragment instance, so it outlives view recreation; attachView and
	 * detachView follow the view's lifecycle.
	 */
	@Getter
	private SquadPresenter presenter = new SquadPresenter();

	/**
	 * Set only by setSquad; while it is null, onSquadSelected skips the callback.
	 */
	private SquadCallback callback = null;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.screen_squad, container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// clearPitch checks each view for null because the fields are unset if onViewCreated never
		// ran.
		clearPitch();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Detaching here stops the presenter calling into views that are being torn down;
		// onViewCreated attaches it again if a new view is made.
		presenter.detachView();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding must come before the presenter attaches and before any field below is used, or
		// those fields would still be null.
		ButterKnife.bind(this, view);
		managerPitchCardLayout.setVisibility(View.VISIBLE);
		presenter.attachView(this, shouldAnimateCreation());
		hideConnectionsIfNeeded();
		// A squad id takes priority, and the TOTW flag is then ignored. With neither, nothing is
		// loaded and the pitch stays as inflated.
		String squadId = getSquadId();
		if (squadId != null) {
			loadSquad(squadId, getYear());
		} else if (isTotw()) {
			// Trace for newTotwInstance: showStadiumBackground makes viewCover visible, then
			// showEmptyPitch hides it again along with the manager layout and connections, leaving
			// a bare stadium background.
			showStadiumBackground();
			showEmptyPitch();
		}
	}

	@Override
	public View getPitchView() {
		return pitchView;
	}

	@Override
	public String getSubtitle() {
		return null;
	}

	@Override
	public void onSquadSelected(Squad squad) {
		if (callback != null) {
			callback.onSquadSelected(squad);
		}
		// The callback is told in every case, even for a null squad, but the toolbar title changes
		// only if the squad has a name, the activity instance exists and the current screen is not
		// BestChemistryFragment.
		if (squad != null && squad.getName() != null && GlobalActivity.getInstance() != null && GlobalActivity.getInstance().getCurrentFragmentClass() != BestChemistryFragment.class) {
			GlobalActivity.getInstance().setToolbarTitle(squad.getName());
		}
	}

	@Override
	public CardConnectionsView getCardConnectionsView() {
		return cardConnectionsView;
	}

	@Override
	public boolean isReadOnly() {
		return false;
	}

	private void hideConnectionsIfNeeded() {
		// Both the view's visibility and its own setVisible flag are turned off, which keeps the
		// two in step.
		if (Utils.isConnectionsHiddenForYear(getYear())) {
			cardConnectionsView.setVisibility(View.GONE);
			cardConnectionsView.setVisible(false);
		}
	}

	private void clearPitch() {
		if (pitchView != null) {
			pitchView.setOnDragListener(null);
			pitchView.removeAllViews();
		}
		if (managerPitchCardLayout != null) {
			managerPitchCardLayout.clearCards();
			managerPitchCardLayout.removeAllViews();
		}
	}

	private boolean shouldAnimateCreation() {
		// Each argument getter falls back when the bundle or key is absent; here the fallback is
		// no animation.
		if (getArguments() != null && getArguments().containsKey("SquadFragment_animate_creation")) {
			return getArguments().getBoolean("SquadFragment_animate_creation");
		}
		return false;
	}

	private String getSquadId() {
		if (getArguments() != null && getArguments().containsKey("SquadFragment_squad_id")) {
			return getArguments().getString("SquadFragment_squad_id");
		}
		return null;
	}

	private String getYear() {
		if (getArguments() != null && getArguments().containsKey("SquadFragment_year")) {
			return getArguments().getString("SquadFragment_year");
		}
		// Without a year argument, the config's current year is used, both for loading and for
		// hiding connections.
		return FbApplication.getConfig().getCurrentYear();
	}

	private boolean isForTotw() {
		if (getArguments() != null && getArguments().containsKey("SquadFragment_totw_is_for_totw")) {
			return getArguments().getBoolean("SquadFragment_totw_is_for_totw");
		}
		return false;
	}

	/**
	 * Sets the TOTW flag and turns off the creation animation but passes no squad id, so
	 * onViewCreated takes the empty-pitch path.
	 */
	public static SquadFragment newTotwInstance() {
		SquadFragment fragment = new SquadFragment();
		Bundle args = new Bundle();
		args.putBoolean("SquadFragment_totw_is_for_totw", true);
		args.putBoolean("SquadFragment_animate_creation", false);
		fragment.setArguments(args);
		return fragment;
	}

	public boolean isTotw() {
		return isForTotw();
	}

	public void showEmptyPitch() {
		managerPitchCardLayout.setVisibility(View.GONE);
		cardConnectionsView.setVisibility(View.GONE);
		cardConnectionsView.setVisible(false);
		if (AppSettings.isDarkMode()) {
			imageBg.setImageBitmap(FbApplication.getResourceHelper().getBitmap("bg_stadium"));
		} else {
			imageBg.setImageBitmap(FbApplication.getResourceHelper().getBitmap("bg_stadium"));
		}
		viewCover.setVisibility(View.GONE);
	}

	public void setSquad(MySquad squad, SquadCallback callback) {
		// A null squad returns before the callback is stored, so any earlier callback stays in
		// place.
		if (squad == null) {
			return;
		}
		this.callback = callback;
		presenter.setSquad(squad);
	}

	public void showPlayerCard(CardItem card, String year) {
		// The card is converted for the given year before the presenter shows it.
		presenter.displayCard(Utils.convertCard(card, year));
	}

	public interface SquadCallback {
		void onSquadSelected(Squad squad);
	}

	private void loadSquad(String squadId, String year) {
		if (squadId == null) {
			return;
		}
		// The background and cover are shown before the request, so the pitch has its backdrop
		// while the presenter loads.
		showStadiumBackground();
		presenter.loadSquad(squadId, year);
	}

	private void showStadiumBackground() {
		if (AppSettings.isDarkMode()) {
			imageBg.setImageBitmap(FbApplication.getResourceHelper().getBitmap("bg_stadium"));
		} else {
			imageBg.setImageBitmap(FbApplication.getResourceHelper().getBitmap("bg_stadium"));
		}
		// Unlike showEmptyPitch, this leaves viewCover visible.
		viewCover.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean isTrackingEnabled() {
		return true;
	}

	/**
	 * Tracking is on, and screens are reported under this fixed page name.
	 */
	@Override
	public String getPageName() {
		return "Chemistry Optimizer Squad";
	}
}
