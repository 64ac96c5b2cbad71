/*
 * Hosts the weekly objectives screen: a tabbed pager over child page fragments, plus a progress
 * bar and text showing how many objectives are done. The pager adapter is made once in onCreate
 * and reused each time the view is rebuilt. The presenter is attached in onCreateView and detached
 * in onDestroyView. log, from WeeklyObjectivesView, fills the bar and the summary text.
 */
package com.renvevan.mvp.weekly_objectives;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.tabs.TabLayout;

import lombok.Getter;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.ScreenEvent;
import app.core.ViewUtils3;
import app.core.WeeklyObjectivesPagerAdapter;
import app.core.WeeklyObjectivesPresenter;
import app.core.WeeklyObjectivesView;

public class WeeklyObjectivesFragment extends BaseFragment implements WeeklyObjectivesView {
    /**
     * Created with the fragment and exposed through a Lombok getter. It outlives each view, which
     * is why it is attached and detached per view.
     */
    @Getter
    private WeeklyObjectivesPresenter tracker = new WeeklyObjectivesPresenter();

    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.tabs)
    TabLayout tabLayout;
    @Bind(R.id.pager_tabs)
    ViewPager tabsPager;
    @Bind(R.id.progress_completed)
    ProgressBar progressCompleted;
    @Bind(R.id.text_completed)
    TextView textCompleted;

    private WeeklyObjectivesPagerAdapter pagerAdapter;

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getTitle2() {
        return "Weekly Objectives";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers a screen event named by the fixed title each time the fragment is created,
        // including re-creation after a configuration change.
        AppServices.register(new ScreenEvent(getTitle2()));
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        pagerAdapter = new WeeklyObjectivesPagerAdapter(getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_weekly_objectives, container, false);
        ButterKnife.bind(this, view);
        tracker.attachView(this);

        setupViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tracker.detachView();
    }

    private void setupViews() {
        ViewUtils3.setBackgroundColorRes(imageBg, R.color.bg_solid_dark_common);
        tabsPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        tabsPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(tabsPager);
    }

    @Override
    public void log(int completed, int total, String weekEnd) {
        progressCompleted.setVisibility(View.VISIBLE);
        String text = String.format(FbApplication.getDataController().getString(R.string.weekly_completed), completed, total, weekEnd);
        textCompleted.setText(text);
        // Max is set before progress because ProgressBar clamps progress to the current max. With
        // completed 3 and total 7 the bar shows 3 of 7; with total 0 it stays empty.
        progressCompleted.setMax(total);
        progressCompleted.setProgress(completed);
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.weekly_objectives_title);
    }
}
