package com.renvevan.mvp.builder.player_chemistry;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.ChemistryStyleView;
import com.renvevan.common.ui.MainStatView;
import com.renvevan.common.ui.RegularStatView;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.renvevan.view.FlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import lombok.Generated;

import app.core.AccelerateHelper;
import app.core.BaseFragment;
import app.core.Countable;
import app.core.LookupTable;
import app.core.MainStatsListItem;
import app.core.PlayerChemistryPresenter;
import app.core.PlayerInformationData;
import app.core.PlayerChemistryView;
import app.core.PlayerStatsUtil;
import app.core.RegularStatsListItem;
import app.core.ViewUtils3;

public class BuilderPlayerChemistryFragment extends BaseFragment implements PlayerChemistryView {

    private static final String PLAYER_ID_KEY = "BuilderPlayerChemistryFragment.player.id.key";
    private static final String YEAR_KEY = "BuilderPlayerChemistryFragment.year.key";
    private static final String PLAYER_CHEM_KEY = "BuilderPlayerChemistryFragment.player.chemistry.key";
    private static final String SQUAD_CHEM_KEY = "BuilderPlayerChemistryFragment.squad.chemistry.key";
    private Bitmap accelerateBitmap;
    private String accelerateStyle;

    @Bind(R.id.layout_accelerate)
    ViewGroup layoutAccelerate;
    @Bind(R.id.text_accelerate)
    TextView textAccelerate;
    @Bind(R.id.image_accelerate)
    ImageView imageAccelerate;
    @Bind(R.id.text_lengthy)
    TextView textLengthy;
    @Bind(R.id.flow_lengthy)
    FlowLayout flowLengthy;
    @Bind(R.id.text_mostly_lengthy)
    TextView textMostlyLengthy;
    @Bind(R.id.flow_mostly_lengthy)
    FlowLayout flowMostlyLengthy;
    @Bind(R.id.text_explosive)
    TextView textExplosive;
    @Bind(R.id.flow_explosive)
    FlowLayout flowExplosive;
    @Bind(R.id.text_mostly_explosive)
    TextView textMostlyExplosive;
    @Bind(R.id.flow_mostly_explosive)
    FlowLayout flowMostlyExplosive;
    @Bind(R.id.text_controlled)
    TextView textControlled;
    @Bind(R.id.flow_controlled)
    FlowLayout flowControlled;
    @Bind(R.id.text_controlled_lengthy)
    TextView textControlledLengthy;
    @Bind(R.id.flow_controlled_lengthy)
    FlowLayout flowControlledLengthy;
    @Bind(R.id.text_controlled_explosive)
    TextView textControlledExplosive;
    @Bind(R.id.flow_controlled_explosive)
    FlowLayout flowControlledExplosive;
    @Bind(R.id.flow_common)
    FlowLayout flowCommon;
    private PlayerInformationData player;
    private String chemistryStyle = "Basic";

    @Bind(R.id.layout_stats_left)
    LinearLayout layoutStatsLeft;
    @Bind(R.id.layout_stats_right)
    LinearLayout layoutStatsRight;
    @Bind(R.id.card_player)
    GenerationsPitchCardView cardPlayer;
    @Bind(R.id.layout_accelerate_groups)
    ViewGroup layoutAccelerateGroup;
    @Bind(R.id.progress_chemistry)
    ProgressBar progressChemistry;
    @Bind(R.id.text_chemistry)
    TextView textChemistry;
    @Bind(R.id.text_top_chemistry_title)
    TextView textTopChemistryTitle;
    @Bind(R.id.layout_top_chemistry)
    ViewGroup layoutTopChemistry;
    @Bind(R.id.text_top_chemistry_1)
    TextView textTopChemistry1;
    @Bind(R.id.text_top_chemistry_2)
    TextView textTopChemistry2;
    @Bind(R.id.text_top_chemistry_3)
    TextView textTopChemistry3;
    @Bind(R.id.text_title)
    TextView textTitle;
    PlayerChemistryPresenter presenter = new PlayerChemistryPresenter();

    private ChemistryStyleView.OnChemistryStyleClickListener styleListener = new ChemistryStyleView.OnChemistryStyleClickListener() {

        private void showPlayerStyle(String style) {
            showPlayerWithLabel(player, style);
        }

        @Override
        public void onStyleClick(final String style) {
            setChemistryStyle(style);
            layoutAccelerateGroup.post(() -> showPlayerStyle(style));
        }
    };

    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View layout = inflater.inflate(R.layout.screen_builder_player_chemistry, container, false);

        ButterKnife.bind(this, layout);
        setTitle();
        updateChemistry();

