/*
 * Shows one category of formations in a grid and announces the one the user taps. The presenter is
 * attached in onViewCreated with the category key from the arguments, fills the grid through
 * setFormations, and is detached in onDestroyView. A tap hides the previous selection frame, shows
 * and pulses the tapped cell's frame, and posts a FormationChangedEvent with the normalized
 * formation name. selectedLayout is the only state that the click handler and hideSelection share.
 */
package com.renvevan.mvp.choose_builder_formation.formation_category;

import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.Formation;

import java.util.ArrayList;
import java.util.List;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.ChemistryHelper;
import core.FormationCategoryPresenter;
import core.FormationCategoryView;
import app.core.FormationChangedEvent;

public class FormationCategoryFragment extends BaseFragment implements FormationCategoryView {


    @Bind(R.id.formation_gridview)
    GridView formationGridView;

    /**
     * Created in onCreate rather than onCreateView, so a rebuilt view reuses the same adapter and
     * its items.
     */
    private FormationGridAdapter formationAdapter;
    private FormationCategoryPresenter presenter = new FormationCategoryPresenter();
    /**
     * Frame of the last tapped cell; null until the first tap.
     */
    private FrameLayout selectedLayout;

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public FormationCategoryPresenter getTracker() {
        return presenter;
    }

    /**
     * Returns null when no arguments were set or the key is absent, and the presenter receives
     * that null as it is.
     */
    private String getCategoryKey() {
        if (getArguments() == null) return null;
        return getArguments().getString("KEY_FORMATION_CATEGORY");
    }

    @Override
    public void hideSelection() {
        if(selectedLayout == null) return;
        selectedLayout.clearAnimation();
        selectedLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formationAdapter = new FormationGridAdapter(new ArrayList<>());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.component_formation_grid, container, false);
        ButterKnife.bind(this, view);

        //grid
        formationGridView.setSelector(new StateListDrawable());
        formationGridView.setAdapter(formationAdapter);
        formationGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            private void animateSelection(FrameLayout view){
                view.setVisibility(View.VISIBLE);
                selectedLayout = view;

                Animation animation = AnimationUtils.loadAnimation(getActivity(),
                        R.anim.pulse);

                selectedLayout.startAnimation(animation);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // The previous frame is hidden first, so only the newest tap's frame stays visible
               // and pulsing.
               hideSelection();
               FrameLayout selection = view.findViewById(R.id.selection_formation);
               animateSelection(selection);

               // position indexes the adapter's current list, so the posted name belongs to the
               // cell that was tapped.
               String name = ChemistryHelper.normalizeName(formationAdapter.getItem(position).getName());
               AppServices.post(new FormationChangedEvent(name));
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached after onCreateView has set up the grid and detached in onDestroyView, so the
        // presenter only talks to this fragment while its view exists.
        presenter.attachView(this, getCategoryKey());
    }

    @Override
    public void setFormations(List<Formation> list) {
        // A null list becomes an empty one because the adapter's getCount calls size() on whatever
        // list it holds.
        if (list == null) list = new ArrayList<>();
        formationAdapter.setItems(list);
    }

    @Override
    public List<Formation> getFormations() {
        // Returns the list the adapter holds.
        return formationAdapter.getItems();
    }
}
