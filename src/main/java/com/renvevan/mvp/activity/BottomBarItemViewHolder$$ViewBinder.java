/*
 * Binds a bottom-bar row holder's entry view and main layout from the row view, failing on a
 * missing id or a wrong type; unbind drops both references.
 */
package com.renvevan.mvp.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.ui.BottomBarItemView;

public class BottomBarItemViewHolder$$ViewBinder<T extends BottomBarItemViewHolder> implements ButterKnife.ViewBinder<T> {
   @Override
   public void bind(ButterKnife.Finder finder, final T target, Object source) {

     View view;
     view = finder.findRequiredView(source, R.id.view_bottom_bar, "field 'bottomBarItemView'");
     target.bottomBarItemView = finder.castView(view, R.id.view_bottom_bar, "field 'bottomBarItemView'");
     
     view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
     target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
   }

   /**
    * Clears both references so the holder no longer points at the row's views.
    */
   @Override
   public void unbind(T target) {
     target.bottomBarItemView = null;
     target.layoutMain = null;
   }
}
