/*
 * ViewPager2 adapter over three fragments built once in the constructor: an all-versions page at
 * index 0 and two two-card pages at indexes 1 and 2. createFragment hands back these held
 * instances rather than new ones, so setPlayers, applyFilter and refreshFragment act on the pages
 * the pager shows. releaseFragments drops the array, after which those three methods return
 * without doing anything.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renvevan.mvp.generations.all_versions.GenerationsAllVersionsFragment;
import com.renvevan.mvp.generations.two_cards.GenerationsTwoCardsFragment;

import java.util.List;

public class GenerationsPagerAdapter extends FragmentStateAdapter {

    /**
     * The index order is fixed: 0 is all versions, 1 is the two-card page built with 200, and 2 is
     * the one built with 999. Every other method addresses pages by these indexes.
     */
    private Fragment[] fragments;

    public GenerationsPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
        createFragments();
    }

    private void createFragments() {
        fragments = new Fragment[3];
        GenerationsAllVersionsFragment allVersionsFragment = GenerationsAllVersionsFragment.newInstance(288);
        fragments[0] = allVersionsFragment;

        GenerationsTwoCardsFragment cards999Fragment = GenerationsTwoCardsFragment.newInstance(999);
        fragments[2] = cards999Fragment;

        GenerationsTwoCardsFragment cards200Fragment = GenerationsTwoCardsFragment.newInstance(200);
        fragments[1] = cards200Fragment;
    }

    public void setPlayers(List<CardVersionGroup> versionGroups, int generationId) {
        if (fragments == null) {
            return;
        }

        // Each instanceof check also skips a slot that is null.
        if (fragments[0] instanceof GenerationsAllVersionsFragment) {
            ((GenerationsAllVersionsFragment) fragments[0]).setGenerationId(generationId);
            ((GenerationsAllVersionsFragment) fragments[0]).setVersionGroups(versionGroups);
        }

        if (fragments[2] instanceof GenerationsTwoCardsFragment) {
            ((GenerationsTwoCardsFragment) fragments[2]).updateCards(versionGroups);
        }

        if (fragments[1] instanceof GenerationsTwoCardsFragment) {
            ((GenerationsTwoCardsFragment) fragments[1]).updateCards(versionGroups);
        }
    }

    public void refreshFragment(int position) {
        // A position at or beyond the array length, or any call after release, is ignored.
        if (fragments == null || fragments.length <= position) {
            return;
        }

        Fragment fragment = fragments[position];
        if (fragment instanceof GenerationsAllVersionsFragment) {
            ((GenerationsAllVersionsFragment) fragment).scheduleRefresh();
        } else if (fragment instanceof GenerationsTwoCardsFragment) {
            ((GenerationsTwoCardsFragment) fragment).refreshAds();
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the prebuilt instance, so the same object receives later updates from
        // setPlayers.
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }

    public void releaseFragments() {
        if (fragments != null) {
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = null;
            }
        }
        fragments = null;
    }

    /**
     * Only pages 0 and 1 take the filter, and page 0 takes it as its generation id. Page 2 is left
     * unchanged.
     */
    public void applyFilter(int versionId) {
        if (fragments == null) {
            return;
        }

        if (fragments[0] instanceof GenerationsAllVersionsFragment) {
            ((GenerationsAllVersionsFragment) fragments[0]).setGenerationId(versionId);
        }

        if (fragments[1] instanceof GenerationsTwoCardsFragment) {
            ((GenerationsTwoCardsFragment) fragments[1]).setVersionFilter(versionId);
        }
    }
}
