/*
 * Shows one player's attributes in a two-column grid of headline and detail rows, built from named
 * stat groups of a PlayerInformationData. Every row carries two numbers, one from the styled copy
 * of a group and one from the plain copy of the same group. Goalkeepers get six headline rows plus
 * two detail rows; other positions get four sections, each with a pair of headlines followed by
 * their details. A stored preference decides where row labels come from, and a switch showing that
 * preference appears only when the current language is set and differs from the English language
 * string. onCreateView must run before loadStats, because loadStats writes to the adapter that
 * onCreateView creates; the presenter is attached in onCreateView and detached in onDestroyView.
 */
package com.renvevan.mvp.player.pager.non_graph;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import app.core.RegularStatsListItem;
import app.core.PlayerInformationData;
import app.core.PreferencesManager;
import app.core.BaseFragment;
import app.core.GraphsPresenter;
import app.core.Countable;
import app.core.GraphsView;
import app.core.LocaleUtils;
import app.core.ThemeUtils2;
import app.core.LookupTable;
import app.core.ItemListAdapter;
import app.core.MainStatsListItem;

public class StatsFragment extends BaseFragment implements GraphsView {

    /**
     * Substituted for a missing default value, so a headline row whose group exists but has no
     * default shows 0.
     */
    private static final Integer ZERO = Integer.valueOf(0);

    /**
     * Lombok generates getPresenter(); one presenter belongs to each fragment instance and is
     * re-attached each time a view is created.
     */
    @Getter
    GraphsPresenter presenter = new GraphsPresenter();

    /**
     * Stays null until setupRecyclerView runs inside onCreateView.
     */
    private ItemListAdapter adapter;
    /**
     * The last data given to loadStats, kept so a flip of the language switch can rebuild the list
     * without new data.
     */
    private PlayerInformationData playerData;

    /**
     * When true, getStatText always uses the string resources. It is read from PreferencesManager
     * in loadStats and, only for a non-English language, in updateLanguageSwitch; otherwise it
     * keeps its default of false.
     */
    private boolean languageSwitchOn;

    /**
     * Package-private so the generated binder can assign these fields; they are non-null only
     * between bind and unbind.
     */
    @Bind(R.id.statsRecyclerView)
    RecyclerView statsRecyclerView;
    @Bind(R.id.text_current_language)
    TextView textCurrentLanguage;
    @Bind(R.id.switch_language)
    Switch switchLanguage;
    @Bind(R.id.layout_switch_language)
    ViewGroup layoutSwitchLanguage;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getStringResource(R.string.stats_lower_case);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // super runs only when the arguments exist and CLEAR_TOOLBAR_OPTIONS_MENU is true; with no
        // arguments or the flag false, this fragment adds nothing to the menu.
        if (getArguments() != null && getArguments().getBoolean("CLEAR_TOOLBAR_OPTIONS_MENU"))
            super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View mainView = inflater.inflate(R.layout.fragment_stats, container, false);
        // Binding must come first: every call after it reads the bound view fields.
        ButterKnife.bind(this, mainView);
        updateLanguageSwitch();
        setupRecyclerView();
        // By this point the adapter exists and the switch state is set.
        presenter.attachView(this);
        // The adapter already exists here, so refreshTheme also redraws its (still empty) list.
        refreshTheme();
        return mainView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    private void setupRecyclerView() {
        adapter = new ItemListAdapter(null);
        // No span-size lookup is set, so each item fills exactly one of the two cells in a row,
        // and list order alone decides what sits side by side: index 0 is on the left, 1 on the
        // right, 2 on the left of the next row.
        statsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Turning off nested scrolling lets an enclosing scrolling parent handle scroll gestures
        // for the grid.
        statsRecyclerView.setNestedScrollingEnabled(false);
        statsRecyclerView.setAdapter(adapter);
    }

