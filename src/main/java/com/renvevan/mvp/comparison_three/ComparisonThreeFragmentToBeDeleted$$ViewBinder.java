/*
 * Connects a ComparisonThreeFragmentToBeDeleted to the views of an inflated layout. bind looks up
 * each required id under source, casts it to the type of the matching target field and stores it
 * there. For the chem and delete buttons it also installs click listeners that call the target's
 * handler methods. unbind later clears the same fields so the target stops holding view
 * references. bind needs the layout to exist already, and because the listeners capture target,
 * they call into it for as long as the views live.
 */
package com.renvevan.mvp.comparison_three;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * T is bounded to the fragment type so bind can assign its package-visible fields and call its
 * handlers without casts.
 */
public class ComparisonThreeFragmentToBeDeleted$$ViewBinder<T extends ComparisonThreeFragmentToBeDeleted> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One view variable is reused for every lookup; each result is stored in a field before
        // the next lookup overwrites it.
        View view;
        // findRequiredView throws when the id is absent under source, so one missing view stops
        // binding and leaves only the earlier fields set; the quoted text names the field in that
        // error.
        view = finder.findRequiredView(source, R.id.card_player1, "field 'playerCard1'");
        // castView converts the view to the field's declared type, here CommonPitchCardView, and
        // fails with the same description if the view has another type.
        target.playerCard1 = finder.castView(view, R.id.card_player1, "field 'playerCard1'");
        view = finder.findRequiredView(source, R.id.card_player2, "field 'playerCard2'");
        target.playerCard2 = finder.castView(view, R.id.card_player2, "field 'playerCard2'");
        view = finder.findRequiredView(source, R.id.card_player3, "field 'playerCard3'");
        target.playerCard3 = finder.castView(view, R.id.card_player3, "field 'playerCard3'");
        view = finder.findRequiredView(source, R.id.card_player3_pressed, "field 'playerCard3Pressed'");
        target.playerCard3Pressed = finder.castView(view, R.id.card_player3_pressed, "field 'playerCard3Pressed'");
        view = finder.findRequiredView(source, R.id.card_player2_pressed, "field 'playerCard2Pressed'");
        target.playerCard2Pressed = finder.castView(view, R.id.card_player2_pressed, "field 'playerCard2Pressed'");
        view = finder.findRequiredView(source, R.id.card_chem_1, "field 'cardChem1' and method 'onChem1'");
        // The chem and delete buttons are declared as plain View fields, so they are stored
        // without a cast.
        target.cardChem1 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap calls onChem1 once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onChem1();
            }
        });
        view = finder.findRequiredView(source, R.id.card_chem_2, "field 'cardChem2' and method 'onChem2'");
        target.cardChem2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onChem2();
            }
        });
        // Delete buttons are bound only for cards two and three; card one gets a chem button but
        // no delete handler.
        view = finder.findRequiredView(source, R.id.card_delete_2, "field 'cardDelete2' and method 'onDeletePlayer2'");
        target.cardDelete2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDeletePlayer2();
            }
        });
        view = finder.findRequiredView(source, R.id.card_chem_3, "field 'cardChem3' and method 'onChem3'");
        target.cardChem3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onChem3();
            }
        });
        view = finder.findRequiredView(source, R.id.card_delete_3, "field 'cardDelete3' and method 'onDeletePlayer3'");
        target.cardDelete3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDeletePlayer3();
            }
        });
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
        view = finder.findRequiredView(source, R.id.layout_names, "field 'layoutNames'");
        target.layoutNames = finder.castView(view, R.id.layout_names, "field 'layoutNames'");
        view = finder.findRequiredView(source, R.id.text_name_1, "field 'textName1'");
        target.textName1 = finder.castView(view, R.id.text_name_1, "field 'textName1'");
        view = finder.findRequiredView(source, R.id.text_name_2, "field 'textName2'");
        target.textName2 = finder.castView(view, R.id.text_name_2, "field 'textName2'");
        view = finder.findRequiredView(source, R.id.text_name_3, "field 'textName3'");
        target.textName3 = finder.castView(view, R.id.text_name_3, "field 'textName3'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.layout_ads, "field 'layoutAds'");
        target.layoutAds = finder.castView(view, R.id.layout_ads, "field 'layoutAds'");
        view = finder.findRequiredView(source, R.id.layout_ad_addapptr, "field 'layoutAdAddaptr'");
        target.layoutAdAddaptr = finder.castView(view, R.id.layout_ad_addapptr, "field 'layoutAdAddaptr'");
        // The id and the field name differ here; the description carries the field name, which is
        // what a missing-view error reports.
        view = finder.findRequiredView(source, R.id.layout_ad_admob, "field 'layoutListAdAdmob'");
        target.layoutListAdAdmob = finder.castView(view, R.id.layout_ad_admob, "field 'layoutListAdAdmob'");
    }

    /**
     * unbind clears every field that bind assigned but leaves the click listeners on the views,
     * and those still reference target until the views are released.
     */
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
