/*
 * Shows the club import screen: a title, a back button, an update button and a four-page tab
 * pager, and drives an import through SquadImportPresenter. onCreateView inflates the layout,
 * binds the views, builds the pager and its tab titles, and then sets itself as the presenter's
 * view. The presenter reports each import status through onResult, which enables or dims the
 * update button and refreshes the pages when the data is ready or waiting. The tab mediator and
 * presenter are detached together with the view, while the adapter's pages are released only when
 * the fragment itself is destroyed.
 */
package com.renvevan.mvp.club_import;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import lombok.Getter;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.DataWrapper;
import app.core.ClubImportTabsView;
import app.core.ScreenEvent;
import app.core.SquadImportPresenter;
import app.core.ViewUtils3;

public class ClubImportTabsFragment extends BaseFragment implements ClubImportTabsView {

    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.pager)
    ViewPager2 pager;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.image_update)
    ImageView imageUpdate;
    @Bind(R.id.text_title)
    TextView textTitle;
    private ClubImportPagerAdapter adapter;
    private TabLayoutMediator tabMediator;
    private View rootView2;
    /**
     * Empty listener handed to the pager adapter. onDestroy sets it to null after the adapter is
     * released.
     */
    private ClubImportPagerAdapter.PagerAdapterListener listener = new ClubImportPagerAdapter.PagerAdapterListener() {
    };
    @Getter
    private SquadImportPresenter presenter = new SquadImportPresenter();
    /**
     * Set once the first IMPORTING result has shown its alert, so later IMPORTING results do not
     * repeat that alert.
     */
    private boolean importStarted = false;

    // Tabs setup
    private void setupTabs() {
        // The adapter is kept when the view is recreated, so a new view reuses the same page
        // instances.
        if (adapter == null) {
            adapter = new ClubImportPagerAdapter(this, listener);
        }
        divider.setVisibility(View.VISIBLE);
        pager.setAdapter(adapter);
        // A limit of 4 covers every page on either side of the current one, so all four pages stay
        // created while the user swipes.
        pager.setOffscreenPageLimit(4);
        tabMediator = new TabLayoutMediator(tabs, pager,
                (tab, position) -> {
                    // Titles are assigned by position and must match the order in which the
                    // adapter fills its array: club, players, insights, evolutions.
                    switch (position) {
                        case 0:
                            tab.setText(FbApplication.getDataController().getString(R.string.ea_club_import_tab_club));
                            break;
                        case 1:
                            tab.setText(FbApplication.getDataController().getString(R.string.ea_club_import_tab_players));
                            break;
                        case 2:
                            tab.setText(FbApplication.getDataController().getString(R.string.ea_club_import_tab_insights));
                            break;
                        case 3:
                            tab.setText(FbApplication.getDataController().getString(R.string.ea_club_import_tab_evolutions));
                            break;
                    }
                }
        );
        // attach must come after setAdapter, because the mediator reads the pager's adapter to
        // create the tabs.
        tabMediator.attach();
        // Applied after attach, so the tabs it creates already exist to receive the font.
        ViewUtils3.applyFont(tabs, R.font.poppins_semibold_family);
    }

    @OnClick(R.id.image_update)
    void onUpdate() {
        startImport();
    }

    private void onReadyClick(View v) {
        startImport();
    }

    private void onErrorClick(View v) {
        startImport();
    }

    private void onWaitingClick(View v) {
        startImport();
    }

    public static ClubImportTabsFragment newInstance() {
        Bundle bundle = new Bundle();
        ClubImportTabsFragment fragment = new ClubImportTabsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void startImport() {
        // Cleared before each start so the first IMPORTING result of this run shows its alert
        // again.
        importStarted = false;
        presenter.startImport();
    }

    private void clear() {
        if (adapter != null) {
            adapter.release();
        }
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void onResult(DataWrapper dataWrapper) {
        // Every branch requires a non-null wrapper and non-null data, then matches the status
        // text. A null wrapper, null data or an unmatched status falls through to the last branch,
        // which dims and disables the button.
        if (dataWrapper != null && dataWrapper.getData() != null && ViewUtils3.isSameText(dataWrapper.getData().getStatus(), "READY")) {
            // Data is ready
            imageUpdate.setEnabled(true);
            imageUpdate.setAlpha(1.0f);
            // This click handler replaces the one set by the view binder. Refreshing the pages
            // relies on the adapter created in setupTabs.
            imageUpdate.setOnClickListener((v) -> onReadyClick(v));
            adapter.refreshFragments();
        } else if (dataWrapper != null && dataWrapper.getData() != null && ViewUtils3.isSameText(dataWrapper.getData().getStatus(), "IMPORTING")) {
            // Import in progress
            if (!importStarted) {
                // Only the first IMPORTING result since the last startImport shows this message.
                presenter.showAlert(dataWrapper.getData().getMessage());
                importStarted = true;
            }
            // While importing, the button is set to half opacity and its click handler is removed,
            // so a second import cannot be started.
            imageUpdate.setEnabled(false);
            imageUpdate.setAlpha(0.5f);
            imageUpdate.setOnClickListener(null);
        } else if (dataWrapper != null && dataWrapper.getData() != null && ViewUtils3.isSameText(dataWrapper.getData().getStatus(), "ERROR")) {
            // Import failed
            presenter.showInfo(FbApplication.getDataController().getString(R.string.common_error));
            // On ERROR the button is re-enabled so the user can start the import again.
            imageUpdate.setEnabled(true);
            imageUpdate.setAlpha(1.0f);
            imageUpdate.setOnClickListener((v) -> onErrorClick(v));
        } else if (dataWrapper != null && dataWrapper.getData() != null && ViewUtils3.isSameText(dataWrapper.getData().getStatus(), "EA_CONNECTION_REQUIRED")) {
            imageUpdate.setEnabled(false);
            imageUpdate.setAlpha(0.5f);
            imageUpdate.setOnClickListener(null);
            presenter.showInfo(dataWrapper.getData().getMessage());
        } else if (dataWrapper != null && dataWrapper.getData() != null && ViewUtils3.isSameText(dataWrapper.getData().getStatus(), "WAITING")) {
            // nextCount is compared with the text "0". A null value or "0" shows the plain success
            // message, while a value such as "12" goes through formatNumber into the message that
            // includes the next count.
            if (dataWrapper.getData().getNextCount() != null && !dataWrapper.getData().getNextCount().equals("0")) {
                presenter.showAlert(String.format(FbApplication.getDataController().getString(R.string.club_import_imported_successfully_with_next), ViewUtils3.formatNumber(dataWrapper.getData().getNextCount())));
            } else {
                presenter.showAlert(FbApplication.getDataController().getString(R.string.club_import_imported_successfully));
            }
            imageUpdate.setEnabled(true);
            imageUpdate.setAlpha(1.0f);
            imageUpdate.setOnClickListener((v) -> onWaitingClick(v));
            adapter.refreshFragments();
        } else {
            // Missing or unknown status
            imageUpdate.setEnabled(false);
            imageUpdate.setAlpha(0.5f);
            imageUpdate.setOnClickListener(null);
        }
    }

    @Override
    public String getTitle2() {
        // Fixed screen name that onCreate registers as a ScreenEvent.
        return "Communities";
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.club_import_details_title);
    }

    @OnClick(R.id.image_back)
    void onBack() {
        // Does nothing when no GlobalActivity instance exists.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView2 = inflater.inflate(R.layout.screen_club_import, container, false);

        // Views must be bound before the lines below use textTitle and the views that setupTabs
        // touches.
        ButterKnife.bind(this, rootView2);

        textTitle.setText(getPageName());
        setupTabs();

        // The presenter receives this view only after the views and the adapter exist, because the
        // results it sends into onResult use both.
        presenter.setView(this);
        return rootView2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter's pages are released here and not in onDestroyView, because the adapter is
        // kept across view recreation.
        clear();
        listener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both are undone here because the next onCreateView creates a new mediator and sets the
        // view on the presenter again.
        tabMediator.detach();
        presenter.detach();
    }
}
