/*
 * Wires ComparisonThreeFragment to its layout. bind finds each view by id in source, casts it to
 * the field's type and stores it on the fragment, and unbind nulls every one of those twenty-one
 * fields. The three chemistry views and the two delete views are stored as plain Views and also
 * get click listeners that call the fragment's matching handler. A missing id or a view of the
 * wrong type makes findRequiredView or castView fail with an error that includes the quoted
 * description, so the layout must contain every one of these ids with the expected types.
 */
package com.renvevan.mvp.comparison_three;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.mvp.cardview.CommonPitchCardView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class ComparisonThreeFragment$$ViewBinder<T extends ComparisonThreeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The three cards and the two pressed overlays are all cast to CommonPitchCardView, so
        // each of these ids must name that view type in the layout.
        view = finder.findRequiredView(source, R.id.player_card_1, "field 'playerCard1'");
        target.playerCard1 = finder.<CommonPitchCardView>castView(view, R.id.player_card_1, "field 'playerCard1'");
        view = finder.findRequiredView(source, R.id.player_card_2, "field 'playerCard2'");
        target.playerCard2 = finder.<CommonPitchCardView>castView(view, R.id.player_card_2, "field 'playerCard2'");
        view = finder.findRequiredView(source, R.id.player_card_3, "field 'playerCard3'");
        target.playerCard3 = finder.<CommonPitchCardView>castView(view, R.id.player_card_3, "field 'playerCard3'");
        view = finder.findRequiredView(source, R.id.player_card_3_pressed, "field 'playerCard3Pressed'");
        target.playerCard3Pressed = finder.<CommonPitchCardView>castView(view, R.id.player_card_3_pressed, "field 'playerCard3Pressed'");
        view = finder.findRequiredView(source, R.id.player_card_2_pressed, "field 'playerCard2Pressed'");
        target.playerCard2Pressed = finder.<CommonPitchCardView>castView(view, R.id.player_card_2_pressed, "field 'playerCard2Pressed'");
        // The description names both the field and the handler, so an error for a missing view
        // reports both.
        view = finder.findRequiredView(source, R.id.card_chem_1, "field 'cardChem1' and method 'onChem1'");
        target.cardChem1 = view;
        // DebouncingOnClickListener drops further clicks on any view that uses it until the main
        // thread has run once more, so a quick double tap calls onChem1 once. target is final so
        // the listener can reach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChem1();
            }
        });
        view = finder.findRequiredView(source, R.id.card_chem_2, "field 'cardChem2' and method 'onChem2'");
        target.cardChem2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChem2();
            }
        });
        // Only the second and third slots have a delete view; slot 1 has a chemistry view alone.
        view = finder.findRequiredView(source, R.id.card_delete_2, "field 'cardDelete2' and method 'onDeletePlayer2'");
        target.cardDelete2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeletePlayer2();
            }
        });
        view = finder.findRequiredView(source, R.id.card_chem_3, "field 'cardChem3' and method 'onChem3'");
        target.cardChem3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChem3();
            }
        });
        view = finder.findRequiredView(source, R.id.card_delete_3, "field 'cardDelete3' and method 'onDeletePlayer3'");
        target.cardDelete3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeletePlayer3();
            }
        });
        // tabs and viewPager are bound here and set up later by the fragment's setupViewPager.
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.<TabLayout>castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.<ViewPager>castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
        target.appBarLayout = finder.<AppBarLayout>castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
        view = finder.findRequiredView(source, R.id.layout_names, "field 'layoutNames'");
        target.layoutNames = finder.<ViewGroup>castView(view, R.id.layout_names, "field 'layoutNames'");
        view = finder.findRequiredView(source, R.id.text_name_1, "field 'textName1'");
        target.textName1 = finder.<TextView>castView(view, R.id.text_name_1, "field 'textName1'");
        view = finder.findRequiredView(source, R.id.text_name_2, "field 'textName2'");
        target.textName2 = finder.<TextView>castView(view, R.id.text_name_2, "field 'textName2'");
        view = finder.findRequiredView(source, R.id.text_name_3, "field 'textName3'");
        target.textName3 = finder.<TextView>castView(view, R.id.text_name_3, "field 'textName3'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.<ViewGroup>castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.layout_ads, "field 'layoutAds'");
        target.layoutAds = finder.<ViewGroup>castView(view, R.id.layout_ads, "field 'layoutAds'");
        // The field names layoutAdAddaptr and layoutListAdAdmob differ from their ids; the
        // description strings follow the field names, so errors name the fields.
        view = finder.findRequiredView(source, R.id.layout_ad_adaptr, "field 'layoutAdAddaptr'");
        target.layoutAdAddaptr = finder.<ViewGroup>castView(view, R.id.layout_ad_adaptr, "field 'layoutAdAddaptr'");
        // Cast to AdView, so the view under layout_list_ad must be an AdView or a subclass of it.
        view = finder.findRequiredView(source, R.id.layout_list_ad, "field 'layoutListAdAdmob'");
        target.layoutListAdAdmob = finder.<AdView>castView(view, R.id.layout_list_ad, "field 'layoutListAdAdmob'");
    }

    @Override
    public void unbind(T target) {
        target.playerCard1 = null;
        target.playerCard2 = null;
        target.playerCard3 = null;
        target.playerCard3Pressed = null;
        target.playerCard2Pressed = null;
        target.cardChem1 = null;
        target.cardChem2 = null;
        target.cardDelete2 = null;
        target.cardChem3 = null;
        target.cardDelete3 = null;
        target.tabs = null;
        target.viewPager = null;
        target.appBarLayout = null;
        target.layoutNames = null;
        target.textName1 = null;
        target.textName2 = null;
        target.textName3 = null;
        target.layoutMain = null;
        target.layoutAds = null;
        target.layoutAdAddaptr = null;
        target.layoutListAdAdmob = null;
    }
}
