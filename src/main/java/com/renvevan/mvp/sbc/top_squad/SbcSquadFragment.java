/*
 * Shows a squad-building challenge squad on a pitch and hands most of the behaviour to an
 * SbcSquadPresenter, which reaches the bound views through the SbcSquadView getters. onViewCreated
 * binds the views, sizes the header and calls presenter.init. It then loads the set and challenge
 * when the screen type argument asks for it, sets the theme background and sets up the chemistry
 * panel. When the game version supports it, a side panel slides in with one row per ColorCounts
 * entry taken from the presenter's chemistry data. An info toggle steps through five integer codes
 * and passes each one to the presenter. onDestroy destroys the presenter and releases listeners
 * and the manager card layout.
 */
package com.renvevan.mvp.sbc.top_squad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.card_connections.CardConnectionsView;
import com.renvevan.mvp.cardview.manager.ManagerPitchCardLayout;
import com.renvevan.mvp.pitch_subs.PitchSubsPanelView;
import com.renvevan.mvp.player_options.PlayerOptionsView;
import com.renvevan.mvp.squad_header.BaseSquadHeaderView;
import com.renvevan.mvp.squad_menu.SquadOptionsMenuView;
import com.renvevan.mvp.squad_price.SquadPriceView;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import x.BackPressHandler;
import app.core.BaseFragment;
import app.core.ChallengeData;
import app.core.ChemistryCalculator;
import app.core.ChemistryPanelItem;
import app.core.ColorCounts;
import app.core.ItemListAdapter;
import app.core.SbcSetResponse;
import com.renvevan.EventBus;
import app.core.ScreenEvent;
import common.SbcSquadPresenter;
import common.SbcSquadView;
import shared.ThemeSettings;
import x.ViewAnimationUtils;

/**
 * As a BackPressHandler, the fragment lets the presenter decide whether a back press is consumed.
 */
public class SbcSquadFragment extends BaseFragment implements SbcSquadView, BackPressHandler {

    /**
     * ButterKnife fills the bound fields in onViewCreated. They are null before that point, and
     * after an unbind.
     */
    @Bind(R.id.builder_pitch_connections)
    CardConnectionsView cardConnectionsView;

    @Bind(R.id.builder_pitch_view)
    ConstraintLayout pitchView;

    @Bind(R.id.squad_header)
    BaseSquadHeaderView squadHeaderView;
    @Bind(R.id.squad_price_layout)
    SquadPriceView squadpriceView;
    @Bind(R.id.squad_creation_subs_button)
    ViewGroup subsButton;
    @Bind(R.id.pitch_and_subs_layout)
    RelativeLayout pitchAndSubsRootView;
    @Bind(R.id.player_options_layout)
    PlayerOptionsView playerOptionsView;
    @Bind(R.id.squad_options_menu)
    SquadOptionsMenuView squadOptionsMenuView;
    @Bind(R.id.manager_pitch_card_layout)
    ManagerPitchCardLayout managerPitchCardLayout;

