/*
 * A single-choice platform picker, shown as a titleless dialog with four tappable layouts that are
 * each found inside layoutMain by an id from platformIds. onCreate binds the views, attaches the
 * click handlers and then restores the selection from the filters passed in. A click clears every
 * layout's selected state, marks the tapped one and turns it back into a filter code through
 * buildFilterList. The codes pc, xbox, ps4 and ps5 used there are the same ones selectPlatform
 * matches, so a reported filter can later be passed back in to restore it.
 */
package com.renvevan.mvp.community_tactics.dialogs;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;

import java.util.ArrayList;
import java.util.List;

import app.core.DialogContext;
import app.core.FilterParam;
import app.core.PlatformFilter;
import app.core.ViewUtils3;

/**
 * Single-choice platform filter. A click reports the chosen platform to the listener as a
 * one-element list holding a PlatformFilter.
 */
public class CommunityTacticsPlatformDialog extends FilterDialog {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.layout_pc)
    ViewGroup layoutPc;

    @Bind(R.id.layout_xbox)
    ViewGroup layoutXbox;

    @Bind(R.id.layout_ps_4)
    ViewGroup layoutPs4;

    @Bind(R.id.layout_ps_5)
    ViewGroup layoutPs5;

    /**
     * Read only by restoreSelection while the dialog is being created; may be null.
     */
    private List<FilterParam> selectedFilters;
    private PlatformSelectListener listener;

    /**
     * This is only a scan order; getSelectedPlatformId returns the first selected id in it.
     */
    private static final int[] platformIds = new int[] {
            R.id.layout_pc,
            R.id.layout_xbox,
            R.id.layout_ps_4,
            R.id.layout_ps_5
    };

    public CommunityTacticsPlatformDialog(DialogContext dialogContext, List<FilterParam> selectedFilters, PlatformSelectListener listener) {
        super(dialogContext);
        this.selectedFilters = selectedFilters;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ButterKnife.bind must follow setContentView, since the binder finds the views in the
        // inflated content; restoreSelection runs last so that the fields are already bound.
        setContentView(R.layout.dialog_filter_community_tactics_platform);
        ButterKnife.bind(this, this);
        setupListeners();
        setupClickListeners();
        restoreSelection();
    }

    private void setupClickListeners() {
        for (int id : platformIds) {
            layoutMain.findViewById(id).setOnClickListener(v -> onPlatformClicked(v));
        }
    }

    /**
     * Returns -1 when no layout is selected; buildFilterList then matches no case and yields an
     * empty list.
     */
    private int getSelectedPlatformId() {
        for (int id : platformIds) {
            View view = layoutMain.findViewById(id);
            if (view.isSelected()) {
                return id;
            }
        }
        return -1;
    }

    private List<FilterParam> buildFilterList(int id) {
        List<FilterParam> list = new ArrayList<>();
        switch (id) {
            case R.id.layout_pc: {
                list.add(new PlatformFilter("pc"));
                break;
            }
            case R.id.layout_xbox: {
                list.add(new PlatformFilter("xbox"));
                break;
            }
            case R.id.layout_ps_4: {
                list.add(new PlatformFilter("ps4"));
                break;
            }
            case R.id.layout_ps_5: {
                list.add(new PlatformFilter("ps5"));
                break;
            }
        }
        return list;
    }

    /**
     * Clearing first leaves only the tapped view selected, so getSelectedPlatformId reads back its
     * id; tapping layout_xbox reports [PlatformFilter("xbox")]. The listener is optional, and
     * hideLoading runs whether or not it is set.
     */
    private void onPlatformClicked(View view) {
        clearSelection();
        view.setSelected(true);
        if (listener != null) {
            listener.onSelected(buildFilterList(getSelectedPlatformId()));
        }
        hideLoading();
    }

    /**
     * A null list, or one without a PlatformFilter, leaves every platform unselected. If several
     * PlatformFilter entries exist, the last one wins. The platform code is read through
     * getLeagueId.
     */
    private void restoreSelection() {
        if (selectedFilters != null) {
            boolean platformSelected = false;
            String selectedPlatform = null;
            for (FilterParam filter : selectedFilters) {
                if (filter instanceof PlatformFilter) {
                    platformSelected = true;
                    selectedPlatform = filter.getLeagueId();
                }
            }
            if (platformSelected) {
                selectPlatform(selectedPlatform);
            }
        }
    }

    private void clearSelection() {
        for (int id : platformIds) {
            layoutMain.findViewById(id).setSelected(false);
        }
    }

    /**
     * A code other than the four known ones leaves every platform unselected after clearSelection.
     */
    private void selectPlatform(String platform) {
        clearSelection();
        if (ViewUtils3.areEqual(platform, "ps4")) {
            layoutPs4.setSelected(true);
        }
        else if (ViewUtils3.areEqual(platform, "ps5")) {
            layoutPs5.setSelected(true);
        }
        else if (ViewUtils3.areEqual(platform, "pc")) {
            layoutPc.setSelected(true);
        }
        else if (ViewUtils3.areEqual(platform, "xbox")) {
            layoutXbox.setSelected(true);
        }
    }

    /**
     * Receives the list built for the tapped platform, which holds at most one element.
     */
    public interface PlatformSelectListener {
        void onSelected(List<FilterParam> items);
    }
}
