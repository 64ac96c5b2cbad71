package com.renvevan.mvp.home.tabs.current_totw;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.home.tabs.base.HomeTabBaseFragment;

import lombok.Generated;

import app.core.CurrentTotwPresenter;
import app.core.HomeTabPresenter;
import app.core.PlaybackEventListener;
import app.core.SquadInfo;

public class CurrentTotwFragment extends HomeTabBaseFragment implements PlaybackEventListener {

    @Bind(R.id.squad_name)
    TextView squadNameTextView;
    @Bind(R.id.squad_date)
    TextView squadDateTextView;

    private HomeTabPresenter tracker = new CurrentTotwPresenter();

    @Override
    protected int getLayoutId() {
        return R.layout.component_header_current_totw;
    }

    @Override
    public HomeTabPresenter getPresenter() {
        return tracker;
    }

    @Override
    public void onStateChanged(SquadInfo squadInfo) {
        if (squadInfo != null) {
            squadNameTextView.setText(squadInfo.getName());
            if (squadInfo.getDate() != null) {
                squadDateTextView.setText(squadInfo.getDate().replace(".", "/"));
            }
        }
    }

    @Override
    @Generated
    public HomeTabPresenter getTracker() {
        return tracker;
    }

    @Override
    public String getTitle2() {
        return "TOTW Players";
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.home_totw_players);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tracker.detach();
    }

    @OnClick(R.id.text_all)
    void onTextAll() {
        tracker.onAllClicked();
    }
}
