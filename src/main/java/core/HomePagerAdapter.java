/*
 * Maps each pager position to one of three tab constants set by setTabs, in the given order. For
 * each position it builds the matching tab fragment and title. Unknown constants fall back to the
 * home tab. The current position is stored for callers and is not checked against the tab list.
 */
package core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.home.tabs.cheapest.HomeCheapestTabFragment;
import com.renvevan.mvp.home.tabs.home.HomeHomeTabFragment;
import com.renvevan.mvp.home.tabs.psa.HomePsaTabFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of the older home screen, in the order set: home, PSA and cheapest.
 */
public class HomePagerAdapter extends BasePagerAdapter {

    public static final int TAB_HOME = 0;
    public static final int TAB_PSA = 1;
    public static final int TAB_CHEAPEST = 2;

    /**
     * Owned copy of the tab order; positions index into it.
     */
    private final List<Integer> tabs = new ArrayList<>();
    private int currentPosition;

    public HomePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void setTabs(List<Integer> tabs) {
        // The caller's list is copied, so changing it later has no effect here; null leaves no
        // tabs.
        this.tabs.clear();
        if (tabs != null) {
            this.tabs.addAll(tabs);
        }
        notifyDataSetChanged();
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void clear() {
        // Unlike setTabs this does not notify, so the pager is not told its count dropped to 0.
        tabs.clear();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on every call; TAB_HOME and any unknown value both give the home
        // tab.
        switch (tabs.get(position)) {
            case TAB_PSA:
                return new HomePsaTabFragment();
            case TAB_CHEAPEST:
                return new HomeCheapestTabFragment();
            default:
                return new HomeHomeTabFragment();
        }
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (tabs.get(position)) {
            case TAB_PSA:
                return FbApplication.getInstance().getStringResource(R.string.home_psa_tab_title);
            case TAB_CHEAPEST:
                return FbApplication.getInstance().getStringResource(R.string.home_cheapest_tab_title);
            default:
                return FbApplication.getInstance().getStringResource(R.string.drawer_home);
        }
    }
}
