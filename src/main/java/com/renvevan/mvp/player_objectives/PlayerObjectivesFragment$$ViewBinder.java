/*
 * Binds the recycler and main layout views from the inflated layout into a
 * PlayerObjectivesFragment, and clears both fields on unbind.
 */
package com.renvevan.mvp.player_objectives;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerObjectivesFragment$$ViewBinder<T extends PlayerObjectivesFragment> implements ButterKnife.ViewBinder<T>
{
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		// findRequiredView throws when the id is absent from the layout, so a layout missing
		// either view fails at bind time.
		target.recycler = finder.castView((View)finder.findRequiredView(source, R.id.recycler, "field 'recycler'"),R.id.recycler,"field 'recycler'");
		target.layoutMain = finder.castView((View)finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"),R.id.layout_main,"field 'layoutMain'");
	}
	@Override public void unbind(T target)
	{
		target.recycler = null;
		target.layoutMain = null;
	}
}
