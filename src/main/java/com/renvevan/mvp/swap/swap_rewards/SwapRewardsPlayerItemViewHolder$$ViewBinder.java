/*
 * Wires the swap-rewards player row's views and colours into its view holder. bind looks up each
 * required child of the row by id, casts it to the field's type and stores it, then resolves five
 * colour resources once from the row's context. unbind releases the view references.
 */
package com.renvevan.mvp.swap.swap_rewards;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class SwapRewardsPlayerItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.swap.swap_rewards.SwapRewardsPlayerItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with an error naming the quoted field when the layout lacks the id,
    // so a layout that drops any of these views fails at bind time instead of leaving a null field
    // to be hit later.
    view = finder.findRequiredView(source, R.id.card_player, "field 'cardPlayer'");
    target.cardPlayer = finder.castView(view, R.id.card_player, "field 'cardPlayer'");
    view = finder.findRequiredView(source, R.id.text_cards, "field 'textCards'");
    target.textCards = finder.castView(view, R.id.text_cards, "field 'textCards'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.image_platform, "field 'imagePlatform'");
    target.imagePlatform = finder.castView(view, R.id.image_platform, "field 'imagePlatform'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.colorPlatformPS = res.getColor(R.color.color_ps);
    target.colorPlatformXbox = res.getColor(R.color.color_xbox);
    target.colorPlatformPC = res.getColor(R.color.platform_chooser_color_pc);
    target.colorPlatformStadia = res.getColor(R.color.stadia);
    target.colorWhite = res.getColor(R.color.white);
  }

  @Override
  public void unbind(T target) {
    // Only view fields are cleared; the colour ints keep their resolved values, since they hold no
    // reference to the row.
    target.cardPlayer = null;
    target.textCards = null;
    target.textPrice = null;
    target.imagePlatform = null;
    target.divider = null;
  }
}
