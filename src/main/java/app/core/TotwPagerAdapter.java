/*
 * Supplies three pages for a TOTW squad, with the list at position 0, the squad at 1 and comments
 * at 2, along with their titles. The constructor builds all three fragments up front and loads the
 * titles from string resources. instantiateItem swaps in any squad or list fragment the pager
 * returns instead, so getSquadFragment, refreshList and notifyPageSelected act on the fragment
 * actually shown. After clearFragments, getSquadFragment returns null and refreshList and
 * notifyPageSelected do nothing.
 */
package app.core;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.common.comments.CommonCommentsFragment;
import com.renvevan.mvp.singletotw.SingleTotwFragment;
import com.renvevan.mvp.singletotw.squad.SingleTotwSquadFragment;

/**
 * Pager adapter for the TOTW squad, list and comments pages.
 */
public class TotwPagerAdapter extends PagerAdapter {

    /**
     * The page positions are non-final statics read on every call by getItem, getPageTitle and
     * notifyPageSelected.
     */
    public static int SQUAD_PAGE = 1;
    public static int LIST_PAGE = 0;
    public static int COMMENTS_PAGE = 2;

    private SingleTotwSquadFragment squadFragment;
    private SingleTotwFragment listFragment;
    private CommonCommentsFragment commentsFragment;
    private FragmentManager fragmentManager;
    private String squadTitle;
    private String listTitle;
    private String commentsTitle;

    public TotwPagerAdapter(FragmentManager fragmentManager, TotwSquad squad, String commentsId) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        squadFragment = SingleTotwSquadFragment.newInstance();
        // Logs the new squad fragment's hash and the squad name, or null when there is no squad.
        Logger.log("TOTW squad already added: -> new squad fragment " + squadFragment.hashCode() + " for " + (squad == null ? null : squad.getName()));
        if (squad != null) {
            // Arguments are saved only when a squad is given; otherwise the fragment gets none.
            squadFragment.saveArguments(squad.getName(), squad.getId(), squad.getDetails());
        }
        listFragment = SingleTotwFragment.newInstance(squad);
        if (squad != null) {
            // With a squad, the comments page uses the squad id; without one it gets -1 and an
            // empty id.
            commentsFragment = CommonCommentsFragment.newInstance(4, squad.getId(), commentsId, 769, RenvevanUrls.getVersion());
        } else {
            commentsFragment = CommonCommentsFragment.newInstance(-1, "", null, 769, RenvevanUrls.getVersion());
        }
        squadTitle = FbApplication.getDataController().getString(R.string.totw_squad);
        listTitle = FbApplication.getDataController().getString(R.string.totw_list);
        commentsTitle = FbApplication.getDataController().getString(R.string.totw_comments);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == SQUAD_PAGE) {
            return squadFragment;
        }
        if (position == LIST_PAGE) {
            return listFragment;
        }
        if (position == COMMENTS_PAGE) {
            return commentsFragment;
        }
        // Any position outside the three falls back to the squad fragment.
        return squadFragment;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so each page keeps a stable id.
        return position;
    }

    public void clearFragments() {
        // Needs a non-null squad fragment, so a second call reaches a null reference and throws.
        squadFragment.clear();
        squadFragment = null;
        listFragment = null;
        commentsFragment = null;
    }

    public SingleTotwSquadFragment getSquadFragment() {
        return squadFragment;
    }

    public void refreshList() {
        if (listFragment != null) {
            listFragment.refresh();
        }
    }

    public void notifyPageSelected(int position) {
        // Only the list page gets a visibility call; selecting the other pages does nothing here.
        if (position == LIST_PAGE) {
            if (listFragment != null) {
                listFragment.onVisible();
            }
        }
    }

    @Override
    public int getCount() {
        // Always three pages, one for each position constant.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == SQUAD_PAGE) {
            return squadTitle;
        }
        if (position == LIST_PAGE) {
            return listTitle;
        }
        if (position == COMMENTS_PAGE) {
            return commentsTitle;
        }
        // Unknown positions get the squad title, matching getItem.
        return squadTitle;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super may return a fragment the manager already holds rather than the one built in the
        // constructor.
        Object object = super.instantiateItem(container, position);
        // the pager may hand back an existing fragment instead of ours; keep that one
        if (position == SQUAD_PAGE && (object instanceof SingleTotwSquadFragment) && object != squadFragment) {
            Logger.log("TOTW squad already added: -> pager reuses existing squad fragment " + object.hashCode() + " instead of " + (squadFragment == null ? null : squadFragment.hashCode()));
            squadFragment = (SingleTotwSquadFragment) object;
        }

        // The list page gets the same swap. The comments fragment is never swapped, so
        // commentsFragment may not be the shown instance.
        if (position == LIST_PAGE && (object instanceof SingleTotwFragment) && object != listFragment) {
            Logger.log("TOTW squad already added: -> pager reuses existing list fragment " + object.hashCode() + " instead of " + (listFragment == null ? null : listFragment.hashCode()));
            listFragment = (SingleTotwFragment) object;
        }
        return object;
    }

}
