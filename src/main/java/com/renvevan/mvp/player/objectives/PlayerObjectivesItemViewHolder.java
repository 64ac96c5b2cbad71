/*
 * Shows one row of a player's objectives inside a list, with views bound once in the constructor
 * and reused across rows. bind stores the row's presenter for the objectives button. When a player
 * is present, bind registers this holder with an ObjectivesTracker and asks it to load objectives
 * by player id and category. bindObjectives, the ObjectivesView callback, either shows a single
 * season-progress value or builds a column of name, value and divider views.
 */
package com.renvevan.mvp.player.objectives;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;
import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.PlayerObjectiveItem;
import app.core.ObjectiveRow;
import app.core.ObjectivesTracker;
import app.core.ObjectivesView;
import app.core.PlayerPresenter;
import app.core.ViewUtils3;

public class PlayerObjectivesItemViewHolder extends BaseViewHolder<ObjectiveRow> implements ObjectivesView {
    /**
     * Null when the row has no player info; onViewObjectives then does nothing.
     */
    private PlayerPresenter actions;
    private ItemListAdapter dataModel;

    @Bind({R.id.divider_xp})
    View dividerXp;

    @Bind({R.id.layout_header})
    ViewGroup layoutHeader;

    @Bind({R.id.layout_objectives})
    ViewGroup layoutObjectives;

    @Bind({R.id.layout_xp})
    ViewGroup layoutXp;

    @Bind({R.id.text_title})
    TextView textTitle;

    @Bind({R.id.text_xp})
    TextView textXp;
    /**
     * One tracker per holder, reused each time the holder is bound to a new row.
     */
    private ObjectivesTracker tracker = new ObjectivesTracker();

    public PlayerObjectivesItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        this.dataModel = new ItemListAdapter();
    }

    @Override
    public void bindObjectives(List<PlayerObjectiveItem> list) {
        // A null or empty list returns before removeAllViews, so whatever the previous bind showed
        // stays on screen.
        if (list == null || list.size() == 0) {
            return;
        }
        this.layoutObjectives.removeAllViews();
        // The first item's type decides the mode for the whole list: with type "xp" only that
        // item's value is shown and the remaining items are ignored; the comparison is
        // case-sensitive.
        if (list.get(0).getObjective().getType().equals("xp")) {
            this.textTitle.setText(FbApplication.instance().getStringById(R.string.player_objectives_season_progress));
            this.layoutXp.setVisibility(View.VISIBLE);
            this.layoutObjectives.setVisibility(View.GONE);
            this.textXp.setText(list.get(0).getObjective().getValue());
            this.dividerXp.setVisibility(View.VISIBLE);
            return;
        }
        this.textTitle.setText(FbApplication.instance().getStringById(R.string.player_objectives_live));
        this.layoutXp.setVisibility(View.GONE);
        this.layoutObjectives.setVisibility(View.VISIBLE);
        this.dividerXp.setVisibility(View.GONE);
        // Each objective adds three children, the upper-case name, the value and a divider, so n
        // objectives give 3n views; for example, 2 objectives give 6, with a divider after the
        // last one too.
        for (PlayerObjectiveItem objectiveItem2 : list) {
            String name = objectiveItem2.getObjective().getName();
            String value = objectiveItem2.getObjective().getValue();
            TextView textView = new TextView(this.layoutObjectives.getContext());
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setTextColor(FbApplication.instance().getColorById(R.color.text_secondary_dark_new));
            // Locale.ROOT keeps the upper-casing independent of the device language, so letters
            // such as i do not change with a Turkish locale.
            textView.setText(name.toUpperCase(Locale.ROOT));
            // In sp, so the text follows the user's font size setting.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            textView.setTypeface(FbApplication.instance().getFontById(R.font.poppins_semibold_family));
            this.layoutObjectives.addView(textView);
            TextView textView2 = new TextView(this.layoutObjectives.getContext());
            textView2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView2.setTextColor(FbApplication.instance().getColorById(R.color.text_primary_dark_new));
            textView2.setText(value);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            textView2.setTypeface(FbApplication.instance().getFontById(R.font.primary_font_family));
            this.layoutObjectives.addView(textView2);
            // divider between objectives
            View view = new View(this.layoutObjectives.getContext());
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewUtils3.setHeight(view, 1);
            // 12 dp above and below the divider, converted to pixels for the margin call.
            ViewUtils3.setMargins(view, 0, ViewUtils3.dpToPx(12.0f), 0, ViewUtils3.dpToPx(12.0f));
            view.setBackgroundColor(FbApplication.instance().getColorById(R.color.divider_dark_new));
            this.layoutObjectives.addView(view);
        }
    }

    @Override
    public void bind(ObjectiveRow objectiveRow, int i, ItemClickListener itemClickListener) {
        // Set before the player check, so a row with player info but no player still gets a
        // working objectives button.
        this.actions = objectiveRow.getPlayerInfo() != null ? objectiveRow.getPlayerInfo().getPresenter() : null;
        if (objectiveRow.getPlayerInfo() == null || objectiveRow.getPlayerInfo().getPlayer() == null) {
            return;
        }
        // Registers this holder as the tracker's view before loading, so this holder is the view
        // the tracker holds when the load for this row starts.
        this.tracker.setView(this);
        this.tracker.loadObjectives(objectiveRow.getPlayerInfo().getPlayer().getId(), objectiveRow.getPlayerInfo().getPlayer().getCategory());
    }

    @OnClick({R.id.text_objectives})
    public void onViewObjectives() {
        PlayerPresenter playerPresenter = this.actions;
        if (playerPresenter != null) {
            playerPresenter.openObjectives();
        }
    }
}
