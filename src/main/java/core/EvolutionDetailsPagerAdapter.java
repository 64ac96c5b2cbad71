/*
 * Builds three fragment pages and their titles once and hands the same fragment instances to the
 * pager by position. The host screen forwards page events here: onPageSelected scrolls the
 * summary, refreshPage reloads one list page, and showPageContent with notifyPageChanged turn the
 * list pages' ads on for the shown page and off for the others. After release the pages array is
 * null, so getCount reports zero and each page-event method returns at once.
 */
package core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.evolution_details.players.EvolutionPlayersFragment;
import com.renvevan.mvp.evolution_details.preview.EvolutionsPopularFragment;
import com.renvevan.mvp.evolution_details.summary.EvolutionSummaryFragment;

/**
 * The pages of one evolution's details: its summary, the players it suits and its popular
 * players. The pages are built once, in the constructor.
 */
public class EvolutionDetailsPagerAdapter extends BasePagerAdapter {

    /**
     * These positions match the index order of both the pages array and the titles array; for
     * example, PAGE_PLAYERS 1 is the players fragment and its players title.
     */
    public static final int PAGE_SUMMARY = 0;
    public static final int PAGE_PLAYERS = 1;
    public static final int PAGE_POPULAR = 2;

    /**
     * This field is not final because release sets it to null, and every page method checks for
     * that null.
     */
    private Fragment[] pages;
    private final String[] titles;

    public EvolutionDetailsPagerAdapter(FragmentManager fragmentManager, String evolutionId, String evolutionTitle, String year) {
        super(fragmentManager);
        // The order of this array sets each page's position, so the titles array below must keep
        // the same order.
        pages = new Fragment[]{
                EvolutionSummaryFragment.newInstance(evolutionId, year),
                EvolutionPlayersFragment.newInstance(evolutionId, evolutionTitle, year),
                EvolutionsPopularFragment.newInstance(evolutionId, evolutionTitle, year)};
        titles = new String[]{
                FbApplication.getInstance().getStringResource(R.string.evolution_dialog_title),
                FbApplication.getInstance().getStringResource(R.string.players_categories_evolution_players),
                FbApplication.getInstance().getStringResource(R.string.evolution_popular_players)};
    }

    @Override
    public Fragment getItem(int position) {
        return pages[position];
    }

    @Override
    public int getCount() {
        // Reporting zero after release leaves the pager with no pages to ask for.
        return pages == null ? 0 : pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /** The summary page scrolls back to its top when it is shown again. */
    public void onPageSelected(int position) {
        // A fragment has no view before its view is created or after it is destroyed, so the
        // scroll only runs while the summary's view exists.
        if (pages != null && position == PAGE_SUMMARY && pages[position] instanceof EvolutionSummaryFragment
                && ((EvolutionSummaryFragment) pages[position]).getView() != null) {
            ((EvolutionSummaryFragment) pages[position]).scrollToTopDeferred();
        }
    }

    /** The players pages reload their players. */
    public void refreshPage(int position) {
        // Only the upper bound is checked here; callers pass positions from the pager.
        if (pages == null || position >= pages.length) {
            return;
        }
        // Each list page reloads with its own evolution id and year: the players page through its
        // presenter, the popular page through its tracker. A page whose view does not exist is
        // skipped.
        if (pages[position] instanceof EvolutionPlayersFragment && pages[position].getView() != null) {
            EvolutionPlayersFragment page = (EvolutionPlayersFragment) pages[position];
            page.getPresenter().loadPlayers(page.getEvolutionId(), page.getEvolutionYear());
        } else if (pages[position] instanceof EvolutionsPopularFragment && pages[position].getView() != null) {
            EvolutionsPopularFragment page = (EvolutionsPopularFragment) pages[position];
            page.getTracker().reloadPlayers(page.getEvolutionId(), page.getEvolutionYear());
        }
    }

    /** The players lists unlock their list ads once shown. */
    public void showPageContent(int position) {
        if (pages == null || position >= pages.length) {
            return;
        }
        // The summary page matches neither branch, so showing it changes nothing here.
        if (pages[position] instanceof EvolutionPlayersFragment) {
            ((EvolutionPlayersFragment) pages[position]).updateSelection(true);
        } else if (pages[position] instanceof EvolutionsPopularFragment) {
            ((EvolutionsPopularFragment) pages[position]).updateAvailability(true);
        }
    }

    /** The pages not shown lock their list ads again. */
    public void notifyPageChanged(int position) {
        if (pages == null) {
            return;
        }
        // This loop covers every page except the shown one. With position 1, page 2 gets
        // updateAvailability(false), and page 0, the summary, is left untouched.
        for (int i = 0; i < pages.length; i++) {
            if (i == position) {
                continue;
            }
            if (pages[i] instanceof EvolutionPlayersFragment) {
                ((EvolutionPlayersFragment) pages[i]).updateSelection(false);
            } else if (pages[i] instanceof EvolutionsPopularFragment) {
                ((EvolutionsPopularFragment) pages[i]).updateAvailability(false);
            }
        }
    }

    /**
     * Dropping the array releases the fragment references; the titles are kept.
     */
    public void release() {
        pages = null;
    }
}
