package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvevan.mvp.user_rankings.UserRankingsBoardFragment;

import java.util.Locale;

import core.BasePagerAdapter;

/**
 * The leaderboards, one page a board: XP, streak and karma.
 */
public class UserRankingsPagerAdapter extends BasePagerAdapter {

    private static final BoardType[] TYPES = {BoardType.XP, BoardType.STREAK, BoardType.KARMA};

    public UserRankingsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public BoardType getTypeAt(int position) {
        return TYPES[position];
    }

    /** The page of a board; 0 (XP) for a type with no page. */
    public int getPositionForType(BoardType type) {
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i] == type) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        return UserRankingsBoardFragment.newInstance(TYPES[position]);
    }

    @Override
    public int getCount() {
        return TYPES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String name = TYPES[position] == BoardType.XP ? "XP" : TYPES[position].name().toLowerCase(Locale.ENGLISH);
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
