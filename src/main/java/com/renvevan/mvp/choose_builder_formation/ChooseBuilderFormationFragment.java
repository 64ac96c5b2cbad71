/*
 * Screen where the user picks a starting formation for a new squad. onCreate builds a pager
 * adapter with three category pages and their titles, onCreateView binds the views and connects
 * pager and tabs, and onViewCreated and onDestroyView attach and detach the tracker. The chosen
 * formation is not held here: on the next action the fragment reads it from a
 * FormationChangedEvent kept in AppServices, builds a new squad from it, posts it and navigates
 * onward, or registers an error event when none is chosen.
 */
package com.renvevan.mvp.choose_builder_formation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.model.not_obfuscated.SquadType;
import com.renvevan.mvp.builder.BuilderFragment;
import com.renvevan.mvp.choose_builder_formation.formation_category.FormationCategoryFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.Getter;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.FormationChangedEvent;
import app.core.ErrorEvent;
import core.FormationPagerAdapter;
import app.core.FragmentRequest;
import core.NavigateToClearTopEvent;
import app.core.PreviousYearSquadFragment;
import app.core.ScreenEvent;
import app.core.PreviousYearSquadView;
import app.core.SquadUpdateEvent;
import app.core.TrackUserActionEvent;

public class ChooseBuilderFormationFragment extends BaseFragment implements PreviousYearSquadView {

    @Bind(R.id.formation_defense_tabs_pager)
    ViewPager formationViewPager;
    @Bind(R.id.formation_defense_tabs)
    TabLayout formationTabLayout;

    private FormationPagerAdapter pagerAdapter;

    /**
     * The tracker is created with the fragment, given this fragment as its target once the view
     * exists, and unregisters its screen when the view is destroyed.
     */
    @Getter
    private PreviousYearSquadFragment tracker = new PreviousYearSquadFragment();

    /**
     * The three pages are added in a fixed order and paired by position with the string array
     * titles, so the array must list its titles in that order: 4, then 3, then 5.
     */
    private void setupAdapter() {
        String[] titles = FbApplication.getInstance().getStringArray(R.array.formations_defense_categories);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(createCategoryFragment("KEY_FORMATION_4"));
        fragments.add(createCategoryFragment("KEY_FORMATION_3"));
        fragments.add(createCategoryFragment("KEY_FORMATION_5"));
        pagerAdapter = new FormationPagerAdapter(getChildFragmentManager(), fragments, Arrays.asList(titles));
    }

    private Bundle createArguments(String argument) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_FORMATION_CATEGORY", argument);
        return bundle;
    }

    private Fragment createCategoryFragment(String categoryKey) {
        Fragment fragment = new FormationCategoryFragment();
        fragment.setArguments(createArguments(categoryKey));
        return fragment;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getTitle2() {
        return "Squad builder formation";
    }

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getStringResource(R.string.choose_formation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built in onCreate, before any view exists, so onCreateView attaches the
        // same adapter each time the view is recreated.
        setupAdapter();
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.screen_choose_builder_formation, container, false);
        ButterKnife.bind(this, rootView);
        formationViewPager.setAdapter(pagerAdapter);
        // With three pages and a limit of three, every page stays created while the user switches
        // tabs.
        formationViewPager.setOffscreenPageLimit(3);
        formationTabLayout.setupWithViewPager(formationViewPager);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tracker.unregisterScreen();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int resId = item.getItemId();
        if (resId == R.id.action_next) {
            FormationChangedEvent eventForm = AppServices.getComponent(FormationChangedEvent.class);
            // Both the event and its formation must be present; otherwise the user gets the
            // formation_not_chosen error and stays on this screen.
            if (eventForm != null && eventForm.getFormation() != null) {
                AppServices.register(new TrackUserActionEvent("Squad builder", "Init formation chosen", eventForm.getFormation()));
                Squad squad = new Squad(FbApplication.getInstance().getSquadByFormation(eventForm.getFormation()));
                // The squad is marked new and typed as a previous-year builder squad before it is
                // posted, so receivers see these values.
                squad.setNew(true);
                squad.setType(SquadType.PREVIOUS_YEAR_BUILDER);
                AppServices.post(new SquadUpdateEvent(squad));
                AppServices.register(new NavigateToClearTopEvent(ChooseBuilderFormationFragment.class));
                AppServices.register(new FragmentRequest(BuilderFragment.class));
            } else {
                AppServices.register(new ErrorEvent(R.string.formation_not_chosen, 268));
            }
            // The next action is consumed in both branches; any other menu item goes to the
            // superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tracker.setTarget(this);
    }
}
