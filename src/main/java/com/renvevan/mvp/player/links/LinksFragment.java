/*
 * Lists players under one of three filters, perfect, strong and weak, in a three-column grid that
 * loads further pages as the user scrolls. onCreateView attaches the presenter, reads the squad
 * ids and selects the perfect filter, which clears the list and asks the presenter for page 1. The
 * presenter replies through showPlayers, which appends the entries, clears the loading flag and
 * marks the list complete once a page brings fewer than twelve players. The scroll listener
 * requests the next page for the active filter when the end of the list comes into view.
 */
package com.renvevan.mvp.player.links;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.renvevan.utils.Utils;

import java.util.List;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.PlayerInformationData;
import app.core.ViewUtils3;
import core.PlayerListItem;
import x.EventDispatcher;
import x.LinksDataSource;
import x.LinksPresenter;
import x.LinksView;
import x.PlayerGenerationsAdapter;
import x.SettingsRepository;
import x.SettingsRepositoryFactory;
import app.core.ScreenEvent;
import x.SquadProvider;
import x.ThemeUtils;

public class LinksFragment extends BaseFragment implements LinksView {

    /**
     * The squad ids stay null until loadSquadIds finds a squad, and every request sends whatever
     * values they hold at that moment.
     */
    private String squadId = null;
    private String seasonId;
    private String leagueId;
    private String nationId;
    private String clubId;
    // Filter codes: 439 perfect, 812 strong, 184 weak
    private int filter;

    protected SettingsRepository settings;