        presenter.setPlayer(this);
        presenter.loadPlayerChemistry(getPlayerId(), getYearArgument());

        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
    }

    private String formatStyleName(final String name) {
        if (name == null) {
            return "";
        }
        if (name.equals("GK BASIC")) {
            return "GK Basic";
        }
        return ViewUtils3.capitalize(name.toLowerCase());
    }

    @OnClick(R.id.text_title)
    void onTitle() {
        onBack();
    }

    private int getPlayerChemistry() {
        Bundle b = getArguments();
        if (b != null && b.containsKey(PLAYER_CHEM_KEY)) {
            return b.getInt(PLAYER_CHEM_KEY);
        }
        return 0;
    }

    private String getPlayerId() {
        Bundle b = getArguments();
        if (b != null && b.containsKey(PLAYER_ID_KEY)) {
            return b.getString(PLAYER_ID_KEY);
        }
        return null;

    }

    private int getSquadChemistry() {
        Bundle b = getArguments();
        if (b != null && b.containsKey(SQUAD_CHEM_KEY)) {
            return b.getInt(SQUAD_CHEM_KEY);
        }
        return 0;
    }

    private void setTitle() {
        textTitle.setText(FbApplication.getDataController().getStringResource(R.string.builder_player_chemistry));
    }

    public static BuilderPlayerChemistryFragment newInstance(String playerId, String year, int playerChemistry, int squadChemistry) {
        Bundle bundle = new Bundle();
        bundle.putString(PLAYER_ID_KEY, playerId);
        bundle.putString(YEAR_KEY, year);
        bundle.putInt(PLAYER_CHEM_KEY, playerChemistry);
        bundle.putInt(SQUAD_CHEM_KEY, squadChemistry);
        BuilderPlayerChemistryFragment fragment = new BuilderPlayerChemistryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void updateChemistry() {
        textChemistry.setText(String.format(Locale.ENGLISH, "%d/3", getPlayerChemistry()));
        progressChemistry.setProgress(getPlayerChemistry());
    }

    private void bindAccelerate(PlayerInformationData info) {
        AccelerateHelper.bindCardView(imageAccelerate, textAccelerate, PlayerStatsUtil.findCardById(info.getSelectedChemStyleName()), accelerateBitmap, accelerateStyle, info);
    }

    private void setChemistryStyle(String newStyle) {
        chemistryStyle = newStyle;
        AccelerateHelper.updateChemistryStyles(newStyle, flowLengthy);
        AccelerateHelper.updateChemistryStyles(newStyle, flowControlled);
        AccelerateHelper.updateChemistryStyles(newStyle, flowExplosive);
        AccelerateHelper.updateChemistryStyles(newStyle, flowControlledExplosive);
        AccelerateHelper.updateChemistryStyles(newStyle, flowControlledLengthy);
        AccelerateHelper.updateChemistryStyles(newStyle, flowMostlyExplosive);
        AccelerateHelper.updateChemistryStyles(newStyle, flowMostlyLengthy);
        AccelerateHelper.updateChemistryStyles(newStyle, flowCommon);
    }

    private void fillStats(PlayerInformationData info) {
        List<Countable> mainStatsListItems = PlayerStatsUtil.buildStatRows(info);
        layoutStatsLeft.removeAllViews();
        layoutStatsRight.removeAllViews();
        // stat views alternate between the left and right columns
        boolean left = true;
        for (Countable item : mainStatsListItems) {
            if (item instanceof MainStatsListItem) {
                if (left) {
                    MainStatView view = new MainStatView(layoutStatsLeft.getContext());
                    view.setData((MainStatsListItem) item);
                    layoutStatsLeft.addView(view);
                } else {
                    MainStatView view = new MainStatView(layoutStatsRight.getContext());
                    view.setData((MainStatsListItem) item);
                    layoutStatsRight.addView(view);
                }
            } else if (item instanceof RegularStatsListItem) {
                if (left) {
                    RegularStatView view = new RegularStatView(layoutStatsLeft.getContext());
                    view.setData((RegularStatsListItem) item);
                    layoutStatsLeft.addView(view);
                } else {
                    RegularStatView view = new RegularStatView(layoutStatsRight.getContext());
                    view.setData((RegularStatsListItem) item);
                    layoutStatsRight.addView(view);
                }
            } else {
                continue;
            }
            left = !left;
        }
    }

    private String getYearArgument() {
        Bundle b = getArguments();
        if (b != null && b.containsKey(YEAR_KEY)) {
            return b.getString(YEAR_KEY);
        }
        return null;
    }

    @Override
    public void showGroups(List<Countable>[] groups) {
        layoutAccelerate.setVisibility(View.VISIBLE);
        if (groups.length == 4) {
            AccelerateHelper.populateChemistryStyles(groups[0], textLengthy, flowLengthy, chemistryStyle, styleListener);
            AccelerateHelper.populateChemistryStyles(groups[1], textExplosive, flowExplosive, chemistryStyle, styleListener);
            AccelerateHelper.populateChemistryStyles(groups[2], textControlled, flowControlled, chemistryStyle, styleListener);
            if (player != null) {
                setChemistryStyle(player.getSelectedChemStyleName());
            }
        }
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void setLoading(boolean loading) {
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public Integer getCount() {
        return getPlayerChemistry();
    }

    @Override
    public void showFilteredGroups(List<Countable>[] groups) {
        layoutAccelerate.setVisibility(View.VISIBLE);
        if (groups.length == 8) {
            AccelerateHelper.populateChemistryStyles(groups[0], textLengthy, flowLengthy, chemistryStyle, styleListener);
            AccelerateHelper.populateChemistryStyles(groups[1], textMostlyLengthy, flowMostlyLengthy, chemistryStyle, styleListener);
            AccelerateHelper.populateChemistryStyles(groups[2], textExplosive, flowExplosive, chemistryStyle, styleListener);
            AccelerateHelper.populateChemistryStyles(groups[3], textMostlyExplosive, flowMostlyExplosive, chemistryStyle, styleListener);
            AccelerateHelper.populateChemistryStyles(groups[4], textControlled, flowControlled, chemistryStyle, styleListener);
            AccelerateHelper.populateChemistryStyles(groups[5], textControlledLengthy, flowControlledLengthy, chemistryStyle, styleListener);
            AccelerateHelper.populateChemistryStyles(groups[6], textControlledExplosive, flowControlledExplosive, chemistryStyle, styleListener);
            if (player != null) {
                setChemistryStyle(player.getSelectedChemStyleName());
            }
        }
    }

    @Override
    @Generated
    public PlayerChemistryPresenter getTracker() {
        return presenter;
    }

    @Override
    public void showCommonItems(List<Countable> commonItems) {
        layoutAccelerate.setVisibility(View.VISIBLE);
        AccelerateHelper.populateChemistryStyles(commonItems, null, flowCommon, chemistryStyle, styleListener);
        if (player != null) {
            setChemistryStyle(player.getSelectedChemStyleName());
        }
    }

    @Override
    public void updateCommonItems(List<Countable> commonItems) {
        layoutAccelerate.setVisibility(View.VISIBLE);
        AccelerateHelper.populateChemistryStyles(commonItems, null, flowCommon, chemistryStyle, styleListener);
        if (player != null) {
            setChemistryStyle(player.getSelectedChemStyleName());
        }
    }

    public PlayerInformationData applyPlayerData(PlayerInformationData player, String style, int squadChemistry, int playerChemistry) {
        if (player == null) {
            return null;
        }

        HashMap<String, LookupTable> stats = null;
        if (style != null) {
            stats = PlayerStatsUtil.computeStatBoosts(style, squadChemistry, playerChemistry, player.getActiveStatGroups(), player.isGoalkeeper(), player.getYear());

            player.setSelectedChemStyleName(style);
            player.setSelectedSquadChem(squadChemistry);
            player.setSelectedPlayerChem(playerChemistry);
        } else {
            player.setSelectedChemStyleName(null);
            player.setSelectedSquadChem(100);
            player.setSelectedPlayerChem(10);
        }
        player.setStyledStats(stats);
        player.setSelectedChemStyleName(style);

        return player;
    }

    @Override
    public void showPlayer(PlayerInformationData player) {
        if (player.getTopChemUsed() == null || player.getTopChemUsed().isEmpty()) {
            textTopChemistryTitle.setVisibility(View.GONE);
            layoutTopChemistry.setVisibility(View.GONE);
        } else {
            textTopChemistryTitle.setVisibility(View.VISIBLE);
            layoutTopChemistry.setVisibility(View.VISIBLE);
            textTopChemistry1.setText(formatStyleName(player.getTopChemUsed().get(0).getName()) + ": " + player.getTopChemUsed().get(0).getPercentage() + "%");
            if (player.getTopChemUsed().size() > 1) {
                textTopChemistry2.setText(formatStyleName(player.getTopChemUsed().get(1).getName()) + ": " + player.getTopChemUsed().get(1).getPercentage() + "%");
                textTopChemistry2.setVisibility(View.VISIBLE);
            } else {
                textTopChemistry2.setVisibility(View.GONE);
            }
            if (player.getTopChemUsed().size() > 2) {
                textTopChemistry3.setText(formatStyleName(player.getTopChemUsed().get(2).getName()) + ": " + player.getTopChemUsed().get(2).getPercentage() + "%");
                textTopChemistry3.setVisibility(View.VISIBLE);
            } else {
                textTopChemistry3.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public String getTitle() {
        return getPlayerId();
    }

    @Override
    public String getSubtitle() {
        return player != null ? player.getPlayerPosition() : "";
    }

    @Override
    public String getFooter() {
        return chemistryStyle;
    }

    @Override
    public void showPlayerWithLabel(PlayerInformationData player, String style) {
        if (player == null) {
            return;
        }
        this.player = applyPlayerData(player, style, getSquadChemistry(), getPlayerChemistry());
        cardPlayer.setShowAdditionalInfo(true);
        ViewUtils3.bindPlayerCard(cardPlayer, player);
        ViewUtils3.bindPlayerCardDetails(cardPlayer, player, null, ViewUtils3.convertChemStyle(style), null, null, false, false, false, true, false, 975, false);
        bindAccelerate(this.player);
        fillStats(this.player);
    }

    @Override
    public String getYear() {
        return getYearArgument();
    }
}
