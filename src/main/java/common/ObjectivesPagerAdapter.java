package common;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import app.core.ObjectivesCategory;
import app.core.ObjectivesTabsPagerAdapter;

/**
 * The pages of the older objectives screen: one objectives list a category, as on the objectives
 * tabs screen; every tab shows the switches.
 */
public class ObjectivesPagerAdapter extends ObjectivesTabsPagerAdapter {

    public ObjectivesPagerAdapter(FragmentManager fragmentManager, AppBarLayout appBarLayout, List<ObjectivesCategory> tabs) {
        super(fragmentManager, appBarLayout, tabs);
    }

    /** No tab hides the switches. */
    public int getNoSwitchesTabPosition() {
        return -1;
    }

    public void reloadPages() {
        clearPages();
    }

    public void scrollToPosition(int tab, int position) {
        selectItem(tab, position);
    }
}
