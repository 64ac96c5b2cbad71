package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.home.tabs.base.HomeTabBaseFragment;
import com.renvevan.mvp.home.tabs.new_players.NewPlayersPresenter;

import lombok.Generated;

public class HomeNewPlayersFragment extends HomeTabBaseFragment {

    private HomeTabPresenter presenter = new NewPlayersPresenter();

    @Override
    protected int getLayoutId() {
        return R.layout.component_header_new_players;
    }

    @Override
    public HomeTabPresenter getPresenter() {
        return presenter;
    }

    @Override
    @Generated
    public HomeTabPresenter getTabPresenter() {
        return presenter;
    }

    @Override
    public String getTitle2() {
        return "New Players";
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getLocalizedString(R.string.home_new_players);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
    }
}
