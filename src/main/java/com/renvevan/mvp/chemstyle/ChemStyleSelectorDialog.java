/*
 * Shows a popup for picking a chemistry style and chemistry values, and acts as the view of
 * ChemStylePresenter through the SquadStats interface. onCreate inflates the layout, binds views,
 * builds a main style grid plus seven group grids sharing one click listener, and chooses seek
 * bars or the diamonds panel by year and read-only flag before attaching the presenter. The
 * presenter pushes items through setPlayers, setTeamLists or setSubstituteLists and reads state
 * back through the getters. Style clicks, panel changes and the confirm button call into the
 * presenter, and dismissal detaches it.
 */
package com.renvevan.mvp.chemstyle;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.ChemistryDiamondsPanelView;

import java.util.List;

import core.ChemStyleResetItem;
import app.core.ItemClickListener;
import app.core.ChemStylePresenter;
import app.core.AccelerateHelper;
import app.core.SquadStats;
import app.core.ChemStyleTypeItem;
import app.core.ScreenEvent;
import app.core.PreferencesManager;
import app.core.AppServices;
import app.core.Countable;
import app.core.ViewUtils3;
import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.ThemeUtils2;
import app.core.ItemListAdapter;

public class ChemStyleSelectorDialog extends BaseDialog implements SquadStats {

    /**
     * Main grid of style items, filled by setPlayers or by the last list passed to setTeamLists or
     * setSubstituteLists.
     */
    @Bind(R.id.chem_style_recycler_view)
    RecyclerView chemStyleRecyclerView;

    /**
     * Replaces the seek bars for recent years; its selection feeds selectedChemistry and, on
     * confirm, the player chemistry.
     */
    @Bind(R.id.view_chemistry_panel)
    ChemistryDiamondsPanelView chemistryDiamondsPanelView;

    // Accelerate group views
    @Bind(R.id.layout_accelerate_groups)
    ViewGroup layoutAccelerateGroups;
    @Bind(R.id.recycler_lengthy)
    RecyclerView recyclerLengthy;
    @Bind(R.id.recycler_explosive)
    RecyclerView recyclerExplosive;
    @Bind(R.id.recycler_controlled)
    RecyclerView recyclerControlled;
    @Bind(R.id.text_lengthy_none)
    TextView textLengthyNone;
    @Bind(R.id.text_explosive_none)
    TextView textExplosiveNone;
    @Bind(R.id.text_controlled_none)
    TextView textControlledNone;

    /**
     * Adapters for the group grids are created in setupRecyclers and fed through
     * AccelerateHelper.bindChemistryList; they stay null until onCreate, so lists must not arrive
     * before then.
     */
    private ItemListAdapter lengthyAdapter;
    private ItemListAdapter explosiveAdapter;
    private ItemListAdapter controlledAdapter;
    /**
     * The four extra group adapters are filled only by the eight-list path in setSubstituteLists.
     */
    private ItemListAdapter mostlyLengthyAdapter;
    private ItemListAdapter mostlyExplosiveAdapter;
    private ItemListAdapter controlledLengthyAdapter;
    private ItemListAdapter controlledExplosiveAdapter;

