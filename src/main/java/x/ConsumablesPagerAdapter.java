package x;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renvevan.mvp.items.tabs.consumables.ConsumablesFragment;

import java.util.List;

import app.core.BaseFragment;
import app.core.RenvevanUrls;

/**
 * The pages of the two-tab consumables screen: one consumables list a type (360 positions, 865
 * chemistry styles) of the current year, titled as given.
 */
public class ConsumablesPagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> titles;
    private Fragment[] fragments;

    public ConsumablesPagerAdapter(FragmentManager fragmentManager, List<String> titles, List<Integer> types) {
        super(fragmentManager);
        this.titles = titles;
        fragments = new Fragment[types.size()];
        for (int i = 0; i < types.size(); i++) {
            fragments[i] = ConsumablesFragment.newInstance(types.get(i), RenvevanUrls.getVersion());
        }
    }

    @Override
    public Fragment getItem(int i) {
        return fragments[i];
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return titles.get(i);
    }

    /** The pages take the current theme. */
    public void refreshTheme() {
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseFragment && fragment.getView() != null) {
                ((BaseFragment) fragment).applyTheme();
            }
        }
    }

    /** Lets the pages go; the adapter has no pages afterwards. */
    public void release() {
        fragments = null;
        notifyDataSetChanged();
    }
}