    private void updateLanguageSwitch() {
        String currentLanguage = LocaleUtils.getCurrentLanguage();
        // A null or empty language, or one equal to the language_EN string, hides the whole switch
        // row and leaves languageSwitchOn unchanged.
        if (currentLanguage == null || (currentLanguage.length() == 0) || currentLanguage.equals(FbApplication.getInstance().getStringResource(R.string.language_EN))) {
            layoutSwitchLanguage.setVisibility(View.GONE);
        } else {
            // The switch shows the stored preference, and the text beside it shows the current
            // language code.
            languageSwitchOn = PreferencesManager.isStatsLanguage();
            switchLanguage.setChecked(languageSwitchOn);
            textCurrentLanguage.setText(LocaleUtils.getCurrentLanguage());
            layoutSwitchLanguage.setVisibility(View.VISIBLE);
        }
    }

    // Prefers the text stored under the "_nt" key, falling back to the string resource
    private String getStatText(String tag, int fallback) {
        // With the switch on, the resource is used directly and the named lookup is skipped. With
        // it off, tag "stat_pace" looks up a string named "stat_pace_nt"; a null or empty result
        // falls back to the resource.
        if (languageSwitchOn) {
            return FbApplication.getInstance().getStringResource(fallback);
        } else {
            String s = FbApplication.getInstance().getStringByName(tag + "_nt");
            if (s != null && s.length() > 0) {
                return s;
            } else {
                return FbApplication.getInstance().getStringResource(fallback);
            }
        }
    }

    /**
     * A missing group gives null, while a present group with no default gives 0. For example, a
     * null paceVisual yields null, but a paceVisual whose default is null yields 0.
     */
    private Integer getAttributeValue(LookupTable variant) {
        if (variant == null) {
            return null;
        }
        return withDefaultZero(variant.getDefaultValue());
    }

    private Integer withDefaultZero(Integer value) {
        return value != null ? value : ZERO;
    }

    /**
     * Unlike getAttributeValue, there is no zero default here: a missing table or a missing
     * attribute name both give whatever null the lookup yields.
     */
    private Integer getAttributeByName(LookupTable table, String attributeName) {
        if (table == null) {
            return null;
        }
        return table.get(attributeName);
    }

    /**
     * A row with no label and no values, used only to occupy one grid cell so the next row lands
     * in the intended column.
     */
    private Countable createSeparatorItem() {
        return new RegularStatsListItem(null, null, null);
    }