    // Group layout views
    @Bind(R.id.layout_lengthy)
    ViewGroup layoutLengthy;
    @Bind(R.id.layout_explosive)
    ViewGroup layoutExplosive;
    @Bind(R.id.layout_controlled)
    ViewGroup layoutControlled;
    @Bind(R.id.layout_mostly_lengthy)
    ViewGroup layoutMostlyLengthy;
    @Bind(R.id.text_mostly_lengthy)
    TextView textMostlyLengthy;
    @Bind(R.id.text_mostly_lengthy_none)
    TextView textMostlyLengthyNone;
    @Bind(R.id.recycler_mostly_lengthy)
    RecyclerView recyclerMostlyLengthy;
    @Bind(R.id.layout_mostly_explosive)
    ViewGroup layoutMostlyExplosive;
    @Bind(R.id.text_mostly_explosive)
    TextView textMostlyExplosive;
    @Bind(R.id.text_mostly_explosive_none)
    TextView textMostlyExplosiveNone;
    @Bind(R.id.recycler_mostly_explosive)
    RecyclerView recyclerMostlyExplosive;
    @Bind(R.id.layout_controlled_lengthy)
    ViewGroup layoutControlledLengthy;
    @Bind(R.id.text_controlled_lengthy)
    TextView textControlledLengthy;
    @Bind(R.id.text_controlled_lengthy_none)
    TextView textControlledLengthyNone;
    @Bind(R.id.recycler_controlled_lengthy)
    RecyclerView recyclerControlledLengthy;
    @Bind(R.id.layout_controlled_explosive)
    ViewGroup layoutControlledExplosive;
    @Bind(R.id.text_controlled_explosive)
    TextView textControlledExplosive;
    @Bind(R.id.text_controlled_explosive_none)
    TextView textControlledExplosiveNone;
    @Bind(R.id.recycler_controlled_explosive)
    RecyclerView recyclerControlledExplosive;
    @Bind(R.id.text_no_accelerate)
    TextView textNoAccelerate;

    /**
     * Main grid adapter, created in setupChemStyleRecycler; setPlayers and both list setters
     * replace its items.
     */
    private ItemListAdapter styleAdapter;
    /**
     * Created in the constructor, attached in onCreate and detached when the dialog is dismissed.
     */
    private ChemStylePresenter presenter;

