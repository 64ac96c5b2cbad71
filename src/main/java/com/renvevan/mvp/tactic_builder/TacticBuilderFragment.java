package com.renvevan.mvp.tactic_builder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.model.not_obfuscated.SquadType;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.tactic_builder.ui.TacticGrid;

import java.lang.reflect.Type;

import lombok.Generated;

import app.core.AppServices;
import app.core.RenvevanUrls;
import app.core.BaseFragment;
import app.core.ChemistryHelper;
import app.core.ConfirmDialogParams;
import app.core.DateUtils;
import app.core.DialogEventHandler;
import app.core.Logger;
import app.core.PositionTacticUtils;
import app.core.ScreenContract;
import app.core.ScreenEvent;
import app.core.SquadSaveOptions;
import app.core.TrackCommonEvent;
import app.core.ViewUtils3;
import com.google.gson.reflect.TypeToken;
import app.core.JsonMapper;
import com.google.gson.JsonSyntaxException;

public class TacticBuilderFragment extends BaseFragment implements ScreenContract {

    private static final String ARG_TACTIC_SQUAD = "TacticBuilderFragment.tactic.squad.key";
    private static final String ARG_TACTIC_MY_SQUAD = "TacticBuilderFragment.my.squad.key";
    private static final String ARG_TACTIC_DATA = "TacticBuilderFragment.tactic.data.key";
    private static final String ARG_TACTIC_YEAR = "TacticBuilderFragment.year.key";

