/*
 * Edits a player card's cosmetics on four tabs: club, league and nation overrides with hide rows,
 * play styles, chemistry style, and foot, weak foot and skill ratings with hide switches. The
 * constructor copies the caller's player, chemistry and hide flags. onCreate binds views, shows
 * those flags, wires the switch groups, builds the chemistry grid and draws the player via
 * bindPlayer. Edits stay in fields and view states until onApply writes them into the same
 * SearchPlayer and reports them to OnApplyListener; onReset drops pending overrides and redraws.
 * Club, league and nation pickers run as AppServices events whose callbacks fill the override
 * fields.
 */
package com.renvevan.mvp.card_creator.dialogs.cosmetics;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;
import com.renvevan.common.filter_drawers.cln.FilterClnDialog;
import com.renvevan.common.ui.PlayStyleView;
import com.renvevan.model.not_obfuscated.PlayStyleModel;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.List;

import app.core.ChemStyle;
import app.core.AppServices;
import app.core.RenvevanUrls;
import com.renvevan.model.ChemStyleModel;
import core.ChemStyleModelSelectable;
import app.core.Club;
import app.core.ClubFilterValue;
import app.core.Countable;
import app.core.CountryFilterModel;
import app.core.DialogContext;
import app.core.FilterClnNoProgressEvent;
import app.core.FilterLeague;
import app.core.FilterParam;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.LeagueFilter;
import app.core.NationFilter;
import app.core.PlayerStatsUtil;
import app.core.ResourceLoader2;
import app.core.ViewUtils3;

