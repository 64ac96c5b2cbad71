/*
 * Builds the import hub's pager pages and supplies their count and titles from the titles array it
 * is given. The fragment at each position is fixed by the switch in getItem, while the count and
 * the titles come only from that array. The array must therefore list its titles in the same order
 * as the switch, or tabs get the wrong labels.
 */
package core;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvevan.mvp.import_home.analyzed_sbc.ImportAnalyzedSbcFragment;
import com.renvevan.mvp.import_home.consumables.ImportConsumablesFragment;
import com.renvevan.mvp.import_home.history.ImportHistoryFragment;
import com.renvevan.mvp.import_home.performance.ImportPerformanceFragment;
import com.renvevan.mvp.import_home.profit.ImportProfitFragment;
import com.renvevan.mvp.import_home.squad.ImportSquadFragment;
import com.renvevan.mvp.import_home.top.ImportTopFragment;
import com.renvevan.mvp.import_home.top_games.ImportTopGamesFragment;
import com.renvevan.mvp.import_home.tradepile.ImportTradepileFragment;
import com.renvevan.mvp.import_home.trading.ImportTradingFragment;

import app.core.BaseFragmentPagerAdapter;

/**
 * The import hub's pages, one per title: history, squad, top scorers, top assisters, top games,
 * performance, trading, tradepile, profit, consumables and the analysed SBCs.
 */
public class ImportHomePagerAdapter extends BaseFragmentPagerAdapter {

    /**
     * Both values are handed to the same top page as its type argument, so that one fragment class
     * serves two tabs.
     */
    private static final int TOP_GOALS = 3;
    private static final int TOP_ASSISTS = 258;

    private final String[] titles;

    public ImportHomePagerAdapter(FragmentManager fragmentManager, String[] titles) {
        super(fragmentManager);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Each call creates a new fragment. Any position from 10 upward falls to the default, so
        // extra titles beyond eleven all show the analysed SBC page.
        switch (position) {
            case 0:
                return new ImportHistoryFragment();
            case 1:
                return new ImportSquadFragment();
            case 2:
                return topFragment(TOP_GOALS);
            case 3:
                return topFragment(TOP_ASSISTS);
            case 4:
                return new ImportTopGamesFragment();
            case 5:
                return new ImportPerformanceFragment();
            case 6:
                return new ImportTradingFragment();
            case 7:
                return new ImportTradepileFragment();
            case 8:
                return new ImportProfitFragment();
            case 9:
                return new ImportConsumablesFragment();
            default:
                return new ImportAnalyzedSbcFragment();
        }
    }

    /**
     * The type goes into the arguments bundle under IMPORT_TOP_PARAM_TYPE, where the top page can
     * read it back after it is recreated.
     */
    private Fragment topFragment(int type) {
        ImportTopFragment fragment = new ImportTopFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("IMPORT_TOP_PARAM_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With fewer titles than switch cases, the last pages are never reached.
     */
    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
