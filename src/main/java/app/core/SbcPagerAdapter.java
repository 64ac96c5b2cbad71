/*
 * Supplies two pages, top squads and comments, to a fragment pager, swapping their positions when
 * the layout is right-to-left. Both fragments and their titles are made once in the constructor,
 * and the comments page gets the challenge id from the extras. Page positions live in public
 * static fields that each construction resets, so all instances and any readers share the latest
 * direction.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.common.comments.CommonCommentsFragment;
import com.renvevan.mvp.sbc.top_squads.SbcTopSquadsFragment;

public class SbcPagerAdapter extends BaseFragmentPagerAdapter {
    public static int squadsPosition = 0;
    public static int commentsPosition = 1;

    private SbcTopSquadsFragment squadsFragment;
    private CommonCommentsFragment commentsFragment;
    private String squadsTitle;
    private String commentsTitle;
    private FragmentManager fragmentManager;

    public SbcPagerAdapter(FragmentManager fm, Bundle extras) {
        super(fm);
        this.fragmentManager = fm;

        // Positions are set before any page lookup, so getItem and getPageTitle match the current
        // direction.
        initPositions();

        squadsFragment = SbcTopSquadsFragment.newInstance(extras);
        commentsFragment = CommonCommentsFragment.newInstance(7, getChallengeId(extras), null, 769, RenvevanUrls.getVersion());

        squadsTitle = FbApplication.getDataController().getStringResource(R.string.sbc_squads);
        commentsTitle = FbApplication.getDataController().getStringResource(R.string.sbc_comments);
    }

    private static void initPositions() {
        // The swap happens only when right-to-left is both supported and active; otherwise squads
        // come first.
        if (LocaleUtils.isRtlSupported() && LocaleUtils.isRtl()) {
            squadsPosition = 1;
            commentsPosition = 0;
        } else {
            squadsPosition = 0;
            commentsPosition = 1;
        }
    }

    private String getChallengeId(Bundle extras) {
        if (extras == null) {
            return "0";
        } else {
            try {
                // A missing or wrong-typed parcelable makes the cast or getId throw, and any such
                // exception falls back to "0".
                return String.valueOf(((ChallengeData) extras.getParcelable("KEY_ITEM_CHALLENGE")).getId());
            } catch (Exception e) {
                return "0";
            }
        }
    }

    @Override
    public Fragment getItem(final int itemPosition) {
        if (itemPosition == squadsPosition) {
            return squadsFragment;
        } else if (itemPosition == commentsPosition) {
            return commentsFragment;
        }
        // Positions other than the two known ones fall back to the squads page.
        return squadsFragment;
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so which fragment has id 0 follows the layout direction.
        return position;
    }

    /**
     * After this, getItem returns null for every position.
     */
    public void clearFragments() {
        squadsFragment = null;
        commentsFragment = null;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == squadsPosition) {
            return squadsTitle;
        } else if (position == commentsPosition) {
            return commentsTitle;
        }

        return squadsTitle;
    }
}
