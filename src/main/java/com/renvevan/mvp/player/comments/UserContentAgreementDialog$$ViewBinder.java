/*
 * Attaches the agreement dialog's layout views to its fields and routes four clickable views to
 * its handler methods, using the ButterKnife library. bind looks up each view by id in source,
 * casts it to the field's type and stores it on target, then installs click listeners that call
 * back into target. unbind clears the same fields. bind must run after the dialog's content view
 * is set, because every lookup is required and the views have to exist by then.
 */
package com.renvevan.mvp.player.comments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * Typed on T so one binder serves the dialog class and any subclass. It can assign the fields
 * directly because they are package-private in the same package.
 */
public class UserContentAgreementDialog$$ViewBinder<T extends UserContentAgreementDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the described field or method when source has no
     * view with that id, so one missing id stops binding at that view and leaves later fields
     * unset. castView converts the found view to the declared field type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is stored or wired before the next
        // lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.checkbox_agree, "field 'checkBoxAgree'");
        target.checkBoxAgree = finder.castView(view, R.id.checkbox_agree, "field 'checkBoxAgree'");
        view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
        target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
        view = finder.findRequiredView(source, R.id.layout_dos_1, "field 'layoutDos1'");
        target.layoutDos1 = finder.castView(view, R.id.layout_dos_1, "field 'layoutDos1'");
        view = finder.findRequiredView(source, R.id.text_dos_1, "field 'textDos1'");
        target.textDos1 = finder.castView(view, R.id.text_dos_1, "field 'textDos1'");
        view = finder.findRequiredView(source, R.id.layout_dos_2, "field 'layoutDos2'");
        target.layoutDos2 = finder.castView(view, R.id.layout_dos_2, "field 'layoutDos2'");
        view = finder.findRequiredView(source, R.id.text_dos_2, "field 'textDos2'");
        target.textDos2 = finder.castView(view, R.id.text_dos_2, "field 'textDos2'");
        view = finder.findRequiredView(source, R.id.layout_dos_3, "field 'layoutDos3'");
        target.layoutDos3 = finder.castView(view, R.id.layout_dos_3, "field 'layoutDos3'");
        view = finder.findRequiredView(source, R.id.text_dos_3, "field 'textDos3'");
        target.textDos3 = finder.castView(view, R.id.text_dos_3, "field 'textDos3'");
        view = finder.findRequiredView(source, R.id.layout_donts_1, "field 'layoutDonts1'");
        target.layoutDonts1 = finder.castView(view, R.id.layout_donts_1, "field 'layoutDonts1'");
        view = finder.findRequiredView(source, R.id.text_donts_1, "field 'textDonts1'");
        target.textDonts1 = finder.castView(view, R.id.text_donts_1, "field 'textDonts1'");
        view = finder.findRequiredView(source, R.id.layout_donts_2, "field 'layoutDonts2'");
        target.layoutDonts2 = finder.castView(view, R.id.layout_donts_2, "field 'layoutDonts2'");
        view = finder.findRequiredView(source, R.id.text_donts_2, "field 'textDonts2'");
        target.textDonts2 = finder.castView(view, R.id.text_donts_2, "field 'textDonts2'");
        view = finder.findRequiredView(source, R.id.layout_donts_3, "field 'layoutDonts3'");
        target.layoutDonts3 = finder.castView(view, R.id.layout_donts_3, "field 'layoutDonts3'");
        view = finder.findRequiredView(source, R.id.text_donts_3, "field 'textDonts3'");
        target.textDonts3 = finder.castView(view, R.id.text_donts_3, "field 'textDonts3'");
        view = finder.findRequiredView(source, R.id.layout_donts_4, "field 'layoutDonts4'");
        target.layoutDonts4 = finder.castView(view, R.id.layout_donts_4, "field 'layoutDonts4'");
        view = finder.findRequiredView(source, R.id.text_donts_4, "field 'textDonts4'");
        target.textDonts4 = finder.castView(view, R.id.text_donts_4, "field 'textDonts4'");
        view = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        // No cast is made here because the field is declared as a plain View.
        target.viewBottom = view;
        view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
        target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
        // The description names both the field and the click method, since this one view serves
        // both.
        view = finder.findRequiredView(source, R.id.text_agree, "field 'textAgree' and method 'onButtonAgree'");
        target.textAgree = finder.castView(view, R.id.text_agree, "field 'textAgree'");
        // The debouncing listener ignores clicks that arrive before the main thread has handled
        // the previous one. A quick double tap therefore does not run onButtonAgree twice and
        // start two hide animations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonAgree();
            }
        });
        // text_terms, text_policy and text_checkbox_agree only get click handlers; target has no
        // field for them.
        view = finder.findRequiredView(source, R.id.text_terms, "method 'onButtonTerms'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonTerms();
            }
        });
        view = finder.findRequiredView(source, R.id.text_policy, "method 'onButtonPolicy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonPolicy();
            }
        });
        view = finder.findRequiredView(source, R.id.text_checkbox_agree, "method 'onCheckBoxText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckBoxText();
            }
        });
    }

    /**
     * Clears only the view fields. The click listeners set in bind stay on their views, and
     * target's context and listener are left as they are.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.checkBoxAgree = null;
        target.layoutPopup = null;
        target.layoutDos1 = null;
        target.textDos1 = null;
        target.layoutDos2 = null;
        target.textDos2 = null;
        target.layoutDos3 = null;
        target.textDos3 = null;
        target.layoutDonts1 = null;
        target.textDonts1 = null;
        target.layoutDonts2 = null;
        target.textDonts2 = null;
        target.layoutDonts3 = null;
        target.textDonts3 = null;
        target.layoutDonts4 = null;
        target.textDonts4 = null;
        target.viewBottom = null;
        target.layoutBottom = null;
        target.textAgree = null;
    }
}