    /**
     * Passed unchanged to the presenter by both the reset-item click and confirm.
     */
    private int selectedIndex;
    /**
     * When true, updateSeekBarVisibility hides both the seek bars and the diamonds panel.
     */
    private boolean readOnly;
    /**
     * May be null from the constructor; getYear fills it from the application's current screen
     * year on first use.
     */
    private String year;
    private String chemStyleKey;
    private String squadName;
    private String styleName;
    /**
     * Last value picked on the diamonds panel, exposed through getVersion; null until the panel
     * reports a selection.
     */
    private Integer selectedChemistry;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_seek_bars)
    ViewGroup layoutSeekBars;
    @Bind(R.id.player_chem_seek_bar)
    SeekBar playerChemSeekBar;
    @Bind(R.id.player_chem_value)
    TextView playerChemValue;
    @Bind(R.id.squad_chem_seek_bar)
    SeekBar squadChemSeekBar;
    @Bind(R.id.squad_chem_value)
    TextView squadChemValue;
    @Bind(R.id.squad_chem_title)
    TextView textSquadChemTitle;
    private Integer initialChemistry;
    private boolean chemistryLocked = false;

    /**
     * One listener is shared by the main grid and all seven group grids, so a click in any of them
     * takes the same path; items of any other type are ignored.
     */
    private ItemClickListener adapterListener = new ItemClickListener() {
        @Override
        public void onItemClick(Object item) {
            if (item instanceof ChemStyleResetItem) {
                // A reset item applies the current index immediately and closes the dialog without
                // going through confirmClicked, so no seek bar or panel values are sent.
                presenter.applySelection(selectedIndex);
                dismiss();
            } else if (item instanceof ChemStyleTypeItem) {
                ChemStyleTypeItem chemStyleTypeItem = (ChemStyleTypeItem) item;
                // The name is stored before the presenter is told, so getNation already returns it
                // if the presenter reads it during selectStyle.
                styleName = chemStyleTypeItem.getName();
                presenter.selectStyle(chemStyleTypeItem);
            }
        }
    };

    /**
     * The presenter is built here but stays unattached until onCreate; readOnly and year only
     * steer the layout choices made there and the value chosen on confirm.
     */
    public ChemStyleSelectorDialog(DialogContext context, boolean readOnly, String year) {
        super(context, R.style.CommonPopupDialog);
        presenter = new ChemStylePresenter();
        this.readOnly = readOnly;
        this.year = year;
    }

    private void setupChemStyleRecycler() {
        styleAdapter = new ItemListAdapter(adapterListener);
        chemStyleRecyclerView.setAdapter(styleAdapter);
        // Three columns. Position 0 spans the full row for recent years and two columns otherwise,
        // and every other item takes one cell.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: for a recent year, item 0 fills row one alone (3 of 3) and items 1 to 3
                // form row two; otherwise item 0 (2 cells) and item 1 (1 cell) share row one.
                if (position == 0) {
                    // This call goes through getYear(), which may fill the year field from the
                    // current screen year. updateSeekBarVisibility resolves it the same way
                    // first, and confirmClicked reads the field and treats null as not recent.
                    if (ViewUtils3.isRecentYear(getYear()))
                        return 3;

                    return 2;
                }

                return 1;
            }
        });

        // The span lookup is set before the manager is attached, so the first layout pass already
        // uses it.
        chemStyleRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Needs the bound views, so it runs after ButterKnife.bind, and it runs before
     * presenter.attachView so every group adapter exists before the presenter can push lists.
     */
    private void setupRecyclers() {
        // Show accelerate group layout and setup its recyclers
        layoutAccelerateGroups.setVisibility(View.VISIBLE);

        // Each group gets its own adapter and three-column grid, and all of them report clicks to
        // adapterListener.
        lengthyAdapter = new ItemListAdapter(adapterListener);
        recyclerLengthy.setAdapter(lengthyAdapter);
        recyclerLengthy.setLayoutManager(new GridLayoutManager(getContext(), 3));

        explosiveAdapter = new ItemListAdapter(adapterListener);
        recyclerExplosive.setAdapter(explosiveAdapter);
        recyclerExplosive.setLayoutManager(new GridLayoutManager(getContext(), 3));

        controlledAdapter = new ItemListAdapter(adapterListener);
        recyclerControlled.setAdapter(controlledAdapter);
        recyclerControlled.setLayoutManager(new GridLayoutManager(getContext(), 3));

        mostlyLengthyAdapter = new ItemListAdapter(adapterListener);
        recyclerMostlyLengthy.setAdapter(mostlyLengthyAdapter);
        recyclerMostlyLengthy.setLayoutManager(new GridLayoutManager(getContext(), 3));

        mostlyExplosiveAdapter = new ItemListAdapter(adapterListener);
        recyclerMostlyExplosive.setAdapter(mostlyExplosiveAdapter);
        recyclerMostlyExplosive.setLayoutManager(new GridLayoutManager(getContext(), 3));

        controlledLengthyAdapter = new ItemListAdapter(adapterListener);
        recyclerControlledLengthy.setAdapter(controlledLengthyAdapter);
        recyclerControlledLengthy.setLayoutManager(new GridLayoutManager(getContext(), 3));

        controlledExplosiveAdapter = new ItemListAdapter(adapterListener);
        recyclerControlledExplosive.setAdapter(controlledExplosiveAdapter);
        recyclerControlledExplosive.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // Setup chemistry panel listener
        chemistryDiamondsPanelView.setListener(new ChemistryDiamondsPanelView.OnChemistrySelectedListener() {
            @Override
            public void onChemistrySelected(int chemistry) {
                // Saved to the field first so getVersion returns the new value while the presenter
                // updates; the styles are then refreshed.
                selectedChemistry = chemistry;
                presenter.updateChemistry(selectedChemistry);
                presenter.refreshStyles();
            }
        });
    }

    /**
     * Each seek bar writes its progress into its paired value text. fromUser is not checked, so
     * progress set from code through setSlot also updates the labels.
     */
    private void setupSeekBars() {
        playerChemSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
                playerChemValue.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar sb) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar sb) {
            }
        });

        squadChemSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
                squadChemValue.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar sb) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar sb) {
            }
        });
    }

    /**
     * Called once from onCreate after binding; it only hides or shows views and never changes the
     * seek bar values.
     */
    private void updateSeekBarVisibility() {
        // Read-only mode shows neither input, so the user can only pick from the grids.
        if (readOnly) {
            layoutSeekBars.setVisibility(View.GONE);
            chemistryDiamondsPanelView.setVisibility(View.GONE);
            return;
        }

        layoutSeekBars.setVisibility(View.VISIBLE);

        // For a recent year, the seek bars and their labels are hidden inside the still-visible
        // seek bar container and the panel is shown. For other years, or when no year is known,
        // the panel's visibility is left as the layout sets it.
        if (getYear() != null && ViewUtils3.isRecentYear(year)) {
            // Use the chemistry diamonds panel instead of the seek bars
            textSquadChemTitle.setVisibility(View.GONE);
            squadChemValue.setVisibility(View.GONE);
            squadChemSeekBar.setVisibility(View.GONE);
            playerChemSeekBar.setVisibility(View.GONE);
            playerChemValue.setVisibility(View.GONE);
            chemistryDiamondsPanelView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registered in onCreate, so it runs after confirm, cancel, a reset-item click or any other
     * dismissal.
     */
    private void onDismiss(DialogInterface dialog) {
        if (presenter != null) {
            presenter.detach();
        }
    }

    /**
     * Fills both seek bars and the panel; the panel gets only the player value, and the seek bar
     * listeners update the value labels.
     */
    @Override
    public void setSlot(int chemistry, int squadChemistry) {
        playerChemSeekBar.setProgress(chemistry);
        squadChemSeekBar.setProgress(squadChemistry);
        chemistryDiamondsPanelView.setChemistry(chemistry);
    }

    /**
     * Only reveals the no-accelerate text; it does not reload any list.
     */
    @Override
    public void refresh() {
        textNoAccelerate.setVisibility(View.VISIBLE);
    }

    @Override
    public String getTitle() {
        return chemStyleKey;
    }

    @Override
    public Integer getRank() {
        return initialChemistry;
    }

    @Override
    public Integer getVersion() {
        return selectedChemistry;
    }

    /**
     * Keeps the first non-null year, so later changes to the screen year do not reach this dialog;
     * while the application returns null, each call asks again.
     */
    @Override
    public String getYear() {
        if (year == null) year = FbApplication.getInstance().getCurrentScreenYear();
        return year;
    }

    @Override
    public boolean isReady() {
        return chemistryLocked;
    }

    /**
     * Replaces only the main grid's items; the group grids keep what they had.
     */
    @Override
    public void setPlayers(List<Countable> players) {
        styleAdapter.setItems(players);
    }

    /**
     * Expects exactly four lists: three groups, then the main grid's items. Any other length
     * returns without touching the views, whereas setSubstituteLists shows the no-accelerate text
     * in that case.
     */
    @Override
    public void setTeamLists(List<Countable>[] lists) {
        if (lists.length != 4) return;
        // A single helper call covers the group's container, its empty-state text and its items.
        AccelerateHelper.bindChemistryList(lists[0], layoutLengthy, textLengthyNone, lengthyAdapter);
        AccelerateHelper.bindChemistryList(lists[1], layoutExplosive, textExplosiveNone, explosiveAdapter);
        AccelerateHelper.bindChemistryList(lists[2], layoutControlled, textControlledNone, controlledAdapter);
        styleAdapter.setItems(lists[3]);
        // Hide the groups only used by the eight-list layout
        layoutMostlyLengthy.setVisibility(View.GONE);
        textMostlyLengthy.setVisibility(View.GONE);
        textMostlyLengthyNone.setVisibility(View.GONE);
        recyclerMostlyLengthy.setVisibility(View.GONE);
        layoutMostlyExplosive.setVisibility(View.GONE);
        textMostlyExplosive.setVisibility(View.GONE);
        textMostlyExplosiveNone.setVisibility(View.GONE);
        recyclerMostlyExplosive.setVisibility(View.GONE);
        layoutControlledLengthy.setVisibility(View.GONE);
        textControlledLengthy.setVisibility(View.GONE);
        textControlledLengthyNone.setVisibility(View.GONE);
        recyclerControlledLengthy.setVisibility(View.GONE);
        layoutControlledExplosive.setVisibility(View.GONE);
        textControlledExplosive.setVisibility(View.GONE);
        textControlledExplosiveNone.setVisibility(View.GONE);
        recyclerControlledExplosive.setVisibility(View.GONE);
    }

    /**
     * Expects exactly eight lists; any other length shows the no-accelerate text and leaves the
     * groups and the main grid as they were.
     */
    @Override
    public void setSubstituteLists(List<Countable>[] lists) {
        if (lists.length != 8) {
            textNoAccelerate.setVisibility(View.VISIBLE);
            return;
        }

        textNoAccelerate.setVisibility(View.GONE);
        // The lists interleave the groups: 0 lengthy, 1 mostly lengthy, 2 explosive, 3 mostly
        // explosive, 4 controlled, 5 controlled lengthy, 6 controlled explosive, and index 7 goes
        // to the main grid.
        AccelerateHelper.bindChemistryList(lists[0], layoutLengthy, textLengthyNone, lengthyAdapter);
        AccelerateHelper.bindChemistryList(lists[1], layoutMostlyLengthy, textMostlyLengthyNone, mostlyLengthyAdapter);
        AccelerateHelper.bindChemistryList(lists[2], layoutExplosive, textExplosiveNone, explosiveAdapter);
        AccelerateHelper.bindChemistryList(lists[3], layoutMostlyExplosive, textMostlyExplosiveNone, mostlyExplosiveAdapter);
        AccelerateHelper.bindChemistryList(lists[4], layoutControlled, textControlledNone, controlledAdapter);
        AccelerateHelper.bindChemistryList(lists[5], layoutControlledLengthy, textControlledLengthyNone, controlledLengthyAdapter);
        AccelerateHelper.bindChemistryList(lists[6], layoutControlledExplosive, textControlledExplosiveNone, controlledExplosiveAdapter);
        styleAdapter.setItems(lists[7]);
    }

    /**
     * The order matters. The no-title feature must be requested before setContentView, binding
     * needs the content view, the setup steps need the bound views, and the presenter is attached
     * last so that adapters and visibility are already in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.screen_chem_style_selector);
        // The dialog is both the target and the view source, so ids are looked up in the content
        // view set just above.
        ButterKnife.bind(this, ChemStyleSelectorDialog.this);
        setupChemStyleRecycler();
        setupSeekBars();
        updateSeekBarVisibility();
        setupRecyclers();

        presenter.attachView(this);

        // Detaching on dismissal pairs with the attach above; confirm, cancel and the reset item
        // all end in dismiss.
        setOnDismissListener(dialog -> onDismiss(dialog));

        // Runs after binding because every theme call starts from layoutMain.
        applyTheme();

        // Reports one screen event each time onCreate runs.
        AppServices.register(new ScreenEvent("Chem Style Selector"));
    }

    /**
     * The annotation is read by the generated binder, which wires the button through a debouncing
     * listener.
     */
    @OnClick(R.id.squad_chem_confirm_button)
    public void confirmClicked() {
        int chemistry;
        // Squad chemistry below always comes from the squad seek bar, even when that bar is hidden
        // for a recent year, so it holds whatever setSlot last set.
        if (year != null && ViewUtils3.isRecentYear(year)) {
            chemistry = chemistryDiamondsPanelView.getChemistry();
        } else {
            chemistry = playerChemSeekBar.getProgress();
        }
        // The presenter is called before dismiss because dismissal detaches it.
        presenter.confirm(chemistry, squadChemSeekBar.getProgress(), selectedIndex);
        dismiss();
    }

    /**
     * Closes without sending anything; the dismiss listener still detaches the presenter.
     */
    @OnClick(R.id.squad_chem_cancel_button)
    public void cancelClicked() {
        dismiss();
    }

    /**
     * Name of the last style item clicked; null until one is clicked.
     */
    @Override
    public String getNation() {
        return styleName;
    }

    @Override
    public String getLeague() {
        return squadName;
    }

    /**
     * Each ThemeUtils2 call finds a child of layoutMain by id and applies the light or dark
     * resource chosen by isDark. Views of both the four-list and eight-list layouts are themed,
     * whichever lists arrive.
     */
    private void applyTheme() {
        boolean isDark = PreferencesManager.isDefaultEnabled();

        if (isDark) {
            layoutMain.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_backlight_light));
        } else {
            layoutMain.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_backlight_dark));
        }

        ThemeUtils2.setCardBackground(layoutMain, R.id.card, R.color.popup_bg_color_light, R.color.popup_bg_color_dark, isDark);

        ThemeUtils2.setTextColor(layoutMain, R.id.text_title, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isDark);
        ThemeUtils2.setDividerColor(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark, isDark);

        ThemeUtils2.setTextColor(layoutMain, R.id.player_chem_title, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isDark);
        ThemeUtils2.setTextColor(layoutMain, R.id.player_chem_value, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isDark);
        ThemeUtils2.setTextColor(layoutMain, R.id.squad_chem_title, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isDark);
        ThemeUtils2.setTextColor(layoutMain, R.id.squad_chem_value, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isDark);

        // Theme accelerate group indicator views
        ThemeUtils2.setTextColor(layoutMain, R.id.text_lengthy, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isDark);
        ThemeUtils2.setTextColor(layoutMain, R.id.text_lengthy_none, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isDark);
        ThemeUtils2.setImageTint(layoutMain, R.id.image_lengthy, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isDark);
        ThemeUtils2.setTextColor(layoutMain, R.id.text_explosive, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isDark);
        ThemeUtils2.setTextColor(layoutMain, R.id.text_explosive_none, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isDark);
        ThemeUtils2.setImageTint(layoutMain, R.id.image_explosive, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isDark);
        ThemeUtils2.setTextColor(layoutMain, R.id.text_controlled, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isDark);
        ThemeUtils2.setTextColor(layoutMain, R.id.text_controlled_none, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isDark);
        ThemeUtils2.setImageTint(layoutMain, R.id.image_controlled, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isDark);

        // Theme four-group indicator views
        ThemeUtils2.setTextColor(layoutMain, R.id.text_mostly_lengthy, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isDark);
        ThemeUtils2.setTextColor(layoutMain, R.id.text_mostly_lengthy_none, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isDark);
        ThemeUtils2.setImageTint(layoutMain, R.id.image_mostly_lengthy, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isDark);
        ThemeUtils2.setTextColor(layoutMain, R.id.text_mostly_explosive, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isDark);
        ThemeUtils2.setTextColor(layoutMain, R.id.text_mostly_explosive_none, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isDark);
        ThemeUtils2.setImageTint(layoutMain, R.id.image_mostly_explosive, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isDark);
        ThemeUtils2.setTextColor(layoutMain, R.id.text_controlled_lengthy, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isDark);
        ThemeUtils2.setTextColor(layoutMain, R.id.text_controlled_lengthy_none, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isDark);
        ThemeUtils2.setImageTint(layoutMain, R.id.image_controlled_lengthy, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isDark);
        ThemeUtils2.setTextColor(layoutMain, R.id.text_controlled_explosive, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isDark);
        ThemeUtils2.setTextColor(layoutMain, R.id.text_controlled_explosive_none, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isDark);
        ThemeUtils2.setImageTint(layoutMain, R.id.image_controlled_explosive, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isDark);

        // The no-accelerate text uses the secondary text colors, unlike the group labels above.
        ThemeUtils2.setTextColor(layoutMain, R.id.text_no_accelerate, R.color.text_secondary_light, R.color.text_secondary_dark, isDark);
    }

}
