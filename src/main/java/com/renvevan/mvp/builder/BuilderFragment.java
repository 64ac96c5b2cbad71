package com.renvevan.mvp.builder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.mvp.card_connections.CardConnectionsView;
import com.renvevan.mvp.pitch_subs.PitchSubsPanelView;
import com.renvevan.mvp.squad_header.BaseSquadHeaderView;
import com.renvevan.mvp.squad_header.SquadHeaderPresenter;
import com.renvevan.mvp.squad_price.SquadPriceView;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.BaseScreen;
import app.core.ChallengeData;
import app.core.SbcSetResponse;
import app.core.ScreenEvent;
import app.core.SquadBuilderPresenter;
import app.core.SquadDetailView;
import app.core.SquadSaveOptions;
import app.core.SquadUpdateEvent;
import app.core.ViewUtils3;

/**
 * The squad builder: formation, players on the pitch, bench and reserves, manager, chemistry links,
 * totals and price. The screen type decides the builder's mode (822 the year's builder, 376 an SBC
 * squad with its challenge, 847 the custom builder, 874 a saved squad). A squad handed over is put
 * on the pitch; a squad named only by its id is loaded first.
 */
public class BuilderFragment extends BaseFragment implements SquadDetailView {

    private static final String KEY_TYPE = "BuilderFragment.type";
    private static final String KEY_SQUAD_ID = "BuilderFragment.squad.id";

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.builder_pitch_connections)
    CardConnectionsView cardConnectionsView;
    @Bind(R.id.builder_pitch_view)
    ConstraintLayout pitchView;
    @Bind(R.id.pitch_and_subs_layout)
    RelativeLayout pitchAndSubsRootView;
    @Bind(R.id.squad_header)
    BaseSquadHeaderView squadHeaderView;
    @Bind(R.id.squad_price_layout)
    SquadPriceView squadPriceView;
    @Bind(R.id.layout_bottom)
    ViewGroup layoutBottom;

    private SquadBuilderPresenter presenter;
    private final SquadHeaderPresenter headerPresenter = new SquadHeaderPresenter();
    private PitchSubsPanelView pitchSubsPanelView;
    private Squad handedSquad;
    private SquadSaveOptions tactics;
    private String title;
    private String subtitle;

    public static BuilderFragment newInstance(int type, String squadId, Squad squad) {
        BuilderFragment fragment = new BuilderFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        args.putString(KEY_SQUAD_ID, squadId);
        fragment.setArguments(args);
        fragment.handedSquad = squad;
        return fragment;
    }

    private String getSquadId() {
        Bundle args = getArguments();
        return args != null ? args.getString(KEY_SQUAD_ID) : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SquadBuilderPresenter(getType());
        AppServices.register(new ScreenEvent(getTitle2()));
        // The squad handed over becomes the builder's current squad (sticky), which the pitch,
        // the bench and the presenter all read.
        if (handedSquad != null) {
            tactics = handedSquad.getTactics();
            AppServices.post(new SquadUpdateEvent(handedSquad));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.screen_squad_creation, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        headerPresenter.attachView(squadHeaderView);
        presenter.bindView(this, getType());
        if (handedSquad == null && getSquadId() != null) {
            presenter.loadSquad(getSquadId());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        headerPresenter.detach();
        presenter.unregisterScreen();
        pitchSubsPanelView = null;
    }

    @OnClick(R.id.image_save)
    void onSave() {
        presenter.saveSquad();
    }

    @OnClick(R.id.layout_squad_options)
    void onSquadOptions() {
        presenter.showSquadOptions();
    }

    public boolean onBackPressed() {
        return presenter.handleBackPressed();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public BaseScreen getTracker() {
        return presenter;
    }

    @Override
    public String getTitle2() {
        return getType() == 847 ? "Custom Builder" : "Squad Builder";
    }

    @Override
    public String getPageName() {
        if (subtitle != null) {
            return subtitle;
        }
        if (title == null) {
            title = FbApplication.getDataController().getString(R.string.builder);
        }
        return title;
    }

    @Override
    public CardConnectionsView getCardConnectionsView() {
        return cardConnectionsView;
    }

    /**
     * The squad's overall rating as the header shows it.
     */
    @Override
    public int getCurrentIndex() {
        return squadHeaderView == null ? 0 : ViewUtils3.toInt(squadHeaderView.getTotalRating());
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The squad's name, shown as the screen's title.
     */
    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        showMessage2(subtitle);
    }

    @Override
    public int getType() {
        Bundle args = getArguments();
        return args != null ? args.getInt(KEY_TYPE, 822) : 822;
    }

    @Override
    public ViewGroup getContainerView() {
        return pitchAndSubsRootView;
    }

    /**
     * The squad's chemistry as the header shows it (the part before "/33").
     */
    @Override
    public int getSelectedTab() {
        if (squadHeaderView == null) {
            return 0;
        }
        String chemistry = squadHeaderView.getTotalChemistry();
        return ViewUtils3.toInt(chemistry.contains("/") ? chemistry.split("/")[0] : chemistry);
    }

    @Override
    public String getFormationName() {
        Squad squad = currentSquad();
        return squad != null && squad.getFormation() != null ? squad.getFormation().getName() : null;
    }

    @Override
    public View getPitchView() {
        return pitchView;
    }

    /**
     * The squad's price as the price bar shows it.
     */
    @Override
    public String getClubName() {
        return squadPriceView == null ? null : squadPriceView.getPrice();
    }

    @Override
    public SquadSaveOptions getSquadModel() {
        return tactics;
    }

    /**
     * The formation the formation picker opens on.
     */
    @Override
    public String getSearchText() {
        return getFormationName();
    }

    @Override
    public View getBottomView() {
        return layoutBottom;
    }

    @Override
    public PitchSubsPanelView getPitchSubsPanelView() {
        // Created on first use: it needs the bound pitch-and-subs root.
        if (pitchSubsPanelView == null) {
            pitchSubsPanelView = new PitchSubsPanelView(pitchAndSubsRootView);
        }
        return pitchSubsPanelView;
    }

    /**
     * The tactics now applied to the squad.
     */
    @Override
    public void showSquad(SquadSaveOptions squadSaveOptions) {
        this.tactics = squadSaveOptions;
    }

    @Override
    public BaseSquadHeaderView getSquadHeaderView() {
        return squadHeaderView;
    }

    /**
     * The SBC set an SBC squad belongs to: its name is the screen's title.
     */
    @Override
    public void showCardDetails(SbcSetResponse sbcSetResponse) {
        if (sbcSetResponse != null) {
            setSubtitle(sbcSetResponse.getName());
        }
    }

    /**
     * The SBC challenge an SBC squad solves: its name is the screen's title.
     */
    @Override
    public void showFilter(ChallengeData challengeData) {
        if (challengeData != null) {
            setSubtitle(challengeData.getName());
        }
    }

    @Override
    public void updateSlot(int slot, int type, String text) {
        // The builder's pitch redraws its own slots from the squad.
    }

    @Override
    public void showStats(int rating, int chemistry, String price) {
        if (squadPriceView != null) {
            squadPriceView.setPrice(price);
        }
    }

    private Squad currentSquad() {
        SquadUpdateEvent event = AppServices.getComponent(SquadUpdateEvent.class);
        return event != null ? event.getSquad() : null;
    }
}
