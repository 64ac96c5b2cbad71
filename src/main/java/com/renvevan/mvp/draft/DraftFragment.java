package com.renvevan.mvp.draft;

import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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
import com.renvevan.gateway.response.SbcChallengeResponse;
import com.renvevan.gateway.response.SbcSetResponse;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.card_connections.CardConnectionsView;
import com.renvevan.mvp.cardview.manager.ManagerPitchCardLayout;
import com.renvevan.mvp.pitch_subs.PitchSubsPanelView;
import com.renvevan.mvp.player_options.PlayerOptionsView;
import com.renvevan.mvp.squad_header.BaseSquadHeaderView;
import com.renvevan.mvp.squad_menu.SquadOptionsMenuView;
import com.renvevan.mvp.squad_price.SquadPriceView;
import com.renvevan.utils.Utils;

import lombok.Generated;

import app.core.BaseFragment;
import com.renvevan.EventBus;
import app.core.ScreenEvent;
import x.PlayerGenerationsAdapter;
import common.SquadCreationPresenter;
import common.SquadCreationView;
import x.SquadRecord;

public class DraftFragment extends BaseFragment implements SquadCreationView {

    private SquadCreationPresenter presenter = new SquadCreationPresenter();

    public static String formationPositionsKey =    "DraftFragment.KEY.FORMATION.POSITIONS";

    @Bind(R.id.builder_pitch_view) ConstraintLayout pitchView;
    @Bind(R.id.builder_pitch_connections) CardConnectionsView cardConnectionsView;
    @Bind(R.id.squad_header) BaseSquadHeaderView squadHeaderView;
    @Bind(R.id.squad_price_layout) SquadPriceView squadpriceView;
    @Bind(R.id.squad_creation_subs_button) ViewGroup subsButton;
    @Bind(R.id.pitch_and_subs_layout) RelativeLayout pitchAndSubsRootView;
    @Bind(R.id.player_options_layout) PlayerOptionsView playerOptionsView;
    @Bind(R.id.squad_options_menu) SquadOptionsMenuView squadOptionsMenuView;
    @Bind(R.id.manager_pitch_card_layout) ManagerPitchCardLayout managerPitchCardLayout;
    @Bind(R.id.text_refresh) TextView textRefresh;
    @Bind(R.id.image_refresh) ImageView imageRefresh;
    @Bind(R.id.squad_header_chosen_formation) TextView textFormations;
    @Bind(R.id.image_bg) ImageView imageBg;
    @Bind(R.id.layout_builder_header) ViewGroup layoutBuilderHeader;
    @Bind(R.id.squad_creation_res_scroll_view) HorizontalScrollView resScrollView;
    @Bind(R.id.layout_info_toggle) ViewGroup layoutInfoToggle;
    @Bind(R.id.image_info_toggle_current) AppCompatImageView imageInfoToggleCount;
    @Bind(R.id.layout_chemistry_panel) ViewGroup layoutChemistryPanel;
    @Bind(R.id.recycler_chemistry_panel) RecyclerView recyclerChemistryPanel;
    @Bind(R.id.player_options_chem) ViewGroup layoutChemistry;

    private String title;

    private int infoToggleState = 975;

