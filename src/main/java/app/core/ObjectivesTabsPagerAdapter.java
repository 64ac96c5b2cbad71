package app.core;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.renvevan.mvp.objectives.season_objectives.ObjectivesFragment;

import java.util.List;

/**
 * One tab per objectives category, titled with the category's name and listing its objectives.
 */
public class ObjectivesTabsPagerAdapter extends FragmentStatePagerAdapter {

    private final AppBarLayout appBarLayout;
    private final List<ObjectivesCategory> groupList;
    private final ObjectivesFragment[] pages;

    public ObjectivesTabsPagerAdapter(FragmentManager fragmentManager, AppBarLayout appBarLayout, List<ObjectivesCategory> groupList) {
        super(fragmentManager);
        this.appBarLayout = appBarLayout;
        this.groupList = groupList;
        this.pages = new ObjectivesFragment[groupList.size()];
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (pages[position] == null) {
            pages[position] = ObjectivesFragment.newInstance(102, groupList.get(position).getItems());
        }
        return pages[position];
    }

    @Override
    public int getCount() {
        return groupList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        ObjectivesCategory category = groupList.get(position);
        return category.getHeader() != null ? category.getHeader().getName() : "";
    }

    /**
     * Pages dropped by clearPages are built again on the next notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * The category of a tab; null outside the tabs.
     */
    public ObjectivesCategory getCategory(int position) {
        if (position < 0 || position >= groupList.size()) {
            return null;
        }
        return groupList.get(position);
    }

    /**
     * Makes the tab's list scroll to its objective at position once loaded.
     */
    public void selectItem(int tab, int position) {
        if (tab < 0 || tab >= pages.length) {
            return;
        }
        ((ObjectivesFragment) getItem(tab)).setType(position);
    }

    /**
     * A newly shown tab starts with the header expanded.
     */
    public void onPageSelected(int position) {
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true);
        }
    }

    public void clearPages() {
        for (int i = 0; i < pages.length; i++) {
            pages[i] = null;
        }
    }
}
