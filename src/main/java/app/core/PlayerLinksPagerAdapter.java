/*
 * Pages three player-link list fragments in a ViewPager2, each built once in the constructor from
 * the same player name, position, club, nation and league. createFragment hands back the pre-built
 * instance for a position instead of making a new one, and getItemCount is the array length.
 * refreshFragment asks the fragment at a tab to refresh; clearFragments drops all references.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renvevan.mvp.player_links.list.PlayerLinksListFragment;

public class PlayerLinksPagerAdapter extends FragmentStateAdapter {
    private Fragment[] fragments;
    private String playerName;
    private String playerPosition;
    private String playerClub;
    private String playerNation;
    private String playerLeague;

    public PlayerLinksPagerAdapter(@NonNull Fragment fragment, String playerName, String playerPosition, String playerClub, String playerNation, String playerLeague) {
        super(fragment);
        this.playerName = playerName;
        this.playerPosition = playerPosition;
        this.playerClub = playerClub;
        this.playerNation = playerNation;
        this.playerLeague = playerLeague;
        createFragments();
    }

    // One list fragment per tab, each identified by its list type code.
    private void createFragments() {
        fragments = new Fragment[3];
        fragments[0] = PlayerLinksListFragment.newInstance(168, playerName, playerPosition, playerClub, playerNation, playerLeague);
        fragments[1] = PlayerLinksListFragment.newInstance(685, playerName, playerPosition, playerClub, playerNation, playerLeague);
        fragments[2] = PlayerLinksListFragment.newInstance(521, playerName, playerPosition, playerClub, playerNation, playerLeague);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0, 1 or 2 maps to the fragment at that array index, in the order
        // createFragments filled it.
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }

    public void clearFragments() {
        if (fragments != null) {
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = null;
            }
        }
        fragments = null;
    }

    public void refreshFragment(int selectedTab) {
        // Returns early once clearFragments has run or the tab index is past the end.
        if (fragments == null || fragments.length <= selectedTab) return;
        Fragment fragment = fragments[selectedTab];
        // The instanceof test also skips a null slot.
        if (!(fragment instanceof PlayerLinksListFragment)) return;
        PlayerLinksListFragment playerLinksFragment = (PlayerLinksListFragment) fragment;
        playerLinksFragment.refresh();
    }
}
