/*
 * Shows a list of community matches in a dialog without a title. The constructor only stores the
 * list. onCreate builds the content, binds the views, wires the inherited listeners and then fills
 * the recycler. Each match becomes one CommunityMatchItem, and only the item at index 0 is given a
 * true flag.
 */
package com.renvevan.mvp.community.details.tabs.home.dialogs;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;
import com.renvevan.view.FixedHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.core.CommunityMatch;
import app.core.CommunityMatchItem;
import app.core.DialogContext;
import app.core.ItemListAdapter;
import app.core.ListItem;

public class CommunityHomeMatchesDialog extends FilterDialog {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler)
    FixedHeightRecyclerView recyclerView;
    private List<CommunityMatch> matches;

    /**
     * The list is kept as passed and is not read until onCreate runs.
     */
    public CommunityHomeMatchesDialog(DialogContext mContext, List<CommunityMatch> matches) {
        super(mContext);
        this.matches = matches;
    }


    private void setupMatches(List<CommunityMatch> matches) {
        // With a null list the recycler gets no layout manager and no adapter, so it stays empty.
        if (matches == null) return;

        ItemListAdapter adapter = new ItemListAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
        recyclerView.setAdapter(adapter);
        // Items are set after the adapter is attached, so the recycler receives them directly.
        adapter.setItems(buildItems(matches));
    }

    private List<ListItem> buildItems(List<CommunityMatch> matches) {
        List<ListItem> items = new ArrayList<>();
        if (matches != null) {
            // For example, three matches give three items flagged true, false, false; an empty
            // list gives no items.
            for (int i = 0; i < matches.size(); i++) {
                // only the first match is flagged
                items.add(new CommunityMatchItem(matches.get(i), i == 0));
            }
        }

        return items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is set; otherwise
        // setContentView would already have fixed the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_community_home_matches);
        // Binding must precede setupMatches, which uses recyclerView and would otherwise see null.
        ButterKnife.bind(this, this);
        setupListeners();
        setupMatches(matches);
    }
}
