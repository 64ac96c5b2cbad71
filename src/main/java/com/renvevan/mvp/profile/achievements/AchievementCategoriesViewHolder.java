/*
 * Renders one achievement category as a titled row that holds a horizontal list of achievements.
 * bind reads the item's width mode and category and sets the title, with achieved/total counts
 * when both are known. It reuses or creates the nested adapter and layout manager, then fills the
 * adapter from buildItems. buildItems filters the achievements, wraps each in a list item that
 * carries the width mode, and puts a spacer in front. Tapping an achievement posts an
 * AchievementSelectedEvent; tapping the row passes the category to the caller's listener.
 */
package com.renvevan.mvp.profile.achievements;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.Achievement;
import app.core.AppServices;
import app.core.Countable;
import app.core.CategoryData;
import app.core.AchievementCategoryItem;
import app.core.ItemListAdapter;
import app.core.AchievementListItem;
import app.core.AchievementSelectedEvent;
import app.core.HorizontalSpaceItem;

public class AchievementCategoriesViewHolder extends BaseViewHolder<AchievementCategoryItem> {
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.view_bottom_space)
    View viewBottomSpace;


    @Bind(R.id.recycler)
    RecyclerView recyclerView;

    private ItemListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Width mode of the item being bound, set at the start of bind so buildItems can pass it to
     * each list item.
     */
    private int displayMode;

    public AchievementCategoriesViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Holders are recycled, so the adapter is built once with one click listener and only cleared
     * on later binds.
     */
    private void setupRecycler() {
        if (adapter == null) {
            adapter = new ItemListAdapter(new ItemClickListener() {
                @Override
                public void onItemClick(Object item) {
                    if (item instanceof Achievement) {
                        AppServices.register(new AchievementSelectedEvent((Achievement) item));
                    }
                }
            });
        } else {
            adapter.clearItems();
        }
        // Also kept across binds; horizontal and not reversed.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * A null list gives an empty result with no spacer; otherwise the spacer always comes first,
     * even if nothing passes the filter. Example: [achieved, not achieved, hidden achieved] with
     * isNotAchieved false gives [spacer, first]; with true it gives [spacer, first, second].
     */
    private List<Countable> buildItems(List<Achievement> achievements, boolean isNotAchieved) {
        List<Countable> items = new ArrayList<>();
        if (achievements == null) {
            return items;
        }

        // Hidden achievements are always skipped; unachieved ones only when the flag is off
        for (Achievement achievement : achievements) {
            // Null entries are skipped, and a null isAchieved counts as not achieved.
            if (achievement != null && (isNotAchieved || (achievement.isAchieved() != null && achievement.isAchieved()))) {
                // A null isHidden counts as visible.
                if ((achievement.isHidden() == null || !achievement.isHidden())) {
                    items.add(new AchievementListItem(achievement, displayMode));
                }
            }
        }

        // Leading spacer before the first achievement
        items.add(0, new HorizontalSpaceItem(12));

        return items;
    }

    @Override
    public void bind(AchievementCategoryItem data, int position, ItemClickListener clickListener) {
        displayMode = data.getItemsWidth();
        CategoryData category = data.getAchievementCategory();
        // With no category the row collapses: title and spacer are hidden, the nested list is
        // emptied and the row click is removed, so a recycled holder shows nothing from its last
        // item.
        if (category == null) {
            textTitle.setVisibility(View.GONE);
            viewBottomSpace.setVisibility(View.GONE);
            setupRecycler();
            adapter.setItems(new ArrayList<>());
            layoutMain.setOnClickListener(null);
            return;
        } else {
            // Example: name Events with 3 of 10 achieved shows "Events 3/10"; Locale.ENGLISH keeps
            // the digits ASCII whatever the device locale.
            if (category.getAchievedCount() != null && category.getTotalCount() != null) {
                textTitle.setVisibility(View.VISIBLE);
                viewBottomSpace.setVisibility(View.VISIBLE);
                textTitle.setText(String.format(Locale.ENGLISH, "%s %d/%d", category.getName(), category.getAchievedCount(), category.getTotalCount()));
            } else if (category.getName() != null) {
                textTitle.setVisibility(View.VISIBLE);
                viewBottomSpace.setVisibility(View.VISIBLE);
                textTitle.setText(category.getName());
            } else {
                // Neither counts nor a name: title and spacer are hidden, but the list is still
                // filled.
                textTitle.setVisibility(View.GONE);
                viewBottomSpace.setVisibility(View.GONE);
            }
        }
        setupRecycler();
        adapter.setItems(buildItems(category.getAchievements(), data.isShowNotAchieved()));
        // The listener receives the CategoryData, not the AchievementCategoryItem that wraps it.
        layoutMain.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(category);
            }
        });
    }
}
