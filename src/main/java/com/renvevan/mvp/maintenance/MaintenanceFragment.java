/*
 * Shows a maintenance screen. onCreateView inflates the layout, binds its three labels, attaches a
 * maintenance presenter to this fragment and gives all three labels one typeface. onDestroyView
 * detaches the presenter again, and page tracking is switched off.
 */
package com.renvevan.mvp.maintenance;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.Getter;

import app.core.BaseFragment;
import core.MaintenancePresenter;
import core.MaintenanceView;

public class MaintenanceFragment extends BaseFragment implements MaintenanceView {

    /**
     * Created along with the fragment, so the same presenter instance is attached on each new view
     * and detached when that view is destroyed.
     */
    @Getter private MaintenancePresenter tracker = new MaintenancePresenter();

    @Bind(R.id.maintenance_title) TextView maintenanceTitle;
    @Bind(R.id.maintenance_subtitle) TextView maintenanceSubTitle;
    @Bind(R.id.maintenance_subsubtitle) TextView maintenanceSubSubTitle;

    @Override
    public String getPageName() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_maintenance, container, false);
        // Binding must come before applyTypeface, which dereferences the three bound TextViews.
        ButterKnife.bind(this, view);
        tracker.attach(this);
        applyTypeface();
        return view;
    }

    /**
     * Fetches the typeface once through the data controller and applies that one instance to all
     * three labels.
     */
    private void applyTypeface() {
        Typeface typeface = FbApplication.getDataController()
            .getTypeface(R.font.trench100nv);
        maintenanceTitle.setTypeface(typeface);
        maintenanceSubTitle.setTypeface(typeface);
        maintenanceSubSubTitle.setTypeface(typeface);
    }

    @Override public boolean isTrackingEnabled() { return false; }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tracker.detach();
    }
}