    @Bind(R.id.text_refresh)
    TextView textRefresh;
    @Bind(R.id.image_refresh)
    ImageView imageRefresh;
    @Bind(R.id.squad_header_chosen_formation)
    TextView textFormations;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.layout_builder_header)
    ViewGroup layoutBuilderHeader;
    @Bind(R.id.image_save)
    ImageView imageSave;

    @Bind(R.id.button_chemistry_panel)
    ViewGroup buttonChemistryPanel;
    @Bind(R.id.layout_chemistry_panel)
    ViewGroup layoutChemistryPanel;
    @Bind(R.id.recycler_chemistry_panel)
    RecyclerView recyclerChemistryPanel;

    @Bind(R.id.player_options_chem)
    ViewGroup layoutChemistry;
    @Bind(R.id.layout_info_chemistry)
    ViewGroup layoutInfoChemistry;

    @Bind(R.id.layout_info_toggle)
    ViewGroup layoutInfoToggle;
    @Bind(R.id.image_info_toggle_current)
    AppCompatImageView imageInfoToggleCount;
    @Bind(R.id.image_info_toggle_bg)
    AppCompatImageView imageInfoToggleBg;


    /**
     * Created together with the fragment. It is not usable until onViewCreated calls init with
     * this view and the screen type.
     */
    @Getter
    private SbcSquadPresenter presenter = new SbcSquadPresenter();
    /**
     * Filled lazily from the SBC_SQUAD_TITLE argument by getTitle, or set directly by setTitle.
     */
    private String title;

    /**
     * A single adapter is kept for the fragment's whole lifetime. setupChemistryRecycler attaches
     * it once, and each panel opening replaces its items.
     */
    private ItemListAdapter chemistryAdapter = new ItemListAdapter();
    /**
     * The current info mode code. Its starting value 975 is the one updateInfoToggleIcon maps to
     * the main icon.
     */
    private int infoToggleType = 975;

    /**
     * Turns the calculator's chemistry stats into panel rows and replaces the adapter's items with
     * them.
     */
    private void setChemistryItems(ChemistryCalculator chem) {
        chemistryAdapter.setItems(toPlayerItems(chem.getChemistryStats()));
    }

    /**
     * Applies only when supportsChemistryPanel accepts the current game version. In that case
     * connection lines are hidden in favour of the chemistry button and the info toggle. Otherwise
     * the layout's own visibility settings stay as they are.
     */
    private void applyBuilderViewState() {
        boolean isL7 = ViewAnimationUtils.supportsChemistryPanel(FbApplication.getInstance().getGameVersion());
        if (isL7) {
            cardConnectionsView.setVisible(false);
            buttonChemistryPanel.setVisibility(View.VISIBLE);
            layoutInfoToggle.setVisibility(View.VISIBLE);
            imageInfoToggleBg.setImageBitmap(FbApplication.getResourceManager().getBitmap("builder_info_toggle"));
        }
    }

    /**
     * Picks the toggle icon for the current code. A code other than these five leaves the icon
     * unchanged. This runs only from onLayoutInfoToggle, so the icon changes only when the user
     * cycles the mode.
     */
    private void updateInfoToggleIcon() {
        switch (infoToggleType) {
            case 975:
                imageInfoToggleCount.setImageDrawable(FbApplication.getResourceManager().getDrawable(R.drawable.ic_info_toggle_main));
                break;
            case 120:
                imageInfoToggleCount.setImageDrawable(FbApplication.getResourceManager().getDrawable(R.drawable.ic_info_toggle_chemistry));
                break;
            case 724:
                imageInfoToggleCount.setImageDrawable(FbApplication.getResourceManager().getDrawable(R.drawable.ic_info_toggle_stats));
                break;
            case 200:
                imageInfoToggleCount.setImageDrawable(FbApplication.getResourceManager().getDrawable(R.drawable.ic_info_toggle_price));
                break;
            case 221:
                imageInfoToggleCount.setImageDrawable(FbApplication.getResourceManager().getDrawable(R.drawable.ic_info_toggle_additional));
                break;
        }
    }

    /**
     * Builds one ChemistryPanelItem per entry, keeping the input order. An empty list gives an
     * empty panel.
     */
    private List<ChemistryPanelItem> toPlayerItems(List<ColorCounts> players) {
        List<ChemistryPanelItem> items = new ArrayList<>();

        for (ColorCounts player : players) {
            items.add(new ChemistryPanelItem(player));
        }

        return items;
    }

    /**
     * The getters hand the presenter the views bound in onViewCreated, so they return null if
     * called before binding.
     */
    @Override
    public View getPitchView() {
        return pitchView;
    }

    @Override
    public BaseSquadHeaderView getSquadHeaderView() {
        return squadHeaderView;
    }

    @Override
    public void onPitchReset() {
    }

    /**
     * Creates a new panel around the pitch-and-subs root on every call, rather than returning a
     * cached one.
     */
    @Override
    public PitchSubsPanelView createPitchSubsPanel() {
        return new PitchSubsPanelView(pitchAndSubsRootView);
    }

    @Override
    public CardConnectionsView getCardConnectionsView() {
        return cardConnectionsView;
    }

    /**
     * The squad loaded, error and price-visibility callbacks have no effect on this screen.
     */
    @Override
    public void onSquadLoaded() {

    }

    @Override
    public void onSquadError() {

    }

    @Override
    public void onSquadPriceVisibilityChanged(boolean visibility) {

    }

    /**
     * Chooses the background bitmap key from the theme: "stadium_dark" for the dark theme,
     * otherwise "stadium".
     */
    @Override
    public void updateStadiumBackground() {
        if (ThemeSettings.isDarkTheme())
            imageBg.setImageBitmap(FbApplication.getResourceManager().getBackgroundBitmap("stadium_dark"));
        else
            imageBg.setImageBitmap(FbApplication.getResourceManager().getBackgroundBitmap("stadium"));
    }

    @Override
    public String getScreenName() {
        return "Sbc Top Squad Details";
    }

    @Override
    public int getType() {
        return -1;
    }

    /**
     * The tracked page name is the squad title, so it can be null when no title argument or
     * setTitle call supplied one.
     */
    @Override
    public String getPageName() {
        return getTitle();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    /**
     * While the argument is absent, getSquadTitle returns null and the title stays null. The
     * arguments are then checked again on every call.
     */
    @Override
    public String getTitle() {
        if (title == null) {
            title = this.getSquadTitle();
        }
        return title;
    }

    /**
     * Overrides the cached title. Setting null makes the next getTitle read the arguments again.
     */
    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The challenge details item is the only menu item, and onOptionsItemSelected handles it.
     */
    @Override
    public int[] getMenuItemIds() {
        return new int[]{R.id.action_challenge_details};
    }

    @Override
    public boolean hasBackNavigation() {
        return true;
    }

    @Override
    public SquadPriceView getSquadPriceView() {
        return squadpriceView;
    }

    @Override
    public SquadOptionsMenuView getSquadOptionsMenuView() {
        return squadOptionsMenuView;
    }


    @Override
    public ViewGroup getSubsButton() {
        return subsButton;
    }

    @Override
    public PlayerOptionsView getPlayerOptionsView() {
        return playerOptionsView;
    }

    @Override
    public boolean onBackPressed() {
        return presenter.onBackPressed();
    }

    /**
     * Does nothing if the panel is already gone. Otherwise it starts the slide-out and hides the
     * panel, then fades the chemistry button back in.
     */
    @OnClick(2131362898)
    void onChemPanelClose() {
        if (layoutChemistryPanel.getVisibility() == View.GONE) {
            return;
        }

        Animation animation = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.slide_to_right);
        layoutChemistryPanel.startAnimation(animation);
        layoutChemistryPanel.setVisibility(View.GONE);

        animateChemistryPanel(true);
    }

    /**
     * Does nothing if the panel is already visible, or if the presenter has no chemistry data yet.
     * In those cases the button stays as it was.
     */
    @OnClick(2131362113)
    void onChemPanelOpen() {
        if (layoutChemistryPanel.getVisibility() == View.VISIBLE) {
            return;
        }

        ChemistryCalculator chemistryData = presenter.getSquadSlots();
        if (chemistryData == null) {
            return;
        }

        // The rows are rebuilt from the presenter's current data each time the panel opens, so
        // they reflect the latest squad.
        setChemistryItems(chemistryData);

        Animation animation = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.slide_from_right);
        // bringToFront makes the panel draw above the pitch views while it slides in.
        layoutChemistryPanel.bringToFront();
        layoutChemistryPanel.startAnimation(animation);
        layoutChemistryPanel.setVisibility(View.VISIBLE);

        animateChemistryPanel(false);
    }

    /**
     * The flag refers to the chemistry button, not the panel. true fades the button in and makes
     * it VISIBLE, and false fades it out and sets it GONE.
     */
    public void animateChemistryPanel(boolean isVisible) {
        final int animationId = isVisible ? R.anim.fade_in : R.anim.fade_out;
        Animation animation = AnimationUtils.loadAnimation(FbApplication.getInstance(), animationId);
        buttonChemistryPanel.startAnimation(animation);
        buttonChemistryPanel.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posts a ScreenEvent with "Sbc Top Squad Details" on every creation of the fragment.
        EventBus.post(new ScreenEvent(getScreenName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the squad creation layout without attaching it to container. The fragment
        // framework adds the returned view itself.
        return inflater.inflate(R.layout.screen_squad_creation, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.destroy();

        // The null checks cover views that were never bound, for example when the fragment is
        // destroyed before onViewCreated ran.
        clearClickListeners();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The steps run in this order: binding first, because every later step reads the bound fields,
     * and presenter.init before initSbcData, because the loads go through the presenter.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Uses the shorter header height for screens with back navigation, and hides the save icon
        // on this screen.
        ViewAnimationUtils.setHeight(layoutBuilderHeader, FbApplication.getResourceManager().getDimension(R.dimen.builder_header_for_back_screens));
        imageSave.setVisibility(View.GONE);

        presenter.init(this, getScreenType());
        initSbcData();
        updateStadiumBackground();
        applyBuilderViewState();
        setupChemistryRecycler();
    }

    @OnClick(R.id.text_refresh)
    public void onTextRefresh() {
        presenter.refresh();
    }

    @OnClick(R.id.image_refresh)
    public void onImageRefresh() {
        presenter.refresh();
    }

    /**
     * Worked example: starting from 975, one tap stores 120 and shows the chemistry icon, then
     * passes 120 to the presenter.
     */
    @OnClick(R.id.layout_info_toggle)
    void onLayoutInfoToggle() {
        infoToggleType = nextInfoToggleType(infoToggleType);
        updateInfoToggleIcon();
        presenter.setInfoToggle(infoToggleType);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_challenge_details:
                 // Both values come from the arguments, under the same keys that getSetId and
                 // getChallengeId read.
                 SbcSetResponse set = getArguments().getParcelable("KEY_ITEM_SET");
                 ChallengeData challenge =  getArguments().getParcelable("KEY_ITEM_CHALLENGE");
                 presenter.showChallengeDetails(set, challenge);
                 return true;
            default:
                // Menu items other than challenge details go to the base fragment.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns 292 when there are no arguments or the key is absent. For example, a fragment
     * created without arguments gets 292, and initSbcData then loads nothing.
     */
    private int getScreenType() {
        Bundle args = getArguments();
        if (args == null || !args.containsKey("KEY_SBC_SCREEN_TYPE")) {
            return 292;
        }
        return getArguments().getInt("KEY_SBC_SCREEN_TYPE");
    }

    private void initSbcData() {
        int screenType = getScreenType();
        // Only screen type 658 loads anything. The set is requested first, then the challenge,
        // using the set id and challenge id taken from the arguments.
        if (screenType == 658) {
            presenter.loadSet(getSetId());
            presenter.loadChallenge(getSetId(), getChallengeId());
        }
    }

    /**
     * Removes the click listeners from the refresh and formation views, and releases the manager
     * card layout, when the fragment is destroyed.
     */
    private void clearClickListeners() {
        if (textRefresh != null) {
            textRefresh.setOnClickListener(null);
        }

        if (imageRefresh != null) {
            imageRefresh.setOnClickListener(null);
        }

        if (textFormations != null) {
            textFormations.setOnClickListener(null);
        }

        if (managerPitchCardLayout != null) {
            managerPitchCardLayout.release();
        }
    }

    /**
     * Returns null when there are no arguments or no set under KEY_ITEM_SET. Otherwise it returns
     * the id of the parcelled set.
     */
    private String getSetId() {
        if (getArguments() != null && getArguments().containsKey("KEY_ITEM_SET")) {
            SbcSetResponse set = getArguments().getParcelable("KEY_ITEM_SET");
            return set.getId();
        }
        return null;
    }

    private String getChallengeId() {

        if (getArguments() != null && getArguments().containsKey("KEY_ITEM_CHALLENGE")) {
            ChallengeData challenge = getArguments().getParcelable("KEY_ITEM_CHALLENGE");
            // The challenge id is turned into a string with String.valueOf, so a numeric id such
            // as 42 becomes "42".
            return String.valueOf(challenge.getId());
        }
        return null;
    }

    /**
     * Source of the lazy title. It returns null when the SBC_SQUAD_TITLE argument is absent.
     */
    private String getSquadTitle() {
        if (getArguments() != null && getArguments().containsKey("SBC_SQUAD_TITLE")) {
            return getArguments().getString("SBC_SQUAD_TITLE");
        }
        return null;
    }

    private void setupChemistryRecycler() {
        // A LinearLayoutManager with its default vertical orientation stacks the rows. It is built
        // with the application context.
        recyclerChemistryPanel.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
        recyclerChemistryPanel.setAdapter(chemistryAdapter);
    }

    // Cycles main -> chemistry -> price -> additional -> stats -> main
    private int nextInfoToggleType(int current) {
        // 724 and any unrecognised code fall to the default case and return 975. A stray value
        // therefore restarts the cycle at the main mode.
        switch (current) {
            case 975:
                return 120;
            case 120:
                return 200;
            case 200:
                return 221;
            case 221:
                return 724;
            default:
                return 975;
        }
    }

}
