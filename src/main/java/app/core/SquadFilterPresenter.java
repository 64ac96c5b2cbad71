/*
 * Drives a division rivals screen: it remembers the chosen division, page and time filter, posts a
 * request event carrying them plus a platform code, and renders the result event into week info,
 * division rows, ranks and rival options. attachView must come first, because it registers on the
 * event bus, stores the view and at once loads division 5, page 1, "current". Both subscribers run
 * on the main thread, and unregisterScreen nulls the view afterwards.
 */
package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class SquadFilterPresenter extends BaseScreen {


    /**
     * Division last requested; it also decides which division row is marked as selected.
     */
    private int selectedId;

    private int pageNumber;

    private String timeFilter;
    private DivisionRivalsView view;

    /**
     * Maps the stored platform name to the code sent with the request; STADIA shares PC, and any
     * name not listed yields null.
     */
    private String toPlatformCode(String platformName){
        switch (platformName) {
            case "STADIA":
            case "PC":
                return "PC";
            case "PS":
                return "PS4";
            case "XB":
                return "XONE";
        }
        return null;
    }

    private void loadDefault(){
        loadData(5,1, "current");
    }

    @Override
    public void unregisterScreen(){
        super.unregisterScreen();
        this.view=null;
    }

    public void loadPage(int page){
        loadData(selectedId, page, timeFilter);
    }

    /**
     * Keeps the division and page but forces the current period; loadPrevious does the same with
     * "previous".
     */
    public void reloadCurrent(){
        loadData(selectedId, pageNumber, "current");
    }

    /**
     * Every reload path ends here, so the three fields always hold the last request's parameters,
     * which loadPage and the division-selected handler reuse.
     */
    public void loadData(int division, int page, String timeFilter){
        this.selectedId = division;
        this.pageNumber = page;
        this.timeFilter = timeFilter;
        EventBusHelper.register(new DivisionRivalsEvent(this.selectedId,pageNumber, timeFilter, toPlatformCode(FbApplication.getDataController().getPlatform())));
        // Needs an attached view; view is null before attachView and after unregisterScreen.
        this.view.showProgress(selectedId);
    }

    public void loadPrevious(){
        loadData(this.selectedId,this.pageNumber,"previous");
    }

    public void attachView(DivisionRivalsView view){
        super.registerEventBus();
        this.view=view;
        loadDefault();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DivisionSelectedEvent event) {
        try {
            // A non-numeric division string is ignored and nothing reloads; e.g. "7" reloads
            // division 7 with the current page and filter.
            int division = Integer.parseInt(event.getDivision());
            loadData(division,pageNumber,timeFilter);
        } catch (NumberFormatException ignore) {
        }
    }

    protected List<Division> toRankItems(List<LeagueSettings> leagueSettings) {
        List<Division> ranks = new ArrayList<>();
        if (leagueSettings != null  && leagueSettings.size()!=0) {
            for (LeagueSettings setting : leagueSettings) {
                // Division "10" is never listed.
                if (setting.getDivision().equalsIgnoreCase("10")) continue;
                // Stays -1 when the division is not numeric, so such a row is selected only when
                // selectedId is also -1.
                int order = -1;
                try {
                    order = Integer.parseInt(setting.getDivision());
                } catch (NumberFormatException ignore) {
                }
                if (order == this.selectedId) {
                    ranks.add(new Division(setting, true));
                } else {
                    ranks.add(new Division(setting, false));
                }
            }
        }
        return ranks;
    }

    protected List<RivalOption> toPositionItems(List<List<core.Reward>> items) {
        List<RivalOption> list = new ArrayList<>();
        if (items != null&&items.size()!=0) {
            for (List<core.Reward> categoryData : items) {
                // Each inner reward list becomes one option built with false; only the final
                // option is then flagged.
                RivalOption item = new RivalOption(categoryData, false);
                list.add(item);
            }
            if (list.size() > 0)
                list.get(list.size() - 1).setLast(true); // mark the last item
        }
        return list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DivisionRivalsResultEvent event) {
        // A missing response or payload shows the no-data state and skips all other rendering.
        if (event.getResponse() == null || event.getResponse().getData() == null) {
            view.showNoData();
            return;
        }
        view.showWeekInfo(event.getResponse().getData().getTitle(), event.getResponse().getData().getSubtitle(), event.getResponse().getData().getDescription());
        view.showDivisions(toRankItems(event.getResponse().getData().getDivisions()));
        view.showRanks(event.getResponse().getData().getRanks(), event.getResponse().getData().getCurrentRank());
        view.showOptions(toPositionItems(event.getResponse().getData().getRivals()));
    }
}