public class CardCreatorCosmeticsDialog extends FilterDialog {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_content)
    ViewGroup layoutContent;
    @Bind(R.id.divider_apply_reset)
    View dividerApplyReset;
    @Bind(R.id.layout_apply_reset_buttons)
    ViewGroup layoutApplyResetButtons;
    @Bind(R.id.image_club)
    ImageView imageClub;
    @Bind(R.id.text_club)
    TextView textClub;
    @Bind(R.id.image_league)
    ImageView imageLeague;
    @Bind(R.id.text_league)
    TextView textLeague;
    @Bind(R.id.image_nation)
    ImageView imageNation;
    @Bind(R.id.text_nation)
    TextView textNation;
    @Bind(R.id.layout_cln)
    ViewGroup layoutCln;
    @Bind(R.id.layout_playstyles)
    ViewGroup layoutPlaystyles;
    @Bind(R.id.layout_playstyles_list)
    ViewGroup layoutPlaystylesList;
    @Bind(R.id.switch_hide_cln)
    SwitchCompat switchHideAllCLN;
    @Bind(R.id.image_club_to_hide)
    ImageView imageClubToHide;
    @Bind(R.id.text_club_to_hide)
    TextView textClubToHide;
    @Bind(R.id.image_league_to_hide)
    ImageView imageLeagueToHide;
    @Bind(R.id.text_league_to_hide)
    TextView textLeagueToHide;
    @Bind(R.id.image_nation_to_hide)
    ImageView imageNationToHide;
    @Bind(R.id.text_nation_to_hide)
    TextView textNationToHide;
    @Bind(R.id.layout_club_to_hide)
    ViewGroup layoutClubToHide;
    @Bind(R.id.layout_league_to_hide)
    ViewGroup layoutLeagueToHide;
    @Bind(R.id.layout_nation_to_hide)
    ViewGroup layoutNationToHide;
    @Bind(R.id.text_playstyles_limit)
    TextView textPlaystylesLimit;
    @Bind(R.id.layout_chem_styles)
    ViewGroup layoutChemStyle;
    @Bind(R.id.recycler_chem_styles)
    RecyclerView recyclerChemStyles;
    /**
     * Created in setupChemList. updateChemistry dereferences it, so any path into bindPlayer or
     * updateChemistry must run after setupChemList.
     */
    private ItemListAdapter chemAdapter;
    @Bind(R.id.layout_apply_reset_buttons_container)
    ViewGroup layoutApplyResetContainer;
    @Bind(R.id.layout_rating)
    ViewGroup layoutRating;
    @Bind(R.id.switch_hide_foot)
    SwitchCompat switchHideStrongFoot;
    @Bind(R.id.switch_hide_week_foot)
    SwitchCompat switchHideWeakFoot;
    @Bind(R.id.switch_hide_skills)
    SwitchCompat switchHideSkills;
    @Bind(R.id.switch_hide_all_ratings)
    SwitchCompat switchHideAllRating;
    // State
    private String clubId = null;
    /**
     * Pending picker choices, where null means keep the player's own value. onApply copies only
     * the non-null ones, and onReset sets all six back to null.
     */
    private String clubName = null;
    private String leagueId = null;
    private String leagueName = null;
    private String nationId = null;
    private String nationName = null;
    /**
     * The card being edited. onApply writes into this same object and passes it on, so the
     * caller's own reference reflects the changes too.
     */
    private SearchPlayer player;
    // Hide switches
    private boolean hideClub = false;
    /**
     * These fields hold the last committed hide values, first from the constructor and then from
     * each onApply. The switches and row selections hold the unsaved ones, and restoreSwitchStates
     * copies fields to views.
     */
    private boolean hideLeague = false;
    private boolean hideNation = false;
    private boolean hideAllCln = false;
    private boolean hideStrongFoot = false;
    private boolean hideWeakFoot = false;
    private boolean hideSkills = false;
    private boolean hideAllRatings = false;
    private OnApplyListener applyListener;
    /**
     * Every code path that sets the CLN switch detaches this listener first. It therefore runs
     * only when the user flips the switch, and then marks all three hide rows to match.
     */
    private CompoundButton.OnCheckedChangeListener hideClnListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            layoutClubToHide.setSelected(isChecked);
            layoutLeagueToHide.setSelected(isChecked);
            layoutNationToHide.setSelected(isChecked);
        }
    };
    /**
     * Trace for turning All Ratings on while all three are off: Strong Foot is set on, and its
     * listener sets All to false because Weak Foot is still off. Weak Foot does the same, and
     * Skills finally sets All to true, matching the user's choice. Those interim writes happen
     * with this listener detached, so they cause no further cascade.
     */
    private CompoundButton.OnCheckedChangeListener hideAttributesListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switchHideStrongFoot.setChecked(isChecked);
            switchHideWeakFoot.setChecked(isChecked);
            switchHideSkills.setChecked(isChecked);
        }
    };
    /**
     * Walked by highlightTab, which gives the matching header the selected background and clears
     * the rest.
     */
    private static int[] tabIds = new int[]{
            R.id.text_cln,
            R.id.text_playstyles,
            R.id.text_chemistry,
            R.id.text_ratings
    };
    /**
     * These ids are looked up under layoutMain. setupRowClicks, clearSelections, the select
     * methods and onApply call methods on the lookup result directly, so each id must exist in the
     * layout.
     */
    private static int[] footIds = new int[]{
            R.id.layout_left_foot,
            R.id.layout_right_foot
    };
    /**
     * The position in this array carries no value; skillFromId and skillIdFromNumber hold the
     * mapping between ids and numbers.
     */
    private static int[] skillIds = new int[]{
            R.id.layout_skill_1,
            R.id.layout_skill_2,
            R.id.layout_skill_3,
            R.id.layout_skill_4,
            R.id.layout_skill_5
    };
    private static int[] weakFootIds = new int[]{
            R.id.layout_foot_1,
            R.id.layout_foot_2,
            R.id.layout_foot_3,
            R.id.layout_foot_4,
            R.id.layout_foot_5
    };
    /**
     * Null means no chemistry style is chosen, in which case buildChemStyles marks no grid item as
     * selected.
     */
    private ChemStyleModel selectedChemistry = null;
    /**
     * Holds base names without the plus postfix. togglePlaystyle refuses additions once five are
     * held, while removals are always allowed.
     */
    private ArrayList<String> selectedPlaystyles = new ArrayList<>();

    public CardCreatorCosmeticsDialog(DialogContext dialogContext, SearchPlayer player, ChemStyleModel selectedChemistry, boolean hideClub, boolean hideLeague, boolean hideNation
            , boolean hideAllCln, boolean hideStrongFoot, boolean hideWeakFoot, boolean hideSkills, boolean hideAllRatings,
                                      OnApplyListener applyListener) {
        super(dialogContext);
        this.player = player;
        this.selectedChemistry = selectedChemistry;
        this.hideClub = hideClub;
        this.hideLeague = hideLeague;
        this.hideNation = hideNation;
        this.hideAllCln = hideAllCln;
        this.hideStrongFoot = hideStrongFoot;
        this.hideWeakFoot = hideWeakFoot;
        this.hideSkills = hideSkills;
        this.hideAllRatings = hideAllRatings;
        this.applyListener = applyListener;

        // Seeds the selection from the player's current styles, so the first toggles start from
        // what the card already has.
        selectedPlaystyles.addAll(PlayerStatsUtil.getPlayStyles(player));
    }

    /**
     * INVISIBLE rather than GONE keeps the warning's space, so the play style rows do not shift
     * when it appears or hides.
     */
    private void hidePlaystylesLimit() {
        textPlaystylesLimit.setVisibility(View.INVISIBLE);
    }

    /**
     * Each lambda captures its own loop id, so a tap passes the id of the tapped row to the
     * matching select method.
     */
    private void setupRowClicks() {
        for (int id : footIds) layoutMain.findViewById(id).setOnClickListener(v -> onFootClicked(id, v));
        for (int id : skillIds) layoutMain.findViewById(id).setOnClickListener(v -> onSkillClicked(id, v));
        for (int id : weakFootIds) layoutMain.findViewById(id).setOnClickListener(v -> onWeakFootClicked(id, v));
    }

    /**
     * Each individual switch sets All Ratings to the AND of all three, with hideAttributesListener
     * detached. Example: with everything on, turning Skills off makes All Ratings false. If the
     * listener stayed attached, it would then also turn Strong Foot and Weak Foot off.
     */
    private void setupSwitches() {
        switchHideStrongFoot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Update All Ratings state based on all three switches being on
                switchHideAllRating.setOnCheckedChangeListener(null);
                switchHideAllRating.setChecked(isChecked && switchHideWeakFoot.isChecked() && switchHideSkills.isChecked());
                switchHideAllRating.setOnCheckedChangeListener(hideAttributesListener);
            }
        });
        switchHideWeakFoot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switchHideAllRating.setOnCheckedChangeListener(null);
                switchHideAllRating.setChecked(isChecked && switchHideStrongFoot.isChecked() && switchHideSkills.isChecked());
                switchHideAllRating.setOnCheckedChangeListener(hideAttributesListener);
            }
        });
        switchHideSkills.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switchHideAllRating.setOnCheckedChangeListener(null);
                switchHideAllRating.setChecked(isChecked && switchHideStrongFoot.isChecked() && switchHideWeakFoot.isChecked());
                switchHideAllRating.setOnCheckedChangeListener(hideAttributesListener);
            }
        });
        // Wire All Ratings switch to toggle the group
        switchHideAllRating.setOnCheckedChangeListener(hideAttributesListener);
        // Wire CLN group switch
        switchHideAllCLN.setOnCheckedChangeListener(hideClnListener);
    }

    /**
     * Restores the hide flags held in the fields: the constructor values, or the last applied
     * ones, since onApply writes them back. When called from onReset the listeners are already
     * attached. CompoundButton fires them only on an actual change, so a changed "all ratings"
     * switch then overrides the individual values set just above. The CLN "all" switch is set with
     * its listener detached, so the three rows keep their stored values.
     */
    private void restoreSwitchStates() {
        layoutClubToHide.setSelected(hideClub);
        layoutLeagueToHide.setSelected(hideLeague);
        layoutNationToHide.setSelected(hideNation);
        switchHideAllCLN.setOnCheckedChangeListener(null);
        switchHideAllCLN.setChecked(hideAllCln);
        switchHideAllCLN.setOnCheckedChangeListener(hideClnListener);
        switchHideStrongFoot.setChecked(hideStrongFoot);
        switchHideWeakFoot.setChecked(hideWeakFoot);
        switchHideSkills.setChecked(hideSkills);
        switchHideAllRating.setChecked(hideAllRatings);
    }

    /**
     * A tap replaces the whole item list through updateChemistry, which is how the highlight
     * moves. Tapping the style that is already selected keeps it selected, so only onReset clears
     * the choice.
     */
    private void setupChemList() {
        chemAdapter = new ItemListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                // Items of any other type are ignored.
                if (item instanceof ChemStyleModelSelectable) {
                    selectedChemistry = ((ChemStyleModelSelectable) item).getChemStyleModel();
                    updateChemistry(selectedChemistry);
                }
            }
        });
        recyclerChemStyles.setAdapter(chemAdapter);
        // Lays the styles out three per grid row, using the application context.
        recyclerChemStyles.setLayoutManager(new GridLayoutManager(FbApplication.getInstance(), 3));
    }

    /**
     * For each of club, league and nation, the same text and badge go to both the picker row and
     * the hide row, so the two stay in step.
     */
    private void bindPlayer(SearchPlayer p) {
        // With no player nothing is drawn, including the play styles and the chemistry grid.
        if (p == null) return;
        // Club
        String clubUrl = RenvevanUrls.clubBadgeUrl(p.getClub(), p.getYear());
        // A non-null image URL on the player takes precedence over the URL built from id and year.
        if (p.getClubImage() != null) clubUrl = p.getClubImage();
        ViewUtils3.loadImage(clubUrl, imageClub);
        textClub.setText(p.getClubName());
        // The secondary colour marks the player's own value. The picker callbacks switch the text
        // to the primary colour once an override is chosen.
        textClub.setTextColor(FbApplication.getResourceHelper().getColorCompat(R.color.text_secondary_dark_new));
        ViewUtils3.loadImage(clubUrl, imageClubToHide);
        textClubToHide.setText(p.getClubName());
        textClubToHide.setTextColor(FbApplication.getResourceHelper().getColorCompat(R.color.text_secondary_dark_new));

        // League
        String leagueUrl = RenvevanUrls.leagueBadgeUrl(p.getLeague(), p.getYear());
        if (p.getLeagueImage() != null) leagueUrl = p.getLeagueImage();
        ViewUtils3.loadImage(leagueUrl, imageLeague);
        textLeague.setText(p.getLeagueName());
        textLeague.setTextColor(FbApplication.getResourceHelper().getColorCompat(R.color.text_secondary_dark_new));
        ViewUtils3.loadImage(leagueUrl, imageLeagueToHide);
        textLeagueToHide.setText(p.getLeagueName());
        textLeagueToHide.setTextColor(FbApplication.getResourceHelper().getColorCompat(R.color.text_secondary_dark_new));

        // Nation
        String nationUrl = RenvevanUrls.nationBadgeUrl(p.getNation(), p.getYear());
        if (p.getNationImage() != null) nationUrl = p.getNationImage();
        ViewUtils3.loadImage(nationUrl, imageNation);
        textNation.setText(p.getNationName());
        textNation.setTextColor(FbApplication.getResourceHelper().getColorCompat(R.color.text_secondary_dark_new));
        ViewUtils3.loadImage(nationUrl, imageNationToHide);
        textNationToHide.setText(p.getNationName());
        textNationToHide.setTextColor(FbApplication.getResourceHelper().getColorCompat(R.color.text_secondary_dark_new));

        // Playstyles
        populatePlaystyles(p.getYear());

        // Highlight chemistry selection
        updateChemistry(selectedChemistry);

        // Restore foot/skills/weak foot selections
        restoreSelections(player);
    }

    /**
     * Clears every foot, weak foot and skill row, so that only the player's values remain selected
     * afterwards.
     */
    private void clearSelections() {
        for (int id : footIds) layoutMain.findViewById(id).setSelected(false);
        for (int id : weakFootIds) layoutMain.findViewById(id).setSelected(false);
        for (int id : skillIds) layoutMain.findViewById(id).setSelected(false);
    }

    /**
     * Rebuilds the full item list, so the styles whose name equals chemStyle's are marked, or none
     * when it is null.
     */
    private void updateChemistry(ChemStyleModel chemStyle) {
        chemAdapter.setItems(buildChemStyles(chemStyle));
    }

    /**
     * Comparing base names makes a plus variant and its plain form count as one style. That lets
     * the plus copies shown for selected styles toggle them off.
     */
    private boolean isPlaystyleSelected(PlayStyleModel ps) {
        return selectedPlaystyles.contains(ps.getNameWithoutPlusPostfix());
    }

    /**
     * Example with five styles held: tapping a held one removes it and redraws. Tapping any other
     * shows the limit text for 2000 ms and leaves the list unchanged. With four held, a new one is
     * added and the list redrawn, since each tile's look depends on selection.
     */
    private void togglePlaystyle(PlayStyleModel ps, String versionToPopulate) {
        if (isPlaystyleSelected(ps)) {
            selectedPlaystyles.remove(ps.getNameWithoutPlusPostfix());
            populatePlaystyles(versionToPopulate);
            return;
        }

        if (selectedPlaystyles.size() < 5) {
            selectedPlaystyles.add(ps.getNameWithoutPlusPostfix());
            populatePlaystyles(versionToPopulate);
            return;
        }

        // show the limit warning
        textPlaystylesLimit.setVisibility(View.VISIBLE);
        // Handler() with no argument uses the current thread's Looper, which here is the UI thread
        // that delivered the click.
        new Handler().postDelayed(this::hidePlaystylesLimit, 2000L);
    }

    /**
     * Rebuilds from scratch: it removes all children, then adds one caps title and one horizontal
     * row of play style views per category, in the order getPlaystyleCategories returns them.
     */
    private void populatePlaystyles(String versionToPopulate) {
        layoutPlaystylesList.removeAllViews();
        List<String> categories = getPlaystyleCategories(versionToPopulate);
        if (categories == null) return;

        for (String category : categories) {
            // category title
            TextView textCategory = new TextView(layoutPlaystylesList.getContext());
            textCategory.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textCategory.setTextColor(FbApplication.getResourceHelper().getColorCompat(R.color.text_primary_dark_new));
            textCategory.setText(category);
            textCategory.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            textCategory.setTypeface(ResourceLoader2.getInstance(layoutPlaystylesList.getContext()).getTypeface(R.font.poppins_semibold_family));
            textCategory.setAllCaps(true);
            ViewUtils3.setMargins(textCategory, 0, ViewUtils3.dpToPx(12.0F), 0, 0);
            layoutPlaystylesList.addView(textCategory);

            // playstyles row
            LinearLayout layoutPlaystylesScore = new LinearLayout(layoutPlaystylesList.getContext());
            layoutPlaystylesList.addView(layoutPlaystylesScore);
            populatePlaystyleRow(layoutPlaystylesScore, category, versionToPopulate);
        }
    }

    /**
     * Uses the player's values to select one row per group. Missing or unknown values map to -1,
     * and findViewById returns null for that id, so that group stays unselected. Example: weak
     * foot "3" selects layout_foot_3, while "7" selects nothing.
     */
    private void restoreSelections(SearchPlayer p) {
        clearSelections();
        if (p == null) return;
        // Foot
        if (p.getPlayerFoot() != null) {
            View v = layoutMain.findViewById(footIdFromName(p.getPlayerFoot()));
            if (v != null) v.setSelected(true);
        }
        // Weak foot
        String weakFoot = p.getWeakFoot() != null ? p.getWeakFoot() : p.getWeakFootHome();
        // The home values are used only when the primary weak foot or skills value is null.
        if (weakFoot != null) {
            View v = layoutMain.findViewById(weakFootIdFromNumber(ViewUtils3.toInt(weakFoot)));
            if (v != null) v.setSelected(true);
        }
        // Skills
        String skillStr = p.getSkills() != null ? p.getSkills() : p.getSkillsHome();
        if (skillStr != null) {
            View v = layoutMain.findViewById(skillIdFromNumber(ViewUtils3.toInt(skillStr)));
            if (v != null) v.setSelected(true);
        }
    }

    /**
     * Lists the styles from getChemStyleData first, then those from getChemStyles except any named
     * basic in any letter case. Each is marked selected when its name equals manualChem's exactly.
     */
    private List<Countable> buildChemStyles(ChemStyleModel manualChem) {
        List<Countable> chemStyles = new ArrayList<>();
        ArrayList<ChemStyleModel> chemStyleLinks = toModels(ResourceLoader2.getInstance(FbApplication.getInstance()).getChemStyleData());
        ArrayList<ChemStyleModel> chemStyleModels = toModels(ResourceLoader2.getInstance(FbApplication.getInstance()).getChemStyles());

        // Add all chem styles
        for (ChemStyleModel chemStyleLinksModel : chemStyleLinks) {
            boolean isSelected = false;
            if (manualChem != null) {
                isSelected = manualChem.getName().equals(chemStyleLinksModel.getName());
            }
            chemStyles.add(new ChemStyleModelSelectable(chemStyleLinksModel, isSelected));
        }

        // Add the remaining chem styles, except the basic one
        for (ChemStyleModel model : chemStyleModels) {
            if (model.getName().equalsIgnoreCase("basic")) {
                continue;
            }
            boolean isSelected = false;
            if (manualChem != null) {
                isSelected = manualChem.getName().equals(model.getName());
            }
            chemStyles.add(new ChemStyleModelSelectable(model, isSelected));
        }

        return chemStyles;
    }

    /**
     * The loaded chem styles as the models the style rows show: name, image, boosts and positions.
     */
    private static ArrayList<ChemStyleModel> toModels(List<ChemStyle> styles) {
        ArrayList<ChemStyleModel> models = new ArrayList<>();
        // A null source gives an empty list, so that data set simply adds no grid items.
        if (styles == null) {
            return models;
        }
        for (ChemStyle style : styles) {
            ChemStyleModel model = new ChemStyleModel(style.getName(), style.getIcon());
            model.setId(style.getId());
            model.setPacBoost(style.getPacBoost());
            model.setShoBoost(style.getShoBoost());
            model.setPasBoost(style.getPasBoost());
            model.setDriBoost(style.getDriBoost());
            model.setDefBoost(style.getDefBoost());
            model.setPhyBoost(style.getPhyBoost());
            model.setPreferredPositions(style.getPositions());
            models.add(model);
        }
        return models;
    }

    /**
     * Collects each category once, in the order its first play style appears in the loaded set for
     * that version.
     */
    public List<String> getPlaystyleCategories(String versionToPopulate) {
        ArrayList<String> categories = new ArrayList<>();
        for (PlayStyleModel ps : ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).copyPlayStyles(versionToPopulate)) {
            if (!categories.contains(ps.getCategory())) categories.add(ps.getCategory());
        }
        return categories;
    }

    /**
     * Tiles share the screen width minus dpToPx(32.0F) and the gaps. Compact layouts fit 8 tiles
     * per line with 7 gaps of 4; others fit 6 with 5 gaps of 8. Example with getScreenWidth 1080,
     * dpToPx(32.0F) 96 and dpToPxInt(4) 12: (1080 - 96 - 84) / 8 = 112 pixels. With dpToPxInt(8)
     * 24 the wide case gives (1080 - 96 - 120) / 6 = 144.
     */
    private void populatePlaystyleRow(LinearLayout layout, String category, String versionToPopulate) {
        int width;
        int margin = 8;
        if (ViewUtils3.isCompactPlayStyleLayout(versionToPopulate)) {
            // 8 playstyles per line with smaller margins
            width = (ViewUtils3.getScreenWidth() - ViewUtils3.dpToPx(32.0F) - ViewUtils3.dpToPxInt(4) * 7) / 8;
            margin = 4;
        } else {
            width = (ViewUtils3.getScreenWidth() - ViewUtils3.dpToPx(32.0F) - ViewUtils3.dpToPxInt(8) * 5) / 6;
        }
        layout.setOrientation(LinearLayout.HORIZONTAL);

        ViewUtils3.setMargins(layout, 0, ViewUtils3.dpToPx(8.0F), 0, 0);

        List<PlayStyleModel> playStyleModelList = ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).getPlayStyles(category, false, versionToPopulate);
        if (playStyleModelList != null) {
            for (int i = 0; i < playStyleModelList.size(); i++) {
                PlayStyleView playStyleView = new PlayStyleView(layout.getContext());
                final PlayStyleModel playStyle = playStyleModelList.get(i);

                // selected playstyles are shown as their plus variant, the others are dimmed
                PlayStyleModel destPs = playStyle;
                // Selected styles are drawn as their plus copy and the rest are dimmed. The click
                // listener then receives the drawn model, which isPlaystyleSelected still matches
                // by base name.
                if (isPlaystyleSelected(playStyle)) {
                    destPs = playStyle.getPlusCopy();
                } else {
                    playStyleView.dim();
                }

                playStyleView.setPlayStyle(destPs, versionToPopulate);

                layout.addView(playStyleView);
                ViewUtils3.setViewWidth(playStyleView, width);
                playStyleView.setWidth(width);
                // Only the gaps between tiles get a right margin, which is why the width formula
                // counts one gap fewer than tiles.
                if (i != playStyleModelList.size() - 1) {
                    // If not the last playstyle add margin to right
                    ViewUtils3.setMargins(playStyleView, 0, 0, ViewUtils3.dpToPxInt(margin), 0);
                }

                final PlayStyleModel finalPsAdapter = destPs;
                playStyleView.setOnClickListener(view -> onPlaystyleClicked(finalPsAdapter, versionToPopulate, view));
            }
        }
    }

    /**
     * requestWindowFeature must come before setContentView. ButterKnife.bind must come after it,
     * because every bound id is required and must already be inflated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_card_creator_cosmetics);
        ButterKnife.bind(this, this);
        setupListeners();

        // Hide the apply/reset divider
        dividerApplyReset.setVisibility(View.GONE);

        // Show apply/reset row
        layoutApplyResetButtons.setVisibility(View.VISIBLE);

        // Restore switch states from params
        restoreSwitchStates();

        // Setup switches group logic
        setupSwitches();

        // Setup chemistry list
        setupChemList();

        // restoreSwitchStates ran before setupSwitches attached the ratings group listeners, so
        // the stored flags are shown as given. setupChemList precedes bindPlayer, which calls
        // updateChemistry on chemAdapter.
        setupRowClicks();

        // Draws the badges, play styles, chemistry grid and rating rows. The section shown first
        // is whatever the layout declares, since no tab handler runs here.
        bindPlayer(player);
    }

    /**
     * Each tab handler highlights its header, shows its own section and hides the other three with
     * GONE.
     */
    @OnClick(R.id.text_cln)
    void onCln() {
        highlightTab(R.id.text_cln);
        layoutCln.setVisibility(View.VISIBLE);
        layoutPlaystyles.setVisibility(View.GONE);
        layoutChemStyle.setVisibility(View.GONE);
        layoutRating.setVisibility(View.GONE);
    }

    @OnClick(R.id.text_playstyles)
    void onPlayStyles() {
        highlightTab(R.id.text_playstyles);
        layoutCln.setVisibility(View.GONE);
        layoutPlaystyles.setVisibility(View.VISIBLE);
        layoutChemStyle.setVisibility(View.GONE);
        layoutRating.setVisibility(View.GONE);
    }

    @OnClick(R.id.text_chemistry)
    void onChemistry() {
        highlightTab(R.id.text_chemistry);
        layoutCln.setVisibility(View.GONE);
        layoutPlaystyles.setVisibility(View.GONE);
        layoutChemStyle.setVisibility(View.VISIBLE);
        layoutRating.setVisibility(View.GONE);
    }

    @OnClick(R.id.text_ratings)
    void onRating() {
        highlightTab(R.id.text_ratings);
        layoutCln.setVisibility(View.GONE);
        layoutPlaystyles.setVisibility(View.GONE);
        layoutChemStyle.setVisibility(View.GONE);
        layoutRating.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing without a player, since the picker and badge URLs need its year. Otherwise it
     * registers an event carrying the year and a callback. The callback looks for a
     * ClubFilterValue among the returned filters and writes clubId, clubName and both club rows.
     */
    @OnClick(R.id.layout_club)
    void onClub() {
        if (player == null) {
            return;
        }

        // Register
        FilterClnNoProgressEvent filterClnModel = new FilterClnNoProgressEvent(478, true, player.getYear(), null, new FilterClnDialog.ClnFiltersListener() {
            @Override
            public void onFiltersChosen(List<FilterParam> filters) {
                if (filters != null) {
                    for (FilterParam param : filters) {
                        // Matching on the exact class name skips instances of a subclass, unlike
                        // instanceof.
                        if (param.getClass().getName().equals(ClubFilterValue.class.getName())) {
                            Club models = ((ClubFilterValue) param).getClub();
                            // A null club ends the whole callback, so filters after it in the list
                            // are not examined.
                            if (models == null) {
                                return;
                            }

                            clubId = models.getClubId();
                            clubName = models.getClubName();

                            // The badge URL is built from the chosen id and the player's year; the
                            // text turns to the primary colour to mark an override.
                            ViewUtils3.loadImage(RenvevanUrls.clubBadgeUrl(clubId, player.getYear()), imageClub);
                            textClub.setText(clubName);
                            textClub.setTextColor(FbApplication.getResourceHelper().getColorCompat(R.color.text_primary_dark_new));

                            ViewUtils3.loadImage(RenvevanUrls.clubBadgeUrl(clubId, player.getYear()), imageClubToHide);
                            textClubToHide.setText(clubName);
                            textClubToHide.setTextColor(FbApplication.getResourceHelper().getColorCompat(R.color.text_primary_dark_new));
                        }
                    }
                }
            }
        });

        AppServices.register(filterClnModel);
    }

    /**
     * Same flow as onClub for leagues: the callback picks the LeagueFilter entry and fills
     * leagueId, leagueName and both league rows.
     */
    @OnClick(R.id.layout_league)
    void onLeague() {
        if (player == null) {
            return;
        }

        // Register
        FilterClnNoProgressEvent filterClnModel = new FilterClnNoProgressEvent(697, true, player.getYear(), null, new FilterClnDialog.ClnFiltersListener() {
            @Override
            public void onFiltersChosen(List<FilterParam> filters) {
                if (filters != null) {
                    for (FilterParam param : filters) {
                        if (param.getClass().getName().equals(LeagueFilter.class.getName())) {
                            FilterLeague models = ((LeagueFilter) param).getLeague();
                            if (models == null) {
                                return;
                            }

                            leagueId = models.getLeagueId();
                            leagueName = models.getLeagueName();

                            ViewUtils3.loadImage(RenvevanUrls.leagueBadgeUrl(leagueId, player.getYear()), imageLeague);
                            textLeague.setText(leagueName);
                            textLeague.setTextColor(FbApplication.getResourceHelper().getColorCompat(R.color.text_primary_dark_new));

                            ViewUtils3.loadImage(RenvevanUrls.leagueBadgeUrl(leagueId, player.getYear()), imageLeagueToHide);
                            textLeagueToHide.setText(leagueName);
                            textLeagueToHide.setTextColor(FbApplication.getResourceHelper().getColorCompat(R.color.text_primary_dark_new));
                        }
                    }
                }
            }
        });

        AppServices.register(filterClnModel);
    }

    /**
     * Same flow as onClub for nations, reading the country id and name from the NationFilter
     * entry.
     */
    @OnClick(R.id.layout_nation)
    void onNation() {
        if (player == null) {
            return;
        }

        // Register
        FilterClnNoProgressEvent filterClnModel = new FilterClnNoProgressEvent(924, true, player.getYear(), null, new FilterClnDialog.ClnFiltersListener() {
            @Override
            public void onFiltersChosen(List<FilterParam> filters) {
                if (filters != null) {
                    for (FilterParam param : filters) {
                        if (param.getClass().getName().equals(NationFilter.class.getName())) {
                            CountryFilterModel models = ((NationFilter) param).getNation();
                            if (models == null) {
                                return;
                            }

                            nationId = models.getCountryId();
                            nationName = models.getCountryName();

                            ViewUtils3.loadImage(RenvevanUrls.nationBadgeUrl(nationId, player.getYear()), imageNation);
                            textNation.setText(nationName);
                            textNation.setTextColor(FbApplication.getResourceHelper().getColorCompat(R.color.text_primary_dark_new));

                            ViewUtils3.loadImage(RenvevanUrls.nationBadgeUrl(nationId, player.getYear()), imageNationToHide);
                            textNationToHide.setText(nationName);
                            textNationToHide.setTextColor(FbApplication.getResourceHelper().getColorCompat(R.color.text_primary_dark_new));
                        }
                    }
                }
            }
        });

        AppServices.register(filterClnModel);
    }

    /**
     * Returns to the player's values and the last committed hide flags, not to defaults. Pending
     * overrides are dropped, play styles are reseeded from the player and the chemistry choice is
     * cleared. bindPlayer then redraws everything, including badges in the secondary colour.
     */
    @OnClick(R.id.text_reset)
    void onReset() {
        // Reset CLN overrides and UI
        clubId = null;
        clubName = null;
        leagueId = null;
        leagueName = null;
        nationId = null;
        nationName = null;

        layoutClubToHide.setSelected(false);
        layoutLeagueToHide.setSelected(false);
        layoutNationToHide.setSelected(false);

        // restoreSwitchStates selects the rows again from the stored hide flags, so a row
        // committed as hidden stays hidden after reset.
        restoreSwitchStates();

        // Reset playstyles to the player’s current
        selectedPlaystyles.clear();
        // After an earlier onApply the player already holds the applied styles, so reset returns
        // to those.
        selectedPlaystyles.addAll(PlayerStatsUtil.getPlayStyles(player));

        // Reset chemistry
        if (selectedChemistry != null) {
            // The grid shows no selection after this, once bindPlayer calls updateChemistry with
            // null.
            selectedChemistry = null;
            if (player != null) {
                populatePlaystyles(player.getYear());
            } else {
                populatePlaystyles(RenvevanUrls.getVersion());
            }
        }

        // Reflect player’s current foot/weak foot/skills by re-binding view props
        bindPlayer(player);
    }

    /**
     * Commits the dialog's edits into player, keeps the hide flags and reports them. For each
     * rating group the first selected row wins, and the select methods allow at most one. With
     * none selected, the player's value stays as it was. Example: layout_skill_4 selected gives
     * skillFromId 4, stored as intToString(4).
     */
    @OnClick(R.id.text_apply)
    void onApply() {
        // Apply club/league/nation overrides
        if (clubId != null) player.setClub(clubId);
        if (clubName != null) player.setClubName(clubName);
        if (leagueId != null) player.setLeague(leagueId);
        if (leagueName != null) player.setLeagueName(leagueName);
        if (nationId != null) player.setNation(nationId);
        if (nationName != null) player.setNationName(nationName);

        // Apply playstyles to player
        player.setPlaystylesPlus(null);
        // Plus play styles on the player are set to null before the chosen base names are written.
        PlayerStatsUtil.setPlayStyles(player, selectedPlaystyles);

        // Apply foot/weak foot/skills selections
        for (int id : footIds) {
            if (layoutMain.findViewById(id).isSelected()) {
                String f = footFromId(id);
                if (f != null) {
                    player.setPlayerFoot(f);
                    break;
                }
            }
        }
        for (int id : skillIds) {
            if (layoutMain.findViewById(id).isSelected()) {
                int s = skillFromId(id);
                if (s != -1) {
                    player.setSkills(ViewUtils3.intToString(s));
                    break;
                }
            }
        }
        for (int id : weakFootIds) {
            if (layoutMain.findViewById(id).isSelected()) {
                int wf = weakFootFromId(id);
                if (wf != -1) {
                    player.setWeakFoot(ViewUtils3.intToString(wf));
                    break;
                }
            }
        }

        // Capture hide states and notify listener
        hideClub = layoutClubToHide.isSelected();
        // Stores the view states back into the fields, so a later onReset returns to these values.
        hideLeague = layoutLeagueToHide.isSelected();
        hideNation = layoutNationToHide.isSelected();
        hideAllCln = switchHideAllCLN.isChecked();
        hideStrongFoot = switchHideStrongFoot.isChecked();
        hideWeakFoot = switchHideWeakFoot.isChecked();
        hideSkills = switchHideSkills.isChecked();
        hideAllRatings = switchHideAllRating.isChecked();

        // A null listener is allowed; the edits then exist only in player.
        if (applyListener != null) {
            applyListener.onApply3(player, selectedChemistry, hideClub, hideLeague, hideNation, hideAllCln, hideStrongFoot, hideWeakFoot, hideSkills, hideAllRatings);
        }

        hideLoading();
    }

    /**
     * Toggles one hide row and sets the CLN switch to the AND of all three, with hideClnListener
     * detached so the other rows keep their state. Example: with club and league on, tapping
     * nation checks the switch. Tapping club again unchecks it, while league and nation stay on.
     */
    @OnClick(R.id.layout_club_to_hide)
    void onClubToHide() {
        layoutClubToHide.setSelected(!layoutClubToHide.isSelected());

        switchHideAllCLN.setOnCheckedChangeListener(null);
        switchHideAllCLN.setChecked(layoutClubToHide.isSelected() && layoutLeagueToHide.isSelected() && layoutNationToHide.isSelected());
        switchHideAllCLN.setOnCheckedChangeListener(hideClnListener);
    }

    /**
     * Same as onClubToHide for the league row.
     */
    @OnClick(R.id.layout_league_to_hide)
    void onLeagueToHide() {
        layoutLeagueToHide.setSelected(!layoutLeagueToHide.isSelected());

        switchHideAllCLN.setOnCheckedChangeListener(null);
        switchHideAllCLN.setChecked(layoutClubToHide.isSelected() && layoutLeagueToHide.isSelected() && layoutNationToHide.isSelected());
        switchHideAllCLN.setOnCheckedChangeListener(hideClnListener);
    }

    /**
     * Same as onClubToHide for the nation row.
     */
    @OnClick(R.id.layout_nation_to_hide)
    void onNationToHide() {
        layoutNationToHide.setSelected(!layoutNationToHide.isSelected());

        switchHideAllCLN.setOnCheckedChangeListener(null);
        switchHideAllCLN.setChecked(layoutClubToHide.isSelected() && layoutLeagueToHide.isSelected() && layoutNationToHide.isSelected());
        switchHideAllCLN.setOnCheckedChangeListener(hideClnListener);
    }

    /**
     * Compares against every header, so only the matching one keeps the selected background; a
     * null background removes the earlier highlight.
     */
    private void highlightTab(int resId) {
        for (int id : tabIds) {
            if (id == resId) {
                layoutMain.findViewById(id).setBackground(FbApplication.getResourceHelper().getDrawableCompat(R.drawable.bg_filter_switch_selected));
            } else {
                layoutMain.findViewById(id).setBackground(null);
            }
        }
    }

    private void onPlaystyleClicked(PlayStyleModel ps, String version, View view) {
        togglePlaystyle(ps, version);
    }

    private void onFootClicked(int id, View v) {
        selectFoot(id);
    }

    private void onSkillClicked(int id, View v) {
        selectSkill(id);
    }

    private void onWeakFootClicked(int id, View v) {
        selectWeakFoot(id);
    }

    /**
     * Radio-like with toggling: the tapped row flips and all others are cleared. Each group thus
     * has at most one selected row, and tapping the selected one leaves none.
     */
    private void selectFoot(int id) {
        for (int fid : footIds) {
            if (fid == id) {
                layoutMain.findViewById(fid).setSelected(!layoutMain.findViewById(fid).isSelected());
            } else {
                layoutMain.findViewById(fid).setSelected(false);
            }
        }
    }

    /**
     * Same rule as selectFoot, applied to the skill rows.
     */
    private void selectSkill(int id) {
        for (int sid : skillIds) {
            if (sid == id) {
                layoutMain.findViewById(sid).setSelected(!layoutMain.findViewById(sid).isSelected());
            } else {
                layoutMain.findViewById(sid).setSelected(false);
            }
        }
    }

    /**
     * Same rule as selectFoot, applied to the weak foot rows.
     */
    private void selectWeakFoot(int id) {
        for (int wid : weakFootIds) {
            if (wid == id) {
                layoutMain.findViewById(wid).setSelected(!layoutMain.findViewById(wid).isSelected());
            } else {
                layoutMain.findViewById(wid).setSelected(false);
            }
        }
    }

    /**
     * The strings must match footIdFromName, so a value read by restoreSelections and written by
     * onApply round-trips. Other ids give null, which onApply skips.
     */
    private String footFromId(int id) {
        switch (id) {
            case R.id.layout_left_foot:
                return "Left";
            case R.id.layout_right_foot:
                return "Right";
        }
        return null;
    }

    /**
     * -1 marks an id outside skillIds; onApply skips it.
     */
    private int skillFromId(int id) {
        switch (id) {
            case R.id.layout_skill_1:
                return 1;
            case R.id.layout_skill_2:
                return 2;
            case R.id.layout_skill_3:
                return 3;
            case R.id.layout_skill_4:
                return 4;
            case R.id.layout_skill_5:
                return 5;
        }
        return -1;
    }

    /**
     * Null, or any spelling other than exactly Left or Right, gives -1, so restoreSelections
     * selects no foot row; the match is case-sensitive.
     */
    private int footIdFromName(String foot) {
        if (foot == null) return -1;
        if (foot.equals("Left")) return R.id.layout_left_foot;
        if (foot.equals("Right")) return R.id.layout_right_foot;
        return -1;
    }

    /**
     * Numbers outside 1 to 5 give -1, which leaves the skills group unselected.
     */
    private int skillIdFromNumber(int n) {
        switch (n) {
            case 1:
                return R.id.layout_skill_1;
            case 2:
                return R.id.layout_skill_2;
            case 3:
                return R.id.layout_skill_3;
            case 4:
                return R.id.layout_skill_4;
            case 5:
                return R.id.layout_skill_5;
        }
        return -1;
    }

    /**
     * Same mapping as skillIdFromNumber for the weak foot rows; numbers outside 1 to 5 give -1.
     */
    private int weakFootIdFromNumber(int n) {
        switch (n) {
            case 1:
                return R.id.layout_foot_1;
            case 2:
                return R.id.layout_foot_2;
            case 3:
                return R.id.layout_foot_3;
            case 4:
                return R.id.layout_foot_4;
            case 5:
                return R.id.layout_foot_5;
        }
        return -1;
    }

    /**
     * Inverse of weakFootIdFromNumber; other ids give -1, which onApply skips.
     */
    private int weakFootFromId(int id) {
        switch (id) {
            case R.id.layout_foot_1:
                return 1;
            case R.id.layout_foot_2:
                return 2;
            case R.id.layout_foot_3:
                return 3;
            case R.id.layout_foot_4:
                return 4;
            case R.id.layout_foot_5:
                return 5;
        }
        return -1;
    }

    /**
     * Receives the edited player, the chosen chemistry or null, and the eight hide flags in the
     * constructor's order. The caller can pass them back into a new dialog to reopen it with the
     * same state.
     */
    public interface OnApplyListener {
        void onApply3(SearchPlayer player, ChemStyleModel chemStyleModel, boolean hideClub, boolean hideLeague, boolean hideNation, boolean hideAllCln, boolean hideStrongFoot, boolean hideWeakFoot, boolean hideSkills, boolean hideAllRatings);
    }
}