    private PlayerGenerationsAdapter chemistryAdapter = new PlayerGenerationsAdapter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.screen_squad_creation, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        managerPitchCardLayout.setVisibility(View.VISIBLE);
        presenter.start(this, readFormationPositions());
        setupPitchDragListener();
        setupInfoToggle();
        setupChemistryPanel();
    }

    @Override
    public String getScreenName() {
        return "Draft";
    }

    @Override
    public String getPageName() {
        return getTitle();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Nullable
    @Override
    public String getTitle() {
        if(title == null) {
            String readSquadTitle = readSquadTitle();
            title = readSquadTitle == null ? FbApplication.getResourceHelper().getString(R.string.draft) : readSquadTitle;
        }
        return title;
    }


    private String readFormationPositions() {
        if(getArguments() != null && getArguments().containsKey(formationPositionsKey)) {
            return getArguments().getString(formationPositionsKey);

        }
        return null;
    }


    @Nullable
    @Override
    public String getDescription() {
        return "";
    }

    @Nullable
    @Override
    public BaseSquadHeaderView getSquadHeaderView() {
        return squadHeaderView;
    }

    @Override
    public PitchSubsPanelView getSubsPanel() {
        return new PitchSubsPanelView(pitchAndSubsRootView);
    }

    @Override
    public ViewGroup getSubsButton() {
        return subsButton;
    }

    @Override
    public SquadRecord getSquadCreationItem() {
        return null;
    }

    @Override
    public int getType() {
        return -1;
    }

    @Nullable
    @Override
    public View getPitchView() {
        return pitchView;
    }

    @Nullable
    @Override
    public String getSearchHint() {
        return "";
    }

    @Override
    public void onQueryChanged(String query) {
    }

    @Nullable
    @Override
    public CardConnectionsView getCardConnectionsView() {
        return cardConnectionsView;
    }

    @Override
    public boolean hasSubsPanel() {
        return true;
    }

    @Override
    public void setSquadCreationItem(SquadRecord squadCreationItem) {

    }

    @Override
    public int getTopPadding() {
        return 0;
    }

    @Override
    public int getBottomPadding() {
        return 0;
    }

    @Override
    @Generated
    public SquadCreationPresenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public SquadPriceView getSquadPriceView() {
        return squadpriceView;
    }

    @Override
    public String getSubheader() {
        return "";
    }

    @Override
    public void adjustHeaderWithSearchBar() {
        Utils.setViewHeight(layoutBuilderHeader, FbApplication.getResourceHelper().getDimensionPixelSize(R.dimen.builder_header_with_search_bar_space_height));
    }

    @Override
    public void adjustHeaderWithoutSearchBar() {
        Utils.setViewHeight(layoutBuilderHeader, FbApplication.getResourceHelper().getDimensionPixelSize(R.dimen.builder_header_without_search_bar_space_height));
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onSetResponse(SbcSetResponse response) {

    }

    @Override
    public void onChallengeResponse(SbcChallengeResponse response) {

    }

    @Override
    public void onSlotChanged(int position, int slot, String playerId) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.post(new ScreenEvent(getScreenName()));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void showTitle() {
        GlobalActivity.getInstance().setScreenTitle(getTitle());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
        unbindViews();
    }

    @OnClick(R.id.image_save)
    public void onImageSave() {
        presenter.save();
    }

    @OnClick(R.id.image_refresh)
    public void onImageRefresh() {
        presenter.refresh();
    }

    @OnClick(R.id.text_refresh)
    public void onTextRefresh() {
        presenter.refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_save) {
            onImageSave();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private View.OnDragListener dragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();

            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    return true;
                case DragEvent.ACTION_DRAG_ENTERED:
                    getSubsPanel().closeSubsPanel();
                    return true;
                case DragEvent.ACTION_DRAG_LOCATION:
                    return true;
                case DragEvent.ACTION_DRAG_EXITED:
                    return true;
                default:
                    return false;
            }
        }
    };

    private void unbindViews() {
        dragListener = null;
        if (pitchView != null) {
            pitchView.setOnDragListener(null);
            pitchView.removeAllViews();
        }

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

    private void setupPitchDragListener() {
        pitchView.setOnDragListener(dragListener);
    }

    // Cycles main (975) -> chemistry (120) -> price (200) -> stats (724) -> main
    private int nextInfoPanel(int current) {
        if (current == 975) {
            return 120;
        } else if (current == 120) {
            return 200;
        } else if (current == 200) {
            return 724;
        } else {
            return 975;
        }
    }

    private void setupInfoToggle() {
        if (Utils.isInfoToggleEnabled(FbApplication.getInstance().getGameVersion())) {
            cardConnectionsView.setVisible(false);
            layoutInfoToggle.setVisibility(View.VISIBLE);

            updateInfoToggleIcon();
        }
    }

    // Info panel ids: 120 chemistry, 200 price, 221 additional, 724 stats, 975 main
    private void updateInfoToggleIcon() {
        switch (infoToggleState) {
            case 120:
                imageInfoToggleCount.setImageDrawable(FbApplication.getResourceHelper().getDrawable(R.drawable.ic_info_toggle_chemistry));
                break;
            case 221:
                imageInfoToggleCount.setImageDrawable(FbApplication.getResourceHelper().getDrawable(R.drawable.ic_info_toggle_additional));
                break;
            case 724:
                imageInfoToggleCount.setImageDrawable(FbApplication.getResourceHelper().getDrawable(R.drawable.ic_info_toggle_stats));
                break;
            case 975:
                imageInfoToggleCount.setImageDrawable(FbApplication.getResourceHelper().getDrawable(R.drawable.ic_info_toggle_main));
                break;
            case 200:
                imageInfoToggleCount.setImageDrawable(FbApplication.getResourceHelper().getDrawable(R.drawable.ic_info_toggle_price));
                break;
        }
    }

    @OnClick(R.id.layout_info_toggle)
    void onLayoutInfoToggle() {
        infoToggleState = nextInfoPanel(infoToggleState);
        updateInfoToggleIcon();
        presenter.setInfoToggle(infoToggleState);
    }

    private String readSquadTitle() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("SQUAD_CREATION_TITLE")) {
                return args.getString("SQUAD_CREATION_TITLE");
            }
        }
        return null;
    }

    private void setupChemistryPanel() {
        recyclerChemistryPanel.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
        recyclerChemistryPanel.setAdapter(chemistryAdapter);
    }
}
