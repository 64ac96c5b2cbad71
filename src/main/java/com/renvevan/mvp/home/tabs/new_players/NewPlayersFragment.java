/*
 * Defines the new-players home tab on top of HomeTabBaseFragment, giving it a header layout, a
 * white header color and a NewPlayersPresenter. The view comes from the base class's onCreateView,
 * and its divider is then bound and tinted. The presenter is destroyed with the view.
 */
package com.renvevan.mvp.home.tabs.new_players;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.home.tabs.base.HomeTabBaseFragment;

import app.core.HomeTabPresenter;

public class NewPlayersFragment extends HomeTabBaseFragment {

	@Bind(R.id.divider) View divider;

	/**
	 * One presenter per fragment instance; both getPresenter and getTabPresenter return this same
	 * object.
	 */
	private HomeTabPresenter presenter = new NewPlayersPresenter();

	@Override
	protected int getLayoutId() {
		return R.layout.component_header_new_players;
	}

	protected int getHeaderColorRes() {
		return R.color.white;
	}

	@Override
	public HomeTabPresenter getPresenter() {
		return presenter;
	}

	@Override
	public HomeTabPresenter getTabPresenter() {
		return presenter;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The base class inflates the view, presumably from getLayoutId, so the divider is only
		// reachable after this call returns.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, view);
		// Binding must come before this line, otherwise divider is still null here.
		divider.setBackgroundColor(FbApplication.getDataController().getColorSafe(R.color.new_green));
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The presenter is created once per fragment, but it is destroyed on every onDestroyView.
		presenter.destroy();
	}
}
