/*
 * Supplies a pager with one page, a new NotificationSbcListFragment, titled from the app's string
 * resources; the position passed in is never consulted.
 */
package common;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.notifications.sbc.NotificationSbcListFragment;

/**
 * The page of the SBC alerts tab: the list of the user's SBC price alerts.
 */
public class SbcTabsPagerAdapter extends FragmentPagerAdapter {

    /**
     * getCount returns this, so the pager only asks for position 0.
     */
    public static final int PAGE_COUNT = 1;

    public SbcTabsPagerAdapter(FragmentManager fragmentManager) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position is already held,
        // so the list is not rebuilt on each swipe.
        return new NotificationSbcListFragment();
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return FbApplication.getInstance().getString(R.string.notifications_sbc_title);
    }
}
