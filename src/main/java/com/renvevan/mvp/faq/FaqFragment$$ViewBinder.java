/*
 * Copies the FAQ screen's eight views onto FaqFragment's fields and links the contact text to the
 * fragment's onContact handler. bind resolves each id through the finder, which fails on a missing
 * id and names the quoted description, then casts the view to the field's type. unbind nulls all
 * eight fields, so the fragment holds no views once they are released.
 */
package com.renvevan.mvp.faq;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;

public class FaqFragment$$ViewBinder<T extends FaqFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.imageBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'"), R.id.image_bg, "field 'imageBg'");
        // The contact view is kept in a local because it serves both the field assignment and the
        // click listener. That is why its description names both the field and the method.
        View view = (View) finder.findRequiredView(source, R.id.text_contact, "field 'textContact' and method 'onContact'");
        target.textContact = (TextView) finder.castView(view, R.id.text_contact, "field 'textContact'");
        // The debouncing listener suppresses rapid repeated taps, so a quick double tap does not
        // start onContact twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContact();
            }
        });
        target.layoutProblematicIspQ = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_problematic_isp_q, "field 'layoutProblematicIspQ'"), R.id.layout_problematic_isp_q, "field 'layoutProblematicIspQ'");
        target.layoutProblematicIspA = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_problematic_isp_a, "field 'layoutProblematicIspA'"), R.id.layout_problematic_isp_a, "field 'layoutProblematicIspA'");
        target.textScreenTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'"), R.id.text_screen_title, "field 'textScreenTitle'");
        target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
        target.layoutBcBanner = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_bc_banner, "field 'layoutBcBanner'"), R.id.layout_bc_banner, "field 'layoutBcBanner'");
        // No cast is needed, because this field is declared as a plain View.
        target.viewToolbarSpace = (View) finder.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here. The click listener installed in bind stays
        // on the contact view.
        target.imageBg = null;
        target.textContact = null;
        target.layoutProblematicIspQ = null;
        target.layoutProblematicIspA = null;
        target.textScreenTitle = null;
        target.appBarLayout = null;
        target.layoutBcBanner = null;
        target.viewToolbarSpace = null;
    }
}
