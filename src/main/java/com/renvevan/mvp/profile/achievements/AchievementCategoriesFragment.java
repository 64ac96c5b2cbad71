/*
 * Displays the achievement categories in a vertical list with a back button. onCreate posts a
 * screen event. It builds the adapter, whose click handler stores a chosen CategoryData in the
 * activity-scoped AchievementsViewModel and notifies the data store. onCreateView inflates and
 * binds the layout, sets the title and attaches the adapter. It then gives the presenter this
 * fragment as its listener and asks it to load items. showCategories replaces the adapter's
 * contents. onDestroyView detaches the presenter from the view.
 */
package com.renvevan.mvp.profile.achievements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.List;

import lombok.Getter;

import app.core.ItemClickListener;
import app.core.ScreenEvent;
import app.core.ItemListPresenter;
import app.core.AppServices;
import app.core.AchievementsView;
import app.core.BaseFragment;
import app.core.Countable;
import app.core.CategoryData;
import app.core.ItemListAdapter;
import app.core.AchievementsViewModel;

public class AchievementCategoriesFragment extends BaseFragment implements AchievementsView {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;

    @Bind(R.id.text_title)
    TextView textTitle;

    /**
     * Lombok adds getTracker(). The presenter lives as long as the fragment; its view link is set
     * in onCreateView and dropped in onDestroyView.
     */
    @Getter
    private ItemListPresenter tracker = new ItemListPresenter();
    /**
     * Built in onCreate, before any view exists, so setupRecycler and showCategories can rely on
     * it.
     */
    protected ItemListAdapter adapter;

    private void setupRecycler() {
        recyclerView.setAdapter(adapter);
        // A default LinearLayoutManager gives a vertical list; it is built with the application
        // context.
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }


    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void showCategories(List<Countable> categories) {
        // Replaces the whole list; it needs the adapter that onCreate builds.
        adapter.setItems(categories);
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.profile_achievements_title);
    }

    @OnClick(R.id.image_back)
    void onBack() {
        // Navigation goes through the activity singleton; if there is none, the tap does nothing.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getTitle2()));
        adapter = new ItemListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                if (item instanceof CategoryData) {
                    // The view model is scoped to the hosting activity, so other fragments of that
                    // activity see the same selected category; requireActivity throws if the
                    // fragment is detached.
                    new ViewModelProvider(requireActivity()).get(AchievementsViewModel.class).selectCategory((CategoryData) item);
                    // Only CategoryData items react, and the selection is stored before the data
                    // store is told of a change.
                    FbApplication.getInstance().getDataStore().notifyChange();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_achievements_category, container, false);

        ButterKnife.bind(this, view);
        textTitle.setText(getPageName());
        setupRecycler();
        // The listener is set before loadItems so that loaded results have a view to go to.
        tracker.setListener(this);
        tracker.loadItems();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tracker.detachView();
    }
}
