package com.renvevan.mvp.builder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.CommonSquadView;
import com.renvevan.model.not_obfuscated.Squad;

import app.core.BaseFragment;
import app.core.BaseScreen;
import app.core.PreviousYearSquadFragment;

/**
 * The squad builder screen: the squad it is opened with on its pitch, or an empty 4-3-3 when it
 * is opened without one.
 */
public class BuilderFragment extends BaseFragment {

    private static final String KEY_TYPE = "BuilderFragment.type.key";
    private static final String KEY_SQUAD_ID = "BuilderFragment.squad.id.key";

    private Squad squad;
    private PreviousYearSquadFragment tracker = new PreviousYearSquadFragment();

    public static BuilderFragment newInstance(int type, String squadId, Squad squad) {
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        args.putString(KEY_SQUAD_ID, squadId);
        BuilderFragment fragment = new BuilderFragment();
        fragment.setArguments(args);
        fragment.squad = squad;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        CommonSquadView squadView = new CommonSquadView(inflater.getContext(), null);
        if (squad == null) {
            squad = new Squad(FbApplication.getDataController().getFormation("433"));
        }
        squadView.setSquad(squad);
        return squadView;
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString2(R.string.builder);
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public BaseScreen getTracker() {
        return tracker;
    }
}
