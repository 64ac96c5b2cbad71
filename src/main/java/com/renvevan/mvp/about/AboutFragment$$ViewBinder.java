/*
 * Binds the about screen's views to an AboutFragment: each of seven layout ids is looked up in the
 * source view and cast to the matching field, then the about title string is read from resources.
 * unbind reverses only the view fields and leaves the title in place.
 */
package com.renvevan.mvp.about;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class AboutFragment$$ViewBinder<T extends AboutFragment> implements ButterKnife.ViewBinder<T> {
   @Override
   public void bind(ButterKnife.Finder finder, final T target, Object source) {

     View view;
     // findRequiredView fails with the quoted field name if the id is absent from the inflated
     // layout, and castView does the same if the view does not fit the field's type.
     view = finder.findRequiredView(source, R.id.about_website, "field 'websiteTextView'");
     target.websiteTextView = finder.castView(view, R.id.about_website, "field 'websiteTextView'");
     
     view = finder.findRequiredView(source, R.id.about_privacy_policy, "field 'privacyPolicyTextView'");
     target.privacyPolicyTextView = finder.castView(view, R.id.about_privacy_policy, "field 'privacyPolicyTextView'");
     
     view = finder.findRequiredView(source, R.id.text_version, "field 'textVersion'");
     target.textVersion = finder.castView(view, R.id.text_version, "field 'textVersion'");
     
     view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
     target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
     
     view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
     target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
     
     view = finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'");
     target.textScreenTitle = finder.castView(view, R.id.text_screen_title, "field 'textScreenTitle'");
     
     view = finder.findRequiredView(source, R.id.text_onesignal_id, "field 'textOneSignalId'");
     target.textOneSignalId = finder.castView(view, R.id.text_onesignal_id, "field 'textOneSignalId'");
     
     // The context comes from the same source, so the title is resolved against that context's
     // resources.
     Context context = finder.getContext(source);
     target.title = context.getResources().getString(R.string.drawer_about);
   }

   @Override
   public void unbind(T target) {
     // Nulling the view references stops the fragment from holding its layout after unbinding;
     // title is a plain string and is kept.
     target.websiteTextView = null;
     target.privacyPolicyTextView = null;
     target.textVersion = null;
     target.layoutMain = null;
     target.imageBg = null;
     target.textScreenTitle = null;
     target.textOneSignalId = null;
   }
}
