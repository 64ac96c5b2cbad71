package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * A screen that shows the comments of one linked item (a player, SBC, objective or evolution).
 * When a comment's link points at the item the screen already shows, the screen is closed
 * instead of opening the item again.
 */
public interface LinkedCommentsScreen {

    /** The item this screen's comments belong to; null when it has none. */
    @Nullable
    LinkData getLinkData();

    default LinkData getLink() {
        return getLinkData();
    }

    /** Leaves this screen, as the back button would. */
    default void closeCurrent() {
        if (this instanceof Fragment) {
            FragmentActivity activity = ((Fragment) this).getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        } else if (this instanceof Activity) {
            ((Activity) this).onBackPressed();
        }
    }

    /**
     * The link of a comments page: its comment type (1 player, 6 SBC, 11 season objective,
     * 16 objective group, 14 evolution) and id, with the platform as extra.
     */
    static LinkData createLinkData(int commentsType, String commentsId, String platform) {
        return new LinkData(linkTypeOf(commentsType), commentsId, platform);
    }

    static LinkType linkTypeOf(int commentsType) {
        switch (commentsType) {
            case 1:
                return LinkType.PLAYER;
            case 6:
                return LinkType.SBC;
            case 11:
            case 16:
                return LinkType.OBJECTIVE;
            case 14:
                return LinkType.EVOLUTION;
            default:
                return LinkType.UNKNOWN;
        }
    }

    /**
     * The comments screen a view belongs to: its activity when that is one, otherwise the
     * visible fragment of its activity that is one (searched through child fragments). Null
     * when there is none.
     */
    @Nullable
    static LinkedCommentsScreen getActivity(View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof LinkedCommentsScreen) {
            return (LinkedCommentsScreen) context;
        }
        if (context instanceof FragmentActivity) {
            return findVisible(((FragmentActivity) context).getSupportFragmentManager().getFragments());
        }
        return null;
    }

    @Nullable
    static LinkedCommentsScreen findVisible(List<Fragment> fragments) {
        if (fragments == null) {
            return null;
        }
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment == null || !fragment.isAdded() || !fragment.isVisible()) {
                continue;
            }
            LinkedCommentsScreen child = findVisible(fragment.getChildFragmentManager().getFragments());
            if (child != null) {
                return child;
            }
            if (fragment instanceof LinkedCommentsScreen) {
                return (LinkedCommentsScreen) fragment;
            }
        }
        return null;
    }
}
