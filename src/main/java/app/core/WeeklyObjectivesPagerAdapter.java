/*
 * Pager adapter with two fixed pages: a weekly objectives list and a comments view. Both fragments
 * and both page titles are created once, when the adapter is built, and reused for every request.
 * Any position other than 1 returns the objectives page and its title. Item ids equal positions,
 * so each page keeps a stable id.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.common.comments.CommonCommentsFragment;
import com.renvevan.mvp.weekly_objectives.list.WeeklyObjectivesListFragment;

/**
 * Adapter for the weekly objectives view pager.
 */
public class WeeklyObjectivesPagerAdapter extends PagerAdapter {

    private WeeklyObjectivesListFragment objectivesFragment = new WeeklyObjectivesListFragment();
    private CommonCommentsFragment commentsFragment = new CommonCommentsFragment();

    private String objectivesTitle;
    private String commentsTitle;

    public WeeklyObjectivesPagerAdapter(FragmentManager fm) {
        super(fm);
        Bundle args = new Bundle();
        // The comments fragment receives comment type 11 through its arguments before it is
        // attached.
        args.putInt("key.comments.type", 11);
        commentsFragment.setArguments(args);
        // Titles are looked up once here, so a later change of localized strings does not reach
        // them.
        objectivesTitle = FbApplication.getDataController()
            .getLocalizedString(R.string.weekly_objectives_list_title);
        commentsTitle = FbApplication.getDataController()
            .getLocalizedString(R.string.weekly_objectives_comments_title);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return objectivesFragment;
            case 1:
                return commentsFragment;
            default:
                return objectivesFragment;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // Two pages are reported, which matches the cases handled in getItem and getPageTitle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return objectivesTitle;
            case 1:
                return commentsTitle;
            default:
                return objectivesTitle;
        }
    }
}