    private static String serializeSquad(Squad squad) {
        return new JsonMapper().toJson(squad, new TypeToken<Squad>() {
        }.getType());
    }

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.builder_pitch_view)
    ConstraintLayout pitchView;
    @Bind(R.id.text_selected_formation)
    TextView textSelectedFormation;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.layout_formation)
    ViewGroup layoutFormation;
    @Bind(R.id.text_save_tactic)
    TextView textSaveTactic;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.image_formation)
    ImageView imageFormation;
    @Bind(R.id.layout_squad_options)
    ViewGroup layoutSquadOptions;
    @Bind(R.id.text_squad_options)
    TextView textSquadOptions;
    @Bind(R.id.image_add_players_bg)
    ImageView imageAddPlayersBg;
    @Bind(R.id.text_build_up_style)
    TextView textBuildUpStyle;
    @Bind(R.id.text_def_approach)
    TextView textDefApproach;
    @Bind(R.id.text_line_height)
    TextView textLineHeight;
    @Bind(R.id.tactic_grid)
    TacticGrid tacticGrid;
    @Bind(R.id.layout_add_players)
    ViewGroup layoutAddPLayers;
    @Bind(R.id.text_created)
    TextView textCreated;
    @Bind(R.id.text_platform)
    TextView textPlatform;
    @Bind(R.id.image_platform)
    ImageView imagePlatform;
    @Bind(R.id.layout_additional_info)
    ViewGroup layoutAdditionalInfo;
    @Bind(R.id.text_likes_count)
    TextView textLikesCount;
    @Bind(R.id.text_dislikes_count)
    TextView textDislikesCount;
    @Bind(R.id.image_my_tactics)
    ImageView imageMyTactics;
    @Bind(R.id.layout_tactics_list)
    ViewGroup layoutTacticsList;

    private String title;
    private int buildUpStyle = 72;
    private int defApproach = 583;
    private int lineHeight = 50;
    private String squadId = null;
    private boolean hasSquad = false;
    private boolean squadChanged = false;
    private boolean editMode = false;
    private String formationName = null;
    private boolean exiting = false;

    private TacticBuilderPresenter presenter = new TacticBuilderPresenter();

    private Handler handler = new Handler(Looper.getMainLooper());
    private int lastLayoutHeight = 0;
    private Runnable layoutRunnable;

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    public static TacticBuilderFragment newInstance(Squad squad, SquadSaveOptions tacticData, boolean mySquad, String year) {
        Bundle args = new Bundle();
        if (squad != null) {
            args.putString(ARG_TACTIC_SQUAD, serializeSquad(squad));
        }
        if (tacticData != null) args.putString(ARG_TACTIC_DATA, PositionTacticUtils.toJson(tacticData));
        args.putBoolean(ARG_TACTIC_MY_SQUAD, mySquad);
        args.putString(ARG_TACTIC_YEAR, year);
        TacticBuilderFragment fragment = new TacticBuilderFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getTitle2()));
        editMode = getTacticData() == null || readSquadArgument() != null || isMySquad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.screen_tactics_builder, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        loadBackgrounds();
        presenter.attachFragment(this);
        presenter.showTacticsIntroDialog();
        setupTactic();
        setupFormationClick();
        presenter.setTacticData(getTacticData());
        refreshTacticInfo();
        setupLayoutListener();
    }

    private void refreshTacticInfo() {
        if (editMode) {
            layoutAdditionalInfo.setVisibility(View.GONE);
            textSaveTactic.setText(FbApplication.getDataController().getString(R.string.tactics_save));
            imageFormation.setVisibility(View.VISIBLE);
            return;
        }

        layoutAdditionalInfo.setVisibility(View.VISIBLE);
        textSaveTactic.setText(FbApplication.getDataController().getString(R.string.tactics_copy));
        imageFormation.setVisibility(View.GONE);
        SquadSaveOptions options = getTacticData();
        if (options.getTitle() != null) textTitle.setText(options.getTitle());

        String created = options.getCreatedAt();
        String date = created != null ? DateUtils.formatDate("dd.MM.yyyy", created.replace("T", " ").replace("Z", "")) : created;
        textCreated.setText(String.format(FbApplication.getDataController().getString(R.string.drawer_my_tactics_created), date));

        textLikesCount.setText(ViewUtils3.formatCount(options.getLikes()));
        textDislikesCount.setText(ViewUtils3.formatCount(options.getDislikes()));

        String platform = options.getPlatform();
        String platformTitle = PositionTacticUtils.platformLabel(options.getPlatform());
        if (platformTitle.equals(FbApplication.getDataController().getString(R.string.community_tactics_n_a))) {
            platformTitle = String.format(FbApplication.getDataController().getString(R.string.community_tactics_filter_platform_representative), platformTitle);
        }
        textPlatform.setText(platformTitle);
        int platformIconId = PositionTacticUtils.platformIconRes(platform);

        if (platformIconId != -1) {
            imagePlatform.setVisibility(View.VISIBLE);
            imagePlatform.setImageDrawable(FbApplication.getDataController().getDrawable(platformIconId));
        } else imagePlatform.setVisibility(View.INVISIBLE);

    }

    private void updateAddPlayersVisibility() {
        if (hasSquad) {
            layoutAddPLayers.setVisibility(View.VISIBLE);
        } else {
            layoutAddPLayers.setVisibility(View.GONE);
        }
    }

    public void setTacticStyle(int styleId, int defApproachId, int lineHeight) {
        buildUpStyle = styleId;
        defApproach = defApproachId;
        this.lineHeight = lineHeight;
        textBuildUpStyle.setText(PositionTacticUtils.styleLabelForId(styleId));
        textDefApproach.setText(PositionTacticUtils.defenseLabelForId(defApproachId));
        textLineHeight.setText(String.valueOf(lineHeight));
    }

    public void setTacticTitle(String title) {
        if (textTitle != null && title != null) textTitle.setText(title);
    }

    public void copyTacticForEdit(SquadSaveOptions options) {
        if (options == null) return;
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putString(ARG_TACTIC_DATA, PositionTacticUtils.toJson(options));
        if (options.getFormation() != null) {
            presenter.saveFormation(ChemistryHelper.insertHyphens(options.getFormation()));
            handler.postDelayed(() -> applyTacticDeferred(options), 300);
        } else {
            applyTacticData(options);
        }
    }

    private void clearTacticData() {
        SquadSaveOptions options = getTacticData();
        if (options == null) return;
        options.setId(null);
        copyTacticForEdit(options);
    }

    private void sendFormationToPresenter() {
        presenter.saveFormation(formationName);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        layoutRunnable = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Logger.log("tactic -> Tactic onDestroy");
        super.onDestroy();
        presenter.unregisterScreen();
        releaseViews();
    }

    @OnClick(R.id.image_back)
    void onBack() {
        exitScreen();
    }

    @Override
    public boolean onBackPressed() {
        if (exiting) return false;
        exitScreen();
        return true;
    }

    @OnClick(R.id.layout_build_up_style)
    void onBuildUpStyle() {
        if (editMode) presenter.showTacticSetupDialog(buildUpStyle, defApproach, lineHeight);
        else onSquadOptions();
    }

    @OnClick(R.id.layout_def_approach)
    void onDefApproach() {
        if (editMode) presenter.showTacticSetupDialog(buildUpStyle, defApproach, lineHeight);
        else onSquadOptions();
    }

    @OnClick(R.id.layout_line_height)
    void onLineHeight() {
        if (editMode) presenter.showTacticSetupDialog(buildUpStyle, defApproach, lineHeight);
        else onSquadOptions();
    }

    @OnClick(R.id.layout_squad_options)
    void onSquadOptions() {
        presenter.loadSharedTactic(formationName, buildUpStyle, defApproach, lineHeight, hasSquad, getYear(), squadId);
    }

    @OnClick(R.id.text_add_players)
    void onAddPlayers() {
        if (hasSquad) {
            exitScreen();
        }
    }

    private void exitScreen() {
        exiting = true;
        if (!hasSquad || !squadChanged) {
            if (GlobalActivity.getInstance() != null) GlobalActivity.getInstance().navigateUp();
            return;
        }

        ConfirmDialogParams params = new ConfirmDialogParams(
                FbApplication.getDataController().getString(R.string.tactics_update_title),
                null,
                FbApplication.getDataController().getString(R.string.common_yes_24),
                FbApplication.getDataController().getString(R.string.common_no_24),
                true,
                true,
                new DialogEventHandler.MessageCallback() {
                    @Override
                    public void onFirstButton() {
                        if (GlobalActivity.getInstance() != null) GlobalActivity.getInstance().navigateUp();
                    }

                    @Override
                    public void onSecondButton() {
                        exiting = false;
                    }

                    @Override
                    public void onThirdButton() {
                        Squad squad = readSquadArgument();
                        String id = squad != null ? squad.getId() : null;
                        presenter.handBackSquad(id);
                        if (GlobalActivity.getInstance() != null) GlobalActivity.getInstance().navigateUp();
                    }

                    @Override
                    public void onCancel() {
                        exiting = false;
                    }
                });
        AppServices.register(params);
    }

    @OnClick({R.id.layout_likes})
    void onLayoutLikes() {
    }

    @OnClick({R.id.layout_dislikes})
    void onLayoutDislikes() {
    }

    @Override
    public String getPageName() {
        if (title == null) title = FbApplication.getDataController().getString(R.string.tactics_title);
        return title;
    }

    public View getPitchView() {
        return pitchView;
    }

    public void releaseViews() {
        if (pitchView != null) {
            pitchView.setOnDragListener(null);
            pitchView.removeAllViews();
        }
        if (textSelectedFormation != null) textSelectedFormation.setOnClickListener(null);
        if (layoutFormation != null) layoutFormation.setOnClickListener(null);
    }

    public int getBuildUpStyle() {
        return buildUpStyle;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    @Generated
    @Override
    public TacticBuilderPresenter getTracker() {
        return presenter;
    }

    private Squad createNewSquad() {
        Squad squad = new Squad(FbApplication.getDataController().getFormation("433"));
        squad.setNew(true);
        squad.setType(SquadType.TACTIC_BUILDER);
        return squad;
    }

    private Squad getOrCreateSquad() {
        Squad squad = readSquadArgument();
        hasSquad = squad != null;
        if (squad == null) {
            squad = createNewSquad();
            squad.setTactics(getTacticData());
        }
        return squad;
    }

    private Squad readSquadArgument() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_TACTIC_SQUAD)) {
            JsonMapper mapper = new JsonMapper();
            Type type = new TypeToken<Squad>() {
            }.getType();
            try {
                return mapper.fromJson(args.getString(ARG_TACTIC_SQUAD), type);
            } catch (JsonSyntaxException e) {
                return null;
            }
        }

        return null;
    }

    private void loadBackgrounds() {
        imageBg.setImageBitmap(FbApplication.getDataController().getBitmap("bg_stadium"));
        imageAddPlayersBg.setImageBitmap(FbApplication.getDataController().getBitmap("bg_squad_view"));
        setupMyTacticsButton();
        imageBg.post(this::applyPitchMargins);
    }

    private boolean isMySquad() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_TACTIC_MY_SQUAD)) {
            return args.getBoolean(ARG_TACTIC_MY_SQUAD);
        }

        return false;
    }

    private void applyPitchMargins() {
        int imageHeight = imageBg.getHeight();
        if (imageHeight == 0) return;
        int top = Math.round(0.03F * imageHeight);
        int bottom = Math.round(imageHeight * 0.155F);
        ViewUtils3.setMargins(tacticGrid, null, top, null, bottom);
    }

    private void setupTactic() {
        textTitle.setText(getPageName());
        Squad squad = getOrCreateSquad();
        SquadSaveOptions options = squad.getTacticsData();
        if (options != null && (squad.getFormation() == null || squad.getFormation().getName() == null ||
                (options.getFormation() != null && !squad.getFormation().getName().equalsIgnoreCase(options.getFormation())))) {
            squad.setFormation(FbApplication.getDataController().getFormation(options.getFormation()));
        }
        setFormationName(ChemistryHelper.insertHyphens(squad.getFormation().getName()));
        if (options != null) {
            buildUpStyle = PositionTacticUtils.styleIdFromName(options.getBuildUpStyle());
            lineHeight = options.getLineHeight();
            defApproach = PositionTacticUtils.defenseIdForRating(lineHeight);
        }
        setTacticStyle(buildUpStyle, defApproach, lineHeight);
        pitchView.post(() -> loadSquadTactic(squad, options));
        updateAddPlayersVisibility();
        presenter.enableSquad(squad, hasSquad);
    }

    private void loadSquadTactic(Squad squad, SquadSaveOptions options) {
        presenter.updateSquadTactics(hasSquad, squad, options);
    }

    private void applyTacticData(SquadSaveOptions options) {
        if (options != null) {
            buildUpStyle = PositionTacticUtils.styleIdFromName(options.getBuildUpStyle());
            lineHeight = options.getLineHeight();
            defApproach = PositionTacticUtils.defenseIdForRating(lineHeight);
        }
        setTacticStyle(buildUpStyle, defApproach, lineHeight);
        pitchView.post(() -> showTacticOnPresenter(options));
        updateAddPlayersVisibility();
    }

    private void applyTacticDeferred(SquadSaveOptions options) {
        applyTacticData(options);
    }

    private void showTacticOnPresenter(SquadSaveOptions options) {
        presenter.setTacticData(options);
    }

    public void setupMyTacticsButton() {
        if (FbApplication.getDataController().isLoggedIn()) {
            imageMyTactics.setVisibility(View.VISIBLE);
            imageMyTactics.setOnClickListener(v -> {
                AppServices.register(new TrackCommonEvent("screen_open_My_tactics_from_tactics_builder"));
                FbApplication.getInstance().getDataStore().openMyTactics();
            });
        } else {
            imageMyTactics.setVisibility(View.GONE);
            imageMyTactics.setOnClickListener(null);
        }
    }

    @OnClick(R.id.layout_tactics_list)
    void onTacticsList() {
        presenter.showTacticsList();
    }

    @OnClick(R.id.text_save_tactic)
    void onSave() {
        if (editMode) presenter.showPublishDialog();
        else {
            AppServices.register(new TrackCommonEvent("Tactics_builder_copy_and_edit"));
            clearTacticData();
            editMode = true;
            refreshTacticInfo();
        }

    }

    @OnClick(R.id.layout_additional_info)
    void onAdditionalInfo() {
        onSquadOptions();
    }

    private void setupFormationClick() {
        layoutFormation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editMode) return;
                presenter.showFormationDialog(formationName);
            }
        });
    }

    private void setupLayoutListener() {
        layoutMain.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int newHeight = layoutMain.getHeight();

                if (lastLayoutHeight == 0) {
                    lastLayoutHeight = newHeight;
                    return;
                }

                // Re-send the formation once the height has stopped changing for 200 ms
                if (lastLayoutHeight != newHeight) {
                    if (layoutRunnable != null) {
                        handler.removeCallbacks(layoutRunnable);
                    }

                    layoutRunnable = new Runnable() {
                        @Override
                        public void run() {
                            lastLayoutHeight = newHeight;
                            sendFormationToPresenter();
                        }
                    };

                    handler.postDelayed(layoutRunnable, 200);
                }
            }
        });
    }

    public void setFormationName(String name) {
        formationName = name;
        textSelectedFormation.setText(name);
    }

    public void setEditMode(boolean editMode) {
        if (editMode) {
            AppServices.register(new TrackCommonEvent("Tactics_builder_copy_and_edit"));
        }
        this.editMode = editMode;
        refreshTacticInfo();
    }

    public String getFormationName() {
        return formationName;
    }

    public void updateGrid(String highlightFormation, int lineHeight, String viewFormation, String viewPlaystyle) {
        int[][] grid = PositionTacticUtils.buildTileGridForFocus(highlightFormation, lineHeight, viewFormation, viewPlaystyle, getYear());
        if (grid == null) {
            tacticGrid.setVisibility(View.GONE);
            return;
        }
        tacticGrid.setVisibility(View.VISIBLE);
        tacticGrid.setTiles(grid);
    }

    public void markSquadChanged() {
        squadChanged = true;
    }

    public void restoreTactic(String formationName, int style, int defApproach, int lineHeight, Squad squad, SquadSaveOptions options) {
        if (pitchView == null) return;
        presenter.setSelectedLayout(null);
        resetGrid();
        setFormationName(formationName);
        setTacticStyle(style, defApproach, lineHeight);
        presenter.refreshSquadTactics(hasSquad, squad, options);
    }

    public void resetGrid() {
        tacticGrid.setTiles(PositionTacticUtils.getDefaultGrid());
        tacticGrid.setVisibility(View.GONE);
    }

    public String getTacticId() {
        SquadSaveOptions options = getTacticData();
        if (options == null) return null;
        return options.getId();
    }

    public SquadSaveOptions getTacticData() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_TACTIC_DATA)) {
            JsonMapper mapper = new JsonMapper();
            Type type = new TypeToken<SquadSaveOptions>() {
            }.getType();
            try {
                return mapper.fromJson(args.getString(ARG_TACTIC_DATA), type);
            } catch (JsonSyntaxException e) {
                return null;
            }
        }
        return null;
    }

    public String getTacticOwner() {
        SquadSaveOptions options = getTacticData();
        if (options == null) return null;
        return options.getOwner();
    }

    public String getTacticTitle() {
        SquadSaveOptions options = getTacticData();
        if (options == null) return null;
        return options.getTitle();
    }

    public String getTacticPlatform() {
        SquadSaveOptions options = getTacticData();
        if (options == null) return null;
        return options.getPlatform();
    }

    public boolean isEditing() {
        return editMode;
    }

    public String getYear() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_TACTIC_YEAR)) {
            return args.getString(ARG_TACTIC_YEAR);
        } else {
            return RenvevanUrls.getVersion();
        }

    }

    public boolean hasSquad() {
        return hasSquad;
    }

    public void setTacticsListVisible(boolean isLoading) {
        if (layoutTacticsList == null) return;
        layoutTacticsList.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