    public void loadStats(PlayerInformationData data) {
        // The preference is re-read on each call, so a rebuild triggered by the switch picks up
        // the new label source.
        languageSwitchOn = PreferencesManager.isStatsLanguage();
        playerData = data;

        List<Countable> items = new ArrayList<>();

        // Each group is fetched twice, styled and plain; the styled value becomes the first number
        // of a row, the plain one the second. The "Player_Heading" group feeds the physicality
        // rows.
        LookupTable paceVisual = data.getStyledStatGroup("Player_Pace");
        LookupTable paceReal = data.getStatGroupByName("Player_Pace");
        LookupTable dribblingVisual = data.getStyledStatGroup("Player_Dribbling");
        LookupTable dribblingReal = data.getStatGroupByName("Player_Dribbling");
        LookupTable shootingVisual = data.getStyledStatGroup("Player_Shooting");
        LookupTable shootingReal = data.getStatGroupByName("Player_Shooting");
        LookupTable defendingVisual = data.getStyledStatGroup("Player_Defending");
        LookupTable defendingReal = data.getStatGroupByName("Player_Defending");
        LookupTable passingVisual = data.getStyledStatGroup("Player_Passing");
        LookupTable passingReal = data.getStatGroupByName("Player_Passing");
        LookupTable physicalityVisual = data.getStyledStatGroup("Player_Heading");
        LookupTable physicalityReal = data.getStatGroupByName("Player_Heading");

        String position = data.getPlayerPosition();
        // The comparison ignores case, and a null position is not equal to "GK", so a null
        // position takes the outfield branch.
        if ("GK".equalsIgnoreCase(position)) {
            // Goalkeeper headlines reuse the outfield groups: diving from pace, handling from
            // shooting, kicking from passing, reflexes from dribbling, speed from defending, and
            // positioning from heading. The last argument is false for all six.
            items.add(new MainStatsListItem(
                    getStatText("stat_diving", R.string.stat_diving),
                    getAttributeValue(paceVisual), getAttributeValue(paceReal),
                    false));
            items.add(new MainStatsListItem(
                    getStatText("stat_handling", R.string.stat_handling),
                    getAttributeValue(shootingVisual), getAttributeValue(shootingReal),
                    false));
            items.add(new MainStatsListItem(
                    getStatText("stat_kicking", R.string.stat_kicking),
                    getAttributeValue(passingVisual), getAttributeValue(passingReal),
                    false));
            items.add(new MainStatsListItem(
                    getStatText("stat_reflexes", R.string.stat_reflexes),
                    getAttributeValue(dribblingVisual), getAttributeValue(dribblingReal),
                    false));
            items.add(new MainStatsListItem(
                    getStatText("stat_speed", R.string.stat_speed),
                    getAttributeValue(defendingVisual), getAttributeValue(defendingReal),
                    false));
            items.add(new MainStatsListItem(
                    getStatText("stat_positioning", R.string.stat_positioning),
                    getAttributeValue(physicalityVisual), getAttributeValue(physicalityReal),
                    false));
            // Both goalkeeper detail rows read from the defending group. Items 0 to 5 fill three
            // full rows, acceleration is item 6 on the left, and the separator at 7 pushes sprint
            // speed to item 8, so it sits on the left again, under acceleration.
            items.add(new RegularStatsListItem(
                    getStatText("stat_acceleration", R.string.stat_acceleration),
                    getAttributeByName(defendingVisual, "Acceleration"), getAttributeByName(defendingReal, "Acceleration")));
            items.add(createSeparatorItem());
            items.add(new RegularStatsListItem(
                    getStatText("stat_sprint_speed", R.string.stat_sprint_speed),
                    getAttributeByName(defendingVisual, "Sprintspeed"), getAttributeByName(defendingReal, "Sprintspeed")));
        } else {
            // Pace details go to the left column and shooting details to the right. Pace headline
            // is 0 and shooting is 1; acceleration and sprint speed fall at 2 and 4, positioning
            // and finishing at 3 and 5.
            items.add(new MainStatsListItem(
                    getStatText("stat_pace", R.string.stat_pace),
                    getAttributeValue(paceVisual), getAttributeValue(paceReal),
                    false));
            items.add(new MainStatsListItem(
                    getStatText("stat_shooting", R.string.stat_shooting),
                    getAttributeValue(shootingVisual), getAttributeValue(shootingReal),
                    false));
            items.add(new RegularStatsListItem(
                    getStatText("stat_acceleration", R.string.stat_acceleration),
                    getAttributeByName(paceVisual, "Acceleration"), getAttributeByName(paceReal, "Acceleration")));
            items.add(new RegularStatsListItem(
                    getStatText("stat_positioning", R.string.stat_positioning),
                    getAttributeByName(shootingVisual, "Positioning"), getAttributeByName(shootingReal, "Positioning")));
            items.add(new RegularStatsListItem(
                    getStatText("stat_sprint_speed", R.string.stat_sprint_speed),
                    getAttributeByName(paceVisual, "Sprintspeed"), getAttributeByName(paceReal, "Sprintspeed")));
            items.add(new RegularStatsListItem(
                    getStatText("stat_finishing", R.string.stat_finishing),
                    getAttributeByName(shootingVisual, "Finishing"), getAttributeByName(shootingReal, "Finishing")));
            // Pace has no more details, so each separator at an even index (6, 8, 10, 12) fills
            // the left cell. This keeps shot power, long shots, volleys and penalties at 7, 9, 11
            // and 13, under the shooting column.
            items.add(createSeparatorItem());
            items.add(new RegularStatsListItem(
                    getStatText("stat_shot_power", R.string.stat_shot_power),
                    getAttributeByName(shootingVisual, "Shotpower"), getAttributeByName(shootingReal, "Shotpower")));
            items.add(createSeparatorItem());
            items.add(new RegularStatsListItem(
                    getStatText("stat_long_shots", R.string.stat_long_shots),
                    getAttributeByName(shootingVisual, "Longshotsaccuracy"), getAttributeByName(shootingReal, "Longshotsaccuracy")));
            items.add(createSeparatorItem());
            items.add(new RegularStatsListItem(
                    getStatText("stat_volleys", R.string.stat_volleys),
                    getAttributeByName(shootingVisual, "Volleys"), getAttributeByName(shootingReal, "Volleys")));
            items.add(createSeparatorItem());
            items.add(new RegularStatsListItem(
                    getStatText("stat_penalties", R.string.stat_penalties),
                    getAttributeByName(shootingVisual, "Penalties"), getAttributeByName(shootingReal, "Penalties")));

            // The passing headline lands at index 14, which is even, so the section starts on a
            // fresh row with passing on the left and dribbling on the right; the last argument
            // switches to true from here on. Its detail rows alternate passing and dribbling so
            // each column stays with its group.
            items.add(new MainStatsListItem(
                    getStatText("stat_passing", R.string.stat_passing),
                    getAttributeValue(passingVisual), getAttributeValue(passingReal),
                    true));
            items.add(new MainStatsListItem(
                    getStatText("stat_dribbling", R.string.stat_dribbling),
                    getAttributeValue(dribblingVisual), getAttributeValue(dribblingReal),
                    true));
            items.add(new RegularStatsListItem(
                    getStatText("stat_vision", R.string.stat_vision),
                    getAttributeByName(passingVisual, "Vision"), getAttributeByName(passingReal, "Vision")));
            items.add(new RegularStatsListItem(
                    getStatText("stat_agility", R.string.stat_agility),
                    getAttributeByName(dribblingVisual, "Agility"), getAttributeByName(dribblingReal, "Agility")));
            items.add(new RegularStatsListItem(
                    getStatText("stat_crossing", R.string.stat_crossing),
                    getAttributeByName(passingVisual, "Crossing"), getAttributeByName(passingReal, "Crossing")));
            items.add(new RegularStatsListItem(
                    getStatText("stat_balance", R.string.stat_balance),
                    getAttributeByName(dribblingVisual, "Balance"), getAttributeByName(dribblingReal, "Balance")));
            items.add(new RegularStatsListItem(
                    getStatText("stat_fk_accuracy", R.string.stat_fk_accuracy),
                    getAttributeByName(passingVisual, "Freekickaccuracy"), getAttributeByName(passingReal, "Freekickaccuracy")));
            items.add(new RegularStatsListItem(
                    getStatText("stat_reactions", R.string.stat_reactions),
                    getAttributeByName(dribblingVisual, "Reactions"), getAttributeByName(dribblingReal, "Reactions")));
            items.add(new RegularStatsListItem(
                    getStatText("stat_short_passing", R.string.stat_short_passing),
                    getAttributeByName(passingVisual, "Shortpassing"), getAttributeByName(passingReal, "Shortpassing")));
            items.add(new RegularStatsListItem(
                    getStatText("stat_ball_control", R.string.stat_ball_control),
                    getAttributeByName(dribblingVisual, "Ballcontrol"), getAttributeByName(dribblingReal, "Ballcontrol")));
            items.add(new RegularStatsListItem(
                    getStatText("stat_long_passing", R.string.stat_long_passing),
                    getAttributeByName(passingVisual, "Longpassing"), getAttributeByName(passingReal, "Longpassing")));
            items.add(new RegularStatsListItem(
                    getStatText("stat_dribbling", R.string.stat_dribbling),
                    getAttributeByName(dribblingVisual, "Dribbling"), getAttributeByName(dribblingReal, "Dribbling")));
            items.add(new RegularStatsListItem(
                    getStatText("stat_curve", R.string.stat_curve),
                    getAttributeByName(passingVisual, "Curve"), getAttributeByName(passingReal, "Curve")));
            items.add(new RegularStatsListItem(
                    getStatText("stat_composure", R.string.stat_composure),
                    getAttributeByName(dribblingVisual, "Composure"), getAttributeByName(dribblingReal, "Composure")));

            // Defending and physicality headlines land at indices 28 and 29; their details
            // alternate in the same way, defending on the left.
            items.add(new MainStatsListItem(
                    getStatText("stat_defending", R.string.stat_defending),
                    getAttributeValue(defendingVisual), getAttributeValue(defendingReal),
                    true));
            items.add(new MainStatsListItem(
                    getStatText("stat_physicality", R.string.stat_physicality),
                    getAttributeValue(physicalityVisual), getAttributeValue(physicalityReal),
                    true));
            items.add(new RegularStatsListItem(
                    getStatText("stat_interceptions", R.string.stat_interceptions),
                    getAttributeByName(defendingVisual, "Interceptions"), getAttributeByName(defendingReal, "Interceptions")));
            items.add(new RegularStatsListItem(
                    getStatText("stat_jumping", R.string.stat_jumping),
                    getAttributeByName(physicalityVisual, "Jumping"), getAttributeByName(physicalityReal, "Jumping")));
            items.add(new RegularStatsListItem(
                    getStatText("stat_heading_accuracy", R.string.stat_heading_accuracy),
                    getAttributeByName(defendingVisual, "Headingaccuracy"), getAttributeByName(defendingReal, "Headingaccuracy")));
            items.add(new RegularStatsListItem(
                    getStatText("stat_stamina", R.string.stat_stamina),
                    getAttributeByName(physicalityVisual, "Stamina"), getAttributeByName(physicalityReal, "Stamina")));
            items.add(new RegularStatsListItem(
                    getStatText("stat_marking", R.string.stat_marking),
                    getAttributeByName(defendingVisual, "Marking"), getAttributeByName(defendingReal, "Marking")));
            items.add(new RegularStatsListItem(
                    getStatText("stat_strength", R.string.stat_strength),
                    getAttributeByName(physicalityVisual, "Strength"), getAttributeByName(physicalityReal, "Strength")));
            items.add(new RegularStatsListItem(
                    getStatText("stat_standing_tackle", R.string.stat_standing_tackle),
                    getAttributeByName(defendingVisual, "Standingtackle"), getAttributeByName(defendingReal, "Standingtackle")));
            items.add(new RegularStatsListItem(
                    getStatText("stat_aggression", R.string.stat_aggression),
                    getAttributeByName(physicalityVisual, "Aggression"), getAttributeByName(physicalityReal, "Aggression")));
            items.add(new RegularStatsListItem(
                    getStatText("stat_sliding_tackle", R.string.stat_sliding_tackle),
                    getAttributeByName(defendingVisual, "Slidingtackle"), getAttributeByName(defendingReal, "Slidingtackle")));
            // Sliding tackle is item 38 on the left, so this separator at 39 fills the right cell
            // and leaves 40 items in total.
            items.add(createSeparatorItem());
        }

        // Replaces the whole list on each call, so a rebuild never adds to the rows already shown.
        adapter.setItems(items);
    }

    public void onValueChanged(String itemKey, String value) {
    }

    @Override
    public void refreshTheme() {
        // The flag from isDefaultEnabled is passed as needDark along with both the light and dark
        // background colors for the main layout.
        boolean needDark = PreferencesManager.isDefaultEnabled();
        ThemeUtils2.applyThemeBackground(layoutMain, R.id.statsRecyclerView, R.color.bg_main_light, R.color.bg_main_dark, needDark);

        // The null check covers calls that arrive before onCreateView has created the adapter;
        // otherwise every row is redrawn.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The binder attaches this through a debouncing listener. isChecked is read after the tap has
     * already toggled the switch, so the new state is stored. If no data has been loaded yet, only
     * the preference is saved; otherwise the list is rebuilt from the last data, and loadStats
     * re-reads the preference.
     */
    @OnClick(R.id.switch_language)
    public void onSwitchComments() {
        PreferencesManager.setStatsLanguage(switchLanguage.isChecked());
        if (playerData != null) {
            loadStats(playerData);
        }
    }

}
