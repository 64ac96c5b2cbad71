/*
 * Wires an AchievementDialog's layout views into its fields and routes taps on the main layout to
 * onLayoutMain. bind must run after the dialog's content view is set, since each lookup searches
 * source for a required view id, and unbind clears the five view fields afterwards.
 */
package com.renvevan.mvp.common.dialogs.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class AchievementDialog$$ViewBinder<T extends AchievementDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is fetched first as a plain View and then cast to the field's declared type; the
    // quoted text names the field in the error raised if the id is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.text_message, "field 'textMessage'");
    target.textMessage = finder.castView(view, R.id.text_message, "field 'textMessage'");
    view = finder.findRequiredView(source, R.id.layout_popup_achievement, "field 'layoutPopup'");
    target.layoutPopup = finder.castView(view, R.id.layout_popup_achievement, "field 'layoutPopup'");
    view = finder.findRequiredView(source, R.id.image_icon, "field 'imageIcon'");
    target.imageIcon = finder.castView(view, R.id.image_icon, "field 'imageIcon'");
    view = finder.findRequiredView(source, R.id.text_action, "field 'textAction'");
    target.textAction = finder.castView(view, R.id.text_action, "field 'textAction'");
    view = finder.findRequiredView(source, R.id.image_action, "field 'imageAction'");
    target.imageAction = finder.castView(view, R.id.image_action, "field 'imageAction'");
    view = finder.findRequiredView(source, R.id.layout_main, "method 'onLayoutMain'");
    // The debouncing listener suppresses rapid repeat taps, which helps keep one burst of taps
    // from starting several dismiss animations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutMain();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textMessage = null;
    target.layoutPopup = null;
    target.imageIcon = null;
    target.textAction = null;
    target.imageAction = null;
  }
}
