/*
 * Wires a ConsumablesFragment to its inflated layout. bind looks up each required view by resource
 * id and casts it into the matching fragment field. It also attaches debounced click listeners
 * that forward taps on the three tab labels to the fragment's tab methods. unbind clears the same
 * ten fields, so the fragment keeps no view references afterwards. bind must run before the
 * fragment reads any of these fields. The description strings only label the field or method in
 * the error raised when a required view is absent or has the wrong type.
 */
package com.renvevan.mvp.consumables;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ConsumablesFragment$$ViewBinder<T extends com.renvevan.mvp.consumables.ConsumablesFragment>implements ButterKnife.ViewBinder<T>{
@Override
public void bind(final ButterKnife.Finder finder,final T target,Object source){View view;
view=(View)finder.findRequiredView(source,R.id.consumables_pull_to_refresh,"field 'swipeRefreshLayout'");
target.swipeRefreshLayout=finder.castView(view,R.id.consumables_pull_to_refresh,"field 'swipeRefreshLayout'");
view=(View)finder.findRequiredView(source,R.id.consumables_name_textview,"field 'mNameTextView'");
target.mNameTextView=finder.castView(view,R.id.consumables_name_textview,"field 'mNameTextView'");
view=(View)finder.findRequiredView(source,R.id.consumables_lowest_bin_tv,"field 'mLowestBinTextView'");
target.mLowestBinTextView=finder.castView(view,R.id.consumables_lowest_bin_tv,"field 'mLowestBinTextView'");
view=(View)finder.findRequiredView(source,R.id.consumables_list,"field 'mConsumablesRecyclerView'");
target.mConsumablesRecyclerView=finder.castView(view,R.id.consumables_list,"field 'mConsumablesRecyclerView'");
// The description names both the field and the click method because this one view serves both; the
// listener below goes on the raw view, not through the cast field.
view=(View)finder.findRequiredView(source,R.id.text_contracts,"field 'textContracts' and method 'contractsTabSelected'");
target.textContracts=finder.castView(view,R.id.text_contracts,"field 'textContracts'");
// The debouncing listener drops a click that arrives while a previous one is still being handled,
// so a quick double tap triggers contractsTabSelected once; target is final so the listener can
// capture it.
view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener(){
@Override
public void doClick(android.view.View v){
target.contractsTabSelected();
}
});
view=(View)finder.findRequiredView(source,R.id.text_position,"field 'textPosition' and method 'positionTabSelected'");
target.textPosition=finder.castView(view,R.id.text_position,"field 'textPosition'");
view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener(){
@Override
public void doClick(android.view.View v){
target.positionTabSelected();
}
});
view=(View)finder.findRequiredView(source,R.id.text_chemistry,"field 'textChemistry' and method 'chemistryTabSelected'");
target.textChemistry=finder.castView(view,R.id.text_chemistry,"field 'textChemistry'");
view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener(){
@Override
public void doClick(android.view.View v){
target.chemistryTabSelected();
}
});
// layoutMain is cast to a ViewGroup, so the layout_main view must be a container for the
// fragment's theme calls on its children.
view=(View)finder.findRequiredView(source,R.id.layout_main,"field 'layoutMain'");
target.layoutMain=finder.castView(view,R.id.layout_main,"field 'layoutMain'");
view=(View)finder.findRequiredView(source,R.id.text_screen_title,"field 'textScreenTitle'");
target.textScreenTitle=finder.castView(view,R.id.text_screen_title,"field 'textScreenTitle'");
view=(View)finder.findRequiredView(source,R.id.app_bar_layout,"field 'appBarLayout'");
target.appBarLayout=finder.castView(view,R.id.app_bar_layout,"field 'appBarLayout'");
}

/**
 * Nulls exactly the fields bind assigned; the click listeners set in bind are not removed here and
 * stay on the views.
 */
@Override
public void unbind(T target){
target.swipeRefreshLayout=null;
target.mNameTextView=null;
target.mLowestBinTextView=null;
target.mConsumablesRecyclerView=null;
target.textContracts=null;
target.textPosition=null;
target.textChemistry=null;
target.layoutMain=null;
target.textScreenTitle=null;
target.appBarLayout=null;
}
}
