package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

/**
 * Presenter of the player screen with its tabs (PlayerTabsFragment): loads every version of the
 * record once and hands them to the view, which builds one page per tab and passes the versions on
 * to its pages.
 */
public class PageHelper extends BaseScreen {

    private PlayerView view;
    private PlayerService service;
    private String title;

    public void attach(PlayerView view) {
        this.view = view;
        registerScreen();
    }

    /**
     * Loads the record's versions for its year; the shown player is the version whose id is the
     * record id. Nothing is loaded without a record id or a connection.
     */
    public void init(final String recordId, final String year) {
        if (recordId == null || !checkConnectionPanel()) {
            return;
        }
        if (service == null) {
            service = ApiClient3.getApi().create(PlayerService.class);
        }
        final String version = year != null ? year : RenvevanUrls.getVersion();
        showProgress();
        Disposable d = service.getPlayer(RenvevanUrls.playerInfoUrl(version), recordId, FbApplication.getDataController().getPlatformForSquad(version))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<PlayerListResponse>(true, true) {
                    @Override
                    public void onNext(PlayerListResponse response) {
                        if (response.getPlayers() == null || response.getPlayers().isEmpty()) {
                            AppServices.register(new ErrorEvent(R.string.common_error, 268));
                            return;
                        }
                        for (PlayerInformationData player : response.getPlayers()) {
                            if (player.getYear() == null) {
                                player.setYear(version);
                            }
                        }
                        PlayerInformationData player = PlayerStatsUtil.findPlayerRecord(response.getPlayers(), recordId);
                        if (view != null) {
                            view.onPlayerLoaded(new PlayerVersions(response.getPlayers()), player, version.equals(RenvevanUrls.getVersion()));
                        }
                    }
                });
        disposables.add(d);
    }

    /**
     * The title of the tab in front, tracked as the page the user looks at.
     */
    public void setTitle(String title) {
        if (title == null || title.equals(this.title)) {
            return;
        }
        this.title = title;
        AppServices.register(new TrackUserActionEvent("Player", "Player tab selected", title));
    }

    public String getTitle() {
        return title;
    }

    public void release() {
        unregisterScreen();
        view = null;
    }
}