    @Bind(R.id.view_player)
    GenerationsPitchCardView playerCard;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.text_no_players)
    TextView textNoPlayers;
    @Bind(R.id.text_perfect)
    TextView textPerfect;
    @Bind(R.id.text_strong)
    TextView textStrong;
    @Bind(R.id.text_weak)
    TextView textWeak;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    private GridLayoutManager layoutManager;

    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_pac_label)
    TextView textPacLabel;
    @Bind(R.id.text_pac_value)
    TextView textPacValue;
    @Bind(R.id.text_sho_label)
    TextView textShoLabel;
    @Bind(R.id.text_sho_value)
    TextView textShoValue;
    @Bind(R.id.text_pas_label)
    TextView textPasLabel;
    @Bind(R.id.text_pas_value)
    TextView textPasValue;
    @Bind(R.id.text_dri_value)
    TextView textDriValue;
    @Bind(R.id.text_dri_label)
    TextView textDriLabel;
    @Bind(R.id.text_def_value)
    TextView textDefValue;
    @Bind(R.id.text_def_label)
    TextView textDefLabel;
    @Bind(R.id.text_phy_value)
    TextView textPhyValue;
    @Bind(R.id.text_phy_label)
    TextView textPhyLabel;

    LinksPresenter presenter = new LinksPresenter();
    private PlayerGenerationsAdapter adapter;

    /**
     * page is the last page requested for the current filter. loading blocks a second request
     * while one is outstanding, and allLoaded stops paging after a short page arrives.
     */
    private int page = 1;
    private boolean allLoaded = false;
    private boolean loading = false;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!loading && !allLoaded) {
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Fires when the last item is on screen, some item is visible and at least twelve
                // items exist. For example, with 12 items and 9 visible from position 3, 9 + 3 >=
                // 12 triggers page 2.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                        && firstVisibleItemPosition >= 0
                        && totalItemCount >= 12) {
                    // page is advanced and loading is set before the request, so later scroll
                    // callbacks during the same fetch fail the check above.
                    page++;
                    loading = true;
                    switch (filter) {
                        case 439:
                            requestPlayers("perfect", page);
                            break;
                        case 812:
                            requestPlayers("strong", page);
                            break;
                        case 184:
                            requestPlayers("weak", page);
                            break;
                    }
                }
            }
        }
    };

    @Override
    public LinksPresenter getPresenter() {
        return presenter;
    }

    private void loadSquadIds(){
        SquadProvider squadProvider = AppServices.getComponent(SquadProvider.class);

        // Both the provider and its squad are checked; if either is missing, the ids keep their
        // previous values.
        if((null != squadProvider) && (null != squadProvider.getSquad())){
            squadId = squadProvider.getSquad().getSquadId();
            seasonId = squadProvider.getSquad().getSeasonId();
            leagueId = squadProvider.getSquad().getLeagueId();
            nationId = squadProvider.getSquad().getNationId();
            clubId = squadProvider.getSquad().getClubId();
        }
    }

    private void requestPlayers(String type, int page){
        // Only a first-page request clears the adapter, so later pages append to the entries
        // already shown.
        if(page == 1) adapter.clear();
        presenter.loadPlayers(squadId, seasonId, leagueId, nationId, page, type, clubId);
    }

    private void setFilter(int filterId){
        // Reselecting the active filter does nothing. filter starts at 0, which matches no code,
        // so the first setFilter(439) from onCreateView goes ahead.
        if(filterId == filter) return;

        filter = filterId;
        // Resetting page and allLoaded makes the new filter start again from page 1 and lets it
        // page again.
        page = 1;
        allLoaded = false;
        // Each case highlights one label and requests page 1 with its type string; for example,
        // 812 selects textStrong and loads strong.
        switch (filterId){
            case 439:
                Utils.setSelectedState(textPerfect, true);
                Utils.setSelectedState(textStrong, false);
                Utils.setSelectedState(textWeak, false);
                requestPlayers("perfect", page);
                break;
            case 812:
                Utils.setSelectedState(textPerfect, false);
                Utils.setSelectedState(textStrong, true);
                Utils.setSelectedState(textWeak, false);
                requestPlayers("strong", page);
                break;
            case 184:
                Utils.setSelectedState(textPerfect, false);
                Utils.setSelectedState(textStrong, false);
                Utils.setSelectedState(textWeak, true);
                requestPlayers("weak", page);
                break;
        }
    }

    @Override
    public void showPlayerCard(PlayerInformationData item) {
        // A null item leaves the card showing whatever it showed before.
        if (item == null) return;
        ViewUtils3.bindPitchCard(playerCard, item);

    }

    @Override
    public String getScreenName() {
        return "Links Players";
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getStringResource(R.string.player_links_title);
    }

    public void applyTheme() {
        ThemeUtils.setBackgroundColor(layoutMain, R.color.bg_main_light, R.color.bg_main_dark);
    }

    @Override
    public boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public void showPlayers(List<PlayerListItem> players) {
        loading = false;

        // A page with fewer than twelve entries counts as the last one, which matches the
        // twelve-item minimum the scroll listener needs before it pages.
        if (players.size() < 12) allLoaded = true;

        adapter.appendEntries(players);
        // The message shows only when the first page of the current filter comes back empty.
        textNoPlayers.setVisibility(page == 1 && players.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventDispatcher.post(new ScreenEvent(getScreenName()));
        settings = SettingsRepositoryFactory.create(GlobalActivity.getCurrent());
        // The adapter is built in onCreate, not per view, so a recreated view shows the same
        // entries. If filter is already 439, the setFilter(439) call in onCreateView then returns
        // early without reloading.
        adapter = new PlayerGenerationsAdapter(new LinksDataSource());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_links_players, container, false);
        ButterKnife.bind(this, view);
        Utils.setImageBackgroundColor(imageBg, R.color.bg_solid_dark_common);
        recycler.setAdapter(adapter);
        layoutManager = new GridLayoutManager(getContext(), 3);
        recycler.setLayoutManager(layoutManager);
        recycler.addOnScrollListener(scrollListener);
        applyTheme();
        // attachView and init run before setFilter, so the presenter is ready for the first
        // loadPlayers call, and loadSquadIds runs first so that call carries the squad ids.
        presenter.attachView(this);
        presenter.init();
        loadSquadIds();
        setFilter(439);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @OnClick(R.id.text_perfect)
    public void onPerfect(){
        setFilter(439);
    }

    @OnClick(R.id.text_strong)
    public void onStrong(){
        setFilter(812);
    }

    @OnClick(R.id.text_weak)
    public void onWeak(){
        setFilter(184);
    }
}
