/*
 * Binds the six views of one alternative-player grid cell into SbcAlternativesViewHolder's fields
 * and clears them again on unbind. Each lookup is required, so a layout missing any of these ids
 * fails at bind time rather than later inside the holder.
 */
package com.renvevan.mvp.sbc.alternatives;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class SbcAlternativesViewHolder$$ViewBinder<T extends SbcAlternativesViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The quoted text names the target field in the failure message; castView converts the
		// found view to the field's declared type, RelativeLayout here.
		view = finder.findRequiredView(source, R.id.layout_container, "field 'containerView'");
		target.containerView = finder.castView(view, R.id.layout_container, "field 'containerView'");
		view = finder.findRequiredView(source, R.id.player_view, "field 'playerView'");
		target.playerView = finder.castView(view, R.id.player_view, "field 'playerView'");
		view = finder.findRequiredView(source, R.id.text_position, "field 'textPosition'");
		target.textPosition = finder.castView(view, R.id.text_position, "field 'textPosition'");
		view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
		target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
		view = finder.findRequiredView(source, R.id.image_platform, "field 'imagePlatform'");
		target.imagePlatform = finder.castView(view, R.id.image_platform, "field 'imagePlatform'");
		view = finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'");
		target.layoutPrice = finder.castView(view, R.id.layout_price, "field 'layoutPrice'");
	}

	@Override
	public void unbind(T target) {
		// Nulling each field drops the holder's references to the cell's views; nothing else is
		// detached.
		target.containerView = null;
		target.playerView = null;
		target.textPosition = null;
		target.textPrice = null;
		target.imagePlatform = null;
		target.layoutPrice = null;
	}
}
