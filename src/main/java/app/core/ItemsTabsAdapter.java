package app.core;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renvevan.mvp.items.tabs.consumables.ConsumablesFragment;
import com.renvevan.mvp.items.tabs.manager_prices.ManagerPricesFragment;

/**
 * The items tabs: chem styles (consumables of type 865) and managers, for the given year.
 */
public class ItemsTabsAdapter extends FragmentStateAdapter {

    private ConsumablesFragment chemStylesFragment;
    private ManagerPricesFragment managersFragment;
    private int currentTab = 0;

    public ItemsTabsAdapter(@NonNull Fragment fragment, String year) {
        super(fragment);
        chemStylesFragment = ConsumablesFragment.newInstance(865, year);
        managersFragment = ManagerPricesFragment.newInstance(year);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return position == 1 ? managersFragment : chemStylesFragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    public void setCurrentTab(int position) {
        currentTab = position;
    }

    /**
     * The tab at position becomes current: the managers tab is told whether it is shown, and the
     * shown tab's ad rows are refreshed.
     */
    public void refreshTab(int position) {
        currentTab = position;
        if (managersFragment != null) {
            managersFragment.setResumed(position == 1);
        }
        if (position == 0 && chemStylesFragment != null) {
            chemStylesFragment.refreshItems();
        } else if (position == 1 && managersFragment != null) {
            managersFragment.enableAdItems();
        }
    }

    public void clear() {
        chemStylesFragment = null;
        managersFragment = null;
    }
}
