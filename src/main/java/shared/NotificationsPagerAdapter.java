/*
 * Supplies the four alert pages of the notifications screen and their titles. It keeps a reference
 * to each page as the page is instantiated, so the screen can refresh the current page or trigger
 * a page's add action. currentTab, set by the screen, picks the page that refreshCurrent acts on.
 * After release or clear drops the references, the add and refresh calls do nothing until the
 * pages are instantiated again.
 */
package shared;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.notifications.market.NotificationMarketFragment;
import com.renvevan.mvp.notifications.players.NotificationPlayersFragment;
import com.renvevan.mvp.notifications.sbc.NotificationsSbcTabsFragment;
import com.renvevan.mvp.notifications.squads.NotificationSquadsFragment;

import lombok.Getter;
import lombok.Setter;

/**
 * The pages of the notifications screen: player, market, SBC and squad price alerts. The pages
 * are kept while the adapter lives, so the screen's add button reaches the page shown.
 */
public class NotificationsPagerAdapter extends FragmentPagerAdapter {

    public static final int TAB_FIRST = 0;
    public static final int TAB_SECOND = 1;
    public static final int TAB_THIRD = 2;
    public static final int TAB_FOURTH = 3;
    public static final int PAGE_COUNT = 4;
    /**
     * Three, so with four pages every page besides the shown one can stay alive.
     */
    public static final int OFFSCREEN_PAGE_LIMIT = PAGE_COUNT - 1;

    @Getter
    @Setter
    private int currentTab;

    /**
     * Indexed by tab position; an entry is null until that page is instantiated, and again after
     * release.
     */
    private final Fragment[] pages = new Fragment[PAGE_COUNT];

    public NotificationsPagerAdapter(FragmentManager fragmentManager) {
        // Only the shown page is resumed; the other pages are held at most in the started state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case TAB_FIRST:
                return new NotificationPlayersFragment();
            case TAB_SECOND:
                return new NotificationMarketFragment();
            case TAB_THIRD:
                return new NotificationsSbcTabsFragment();
            // Position 3, and any other value, gives the squads page.
            default:
                return new NotificationSquadsFragment();
        }
    }

    /**
     * Pages restored by the fragment manager come through here too, so the kept page is always the
     * one on screen.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // FragmentPagerAdapter returns the fragment the manager already holds for this position
        // when there is one, and calls getItem only otherwise.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        pages[position] = fragment;
        return fragment;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case TAB_FIRST:
                return FbApplication.getInstance().getString(R.string.notifications_players_title);
            case TAB_SECOND:
                return FbApplication.getInstance().getString(R.string.notifications_market_title);
            case TAB_THIRD:
                return FbApplication.getInstance().getString(R.string.notifications_sbc_title);
            default:
                return FbApplication.getInstance().getString(R.string.notifications_squads_title);
        }
    }

    /**
     * Loads the current page's alerts again.
     */
    public void refreshCurrent() {
        // currentTab must be 0 to 3, or the array index fails; the squads page, and any page not
        // yet instantiated, get no refresh.
        Fragment page = pages[currentTab];
        if (page instanceof NotificationPlayersFragment) {
            ((NotificationPlayersFragment) page).refreshItems();
        } else if (page instanceof NotificationMarketFragment) {
            ((NotificationMarketFragment) page).markAllRead();
        } else if (page instanceof NotificationsSbcTabsFragment && page.getView() != null) {
            ((NotificationsSbcTabsFragment) page).refresh();
        }
    }

    /**
     * Forgets the pages when the screen's view goes; the fragment manager keeps or drops them.
     */
    public void release() {
        for (int i = 0; i < PAGE_COUNT; i++) {
            pages[i] = null;
        }
    }

    /**
     * Does exactly what release does.
     */
    public void clear() {
        release();
    }

    public void addFirstTabNotification() {
        // instanceof is false for null, so this does nothing before the page exists or after
        // release.
        if (pages[TAB_FIRST] instanceof NotificationPlayersFragment) {
            ((NotificationPlayersFragment) pages[TAB_FIRST]).openAddPlayer();
        }
    }

    public void addSecondTabNotification() {
        if (pages[TAB_SECOND] instanceof NotificationMarketFragment) {
            ((NotificationMarketFragment) pages[TAB_SECOND]).showAddNotification();
        }
    }

    public void addThirdTabNotification() {
        if (pages[TAB_THIRD] instanceof NotificationsSbcTabsFragment) {
            ((NotificationsSbcTabsFragment) pages[TAB_THIRD]).onAddSbc();
        }
    }
}
