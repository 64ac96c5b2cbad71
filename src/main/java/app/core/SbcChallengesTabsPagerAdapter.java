package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.common.comments.CommonCommentsFragment;
import com.renvevan.mvp.sbc.challenges.SbcChallengesFragment;

/**
 * The two tabs of an SBC set: its challenges and its comments. The comments open at the given
 * thread when one is passed.
 */
public class SbcChallengesTabsPagerAdapter extends BaseFragmentPagerAdapter {

    private SbcChallengesFragment challengesFragment;
    private CommonCommentsFragment commentsFragment;
    private final String challengesTitle;
    private final String commentsTitle;

    public SbcChallengesTabsPagerAdapter(FragmentManager fm, Bundle extras, String threadId) {
        super(fm);
        SbcSetResponse set = extras == null ? null : extras.getParcelable("KEY_ITEM_SET");
        int screenType = extras == null ? 883 : extras.getInt("SbcChallengesTabsFragment.screen.type", 883);
        challengesFragment = SbcChallengesFragment.newInstance(screenType, set);
        // Set comments are keyed by the set id (type 6, the SBC link type).
        commentsFragment = CommonCommentsFragment.newInstance(6, set == null ? "0" : set.getId(), threadId, 769, RenvevanUrls.getVersion());
        challengesTitle = FbApplication.getDataController().getStringResource(R.string.sbc_solutions_title);
        commentsTitle = FbApplication.getDataController().getStringResource(R.string.sbc_comments);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 1 ? commentsFragment : challengesFragment;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 1 ? commentsTitle : challengesTitle;
    }

    /**
     * Drops the tab fragments; the adapter is not used after this.
     */
    public void release() {
        challengesFragment = null;
        commentsFragment = null;
    }
}
