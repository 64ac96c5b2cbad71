/*
 * Fills the four row fields of a ConsumablesItemViewHolder from its item view by resource id,
 * failing with the field's name in the error when a view is absent or of the wrong type. unbind
 * nulls the same four fields. The holder's constructor calls ButterKnife.bind, so the fields are
 * set before any data is shown.
 */
package com.renvevan.mvp.consumables;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ConsumablesItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.consumables.ConsumablesItemViewHolder>implements ButterKnife.ViewBinder<T>{
@Override
public void bind(final ButterKnife.Finder finder,final T target,Object source){View view;
view=(View)finder.findRequiredView(source,R.id.consumables_row,"field 'tableRow'");
target.tableRow=finder.castView(view,R.id.consumables_row,"field 'tableRow'");
view=(View)finder.findRequiredView(source,R.id.consumables_row_subtype_textview,"field 'subType'");
target.subType=finder.castView(view,R.id.consumables_row_subtype_textview,"field 'subType'");
view=(View)finder.findRequiredView(source,R.id.consumables_row_lowbin_textview,"field 'lowBin'");
target.lowBin=finder.castView(view,R.id.consumables_row_lowbin_textview,"field 'lowBin'");
view=(View)finder.findRequiredView(source,R.id.consumables_row_update_textview,"field 'updatedOn'");
target.updatedOn=finder.castView(view,R.id.consumables_row_update_textview,"field 'updatedOn'");
}

@Override
public void unbind(T target){
target.tableRow=null;
target.subType=null;
target.lowBin=null;
target.updatedOn=null;
}
}
