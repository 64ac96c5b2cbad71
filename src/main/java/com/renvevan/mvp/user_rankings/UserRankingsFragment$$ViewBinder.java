/*
 * Looks up each view of the user rankings screen by resource id in the given source, casts it to
 * the type of the matching fragment field and stores it in that field. It also attaches the
 * clear-button click handler. bind must run before the fragment touches any of these fields, and
 * unbind later clears them all. Each lookup passes a text naming the field; ButterKnife uses that
 * text in the error it throws when a required view is missing or has the wrong type.
 */
package com.renvevan.mvp.user_rankings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.ui.AuthorView;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed on the fragment class so that bind can write the fragment's package-private view fields
 * directly.
 */
public class UserRankingsFragment$$ViewBinder<T extends UserRankingsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The shared local holds each found view until it is cast. This lets the clear image below
        // reuse the same reference for both the field and the click listener.
        view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = (View) finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'");
        target.textScreenTitle = (TextView) finder.castView(view, R.id.text_screen_title, "field 'textScreenTitle'");
        // Kept as a plain View, so it needs no cast and is assigned straight from the lookup.
        target.viewToolbarSpace = (View) finder.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
        view = (View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = (TabLayout) finder.castView(view, R.id.tabs, "field 'tabs'");
        view = (View) finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = (ViewPager) finder.castView(view, R.id.pager, "field 'pager'");
        view = (View) finder.findRequiredView(source, R.id.layout_my_ranks, "field 'layoutMyRanks'");
        target.layoutMyRanks = (ViewGroup) finder.castView(view, R.id.layout_my_ranks, "field 'layoutMyRanks'");
        view = (View) finder.findRequiredView(source, R.id.author_view_my_ranks, "field 'authorViewMyRanks'");
        target.authorViewMyRanks = (AuthorView) finder.castView(view, R.id.author_view_my_ranks, "field 'authorViewMyRanks'");
        view = (View) finder.findRequiredView(source, R.id.text_my_ranks_name, "field 'textMyRanksName'");
        target.textMyRanksName = (TextView) finder.castView(view, R.id.text_my_ranks_name, "field 'textMyRanksName'");
        view = (View) finder.findRequiredView(source, R.id.layout_my_ranks_badges, "field 'layoutMyRanksBadges'");
        target.layoutMyRanksBadges = (ViewGroup) finder.castView(view, R.id.layout_my_ranks_badges, "field 'layoutMyRanksBadges'");
        view = (View) finder.findRequiredView(source, R.id.image_my_ranks_level, "field 'imageMyRanksLevel'");
        target.imageMyRanksLevel = (ImageView) finder.castView(view, R.id.image_my_ranks_level, "field 'imageMyRanksLevel'");
        view = (View) finder.findRequiredView(source, R.id.layout_my_ranks_xp, "field 'layoutMyRanksXp'");
        target.layoutMyRanksXp = (ViewGroup) finder.castView(view, R.id.layout_my_ranks_xp, "field 'layoutMyRanksXp'");
        view = (View) finder.findRequiredView(source, R.id.layout_my_ranks_streak, "field 'layoutMyRanksStreak'");
        target.layoutMyRanksStreak = (ViewGroup) finder.castView(view, R.id.layout_my_ranks_streak, "field 'layoutMyRanksStreak'");
        view = (View) finder.findRequiredView(source, R.id.layout_my_ranks_karma, "field 'layoutMyRanksKarma'");
        target.layoutMyRanksKarma = (ViewGroup) finder.castView(view, R.id.layout_my_ranks_karma, "field 'layoutMyRanksKarma'");
        view = (View) finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
        target.editSearch = (EditText) finder.castView(view, R.id.edit_search, "field 'editSearch'");
        // The description names both the field and the click method, so the error for a missing
        // view points at both of the things that depend on it.
        view = (View) finder.findRequiredView(source, R.id.image_clear, "field 'imageClear' and method 'onClearPressed'");
        target.imageClear = (ImageView) finder.castView(view, R.id.image_clear, "field 'imageClear'");
        // The debouncing listener ignores extra clicks that arrive in quick succession, so
        // onClearPressed does not run several times for one tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClearPressed();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_boards, "field 'layoutBoards'");
        target.layoutBoards = (ViewGroup) finder.castView(view, R.id.layout_boards, "field 'layoutBoards'");
        view = (View) finder.findRequiredView(source, R.id.layout_search_results, "field 'layoutSearchResults'");
        target.layoutSearchResults = (ViewGroup) finder.castView(view, R.id.layout_search_results, "field 'layoutSearchResults'");
        view = (View) finder.findRequiredView(source, R.id.recycler_search_results, "field 'recyclerSearchResults'");
        target.recyclerSearchResults = (RecyclerView) finder.castView(view, R.id.recycler_search_results, "field 'recyclerSearchResults'");
        view = (View) finder.findRequiredView(source, R.id.text_search_no_results, "field 'textSearchNoResults'");
        target.textSearchNoResults = (TextView) finder.castView(view, R.id.text_search_no_results, "field 'textSearchNoResults'");
    }

    /**
     * Sets every field that bind filled back to null, so the fragment no longer holds views of a
     * layout that is being torn down. The click listener stays on the view itself.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.textScreenTitle = null;
        target.viewToolbarSpace = null;
        target.tabs = null;
        target.pager = null;
        target.layoutMyRanks = null;
        target.authorViewMyRanks = null;
        target.textMyRanksName = null;
        target.layoutMyRanksBadges = null;
        target.imageMyRanksLevel = null;
        target.layoutMyRanksXp = null;
        target.layoutMyRanksStreak = null;
        target.layoutMyRanksKarma = null;
        target.editSearch = null;
        target.imageClear = null;
        target.layoutBoards = null;
        target.layoutSearchResults = null;
        target.recyclerSearchResults = null;
        target.textSearchNoResults = null;
    }
}
