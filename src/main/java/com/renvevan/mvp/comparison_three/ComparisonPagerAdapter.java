package com.renvevan.mvp.comparison_three;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvevan.mvp.comparison_three.pages.ComparisonThreeTableFragment;

import app.core.PlayerInformationData;

/**
 * The tabs of the three-player comparison, one table a title; every table shows the same three
 * players (an empty slot is null).
 */
public class ComparisonPagerAdapter extends FragmentPagerAdapter {

    private final String[] tabTitles;
    private final ComparisonThreeTableFragment[] pages;
    private PlayerInformationData player1;
    private PlayerInformationData player2;
    private PlayerInformationData player3;

    public ComparisonPagerAdapter(FragmentManager fragmentManager, String[] tabTitles, PlayerInformationData player1,
                                  PlayerInformationData player2, PlayerInformationData player3) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabTitles = tabTitles;
        this.pages = new ComparisonThreeTableFragment[tabTitles.length];
        this.player1 = player1;
        this.player2 = player2;
        this.player3 = player3;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ComparisonThreeTableFragment page = new ComparisonThreeTableFragment();
        page.setTabTitle(tabTitles[position]);
        return page;
    }

    /**
     * Pages restored by the fragment manager come through here too; each gets the current players.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ComparisonThreeTableFragment page = (ComparisonThreeTableFragment) super.instantiateItem(container, position);
        page.setTabTitle(tabTitles[position]);
        page.setItem1(player1);
        page.setItem2(player2);
        page.setItem3(player3);
        pages[position] = page;
        return page;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    /**
     * The tables built so far show the players at once; the others get them when built.
     */
    public void setPlayers(PlayerInformationData player1, PlayerInformationData player2, PlayerInformationData player3) {
        this.player1 = player1;
        this.player2 = player2;
        this.player3 = player3;
        for (ComparisonThreeTableFragment page : pages) {
            if (page != null) {
                page.setItem1(player1);
                page.setItem2(player2);
                page.setItem3(player3);
                page.loadSelectedTab();
            }
        }
    }
}
