/*
 * Butter Knife binder that fills a ComparePlayerInfoRowLayout's annotated fields. bind looks up
 * each view by id inside source and casts it to the field's type, then loads colors, drawables and
 * strings from the source's resources; unbind clears the view fields again. The quoted field names
 * appear only in the error raised when a required view is missing or has the wrong type.
 */
package com.renvevan.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
@SuppressWarnings("all")
public class ComparePlayerInfoRowLayout$$ViewBinder<T extends com.renvevan.view.ComparePlayerInfoRowLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // View fields are bound first, in declaration order; findRequiredView throws as soon as an id
    // is absent from source, so no later field is set.
    View view;
    view = finder.findRequiredView(source, R.id.compare_player_info_row_layout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.compare_player_info_row_layout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.compare_player_info_title, "field 'infoTitle'");
    target.infoTitle = finder.castView(view, R.id.compare_player_info_title, "field 'infoTitle'");
    view = finder.findRequiredView(source, R.id.compare_player_info_1, "field 'player1InfoValue'");
    target.player1InfoValue = finder.castView(view, R.id.compare_player_info_1, "field 'player1InfoValue'");
    view = finder.findRequiredView(source, R.id.star_1_image_view, "field 'player1Star'");
    target.player1Star = finder.castView(view, R.id.star_1_image_view, "field 'player1Star'");
    view = finder.findRequiredView(source, R.id.left_img_1_image_view, "field 'player1LeftImg'");
    target.player1LeftImg = finder.castView(view, R.id.left_img_1_image_view, "field 'player1LeftImg'");
    view = finder.findRequiredView(source, R.id.compare_player_info_2, "field 'player2InfoValue'");
    target.player2InfoValue = finder.castView(view, R.id.compare_player_info_2, "field 'player2InfoValue'");
    view = finder.findRequiredView(source, R.id.star_2_image_view, "field 'player2Star'");
    target.player2Star = finder.castView(view, R.id.star_2_image_view, "field 'player2Star'");
    view = finder.findRequiredView(source, R.id.left_img_2_image_view, "field 'player2LeftImg'");
    target.player2LeftImg = finder.castView(view, R.id.left_img_2_image_view, "field 'player2LeftImg'");
    // Resource values are read through the context of source, and the colors and strings are
    // copied into plain fields at bind time.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.colorWhite = res.getColor(R.color.white);
    target.colorDarkRed = res.getColor(R.color.dark_red);
    target.colorDarkGrey = res.getColor(R.color.grey_compare);
    target.colorTransparent = res.getColor(android.R.color.transparent);
    target.transparentDrawable = res.getDrawable(R.drawable.transparent);
    target.darkGreenDrawable = res.getDrawable(R.drawable.dark_green);
    target.lightGreenDrawable = res.getDrawable(R.drawable.light_green);
    target.darkRedDrawable = res.getDrawable(R.drawable.dark_red);
    target.orangeDrawable = res.getDrawable(R.drawable.orange);
    target.yellowDrawable = res.getDrawable(R.drawable.yellow);
    target.stringLow = res.getString(R.string.info_value_low);
    target.stringMed = res.getString(R.string.info_value_med);
    target.stringHigh = res.getString(R.string.info_value_high);
  }

  @Override
  public void unbind(T target) {
    // Only the eight view references are cleared; the colors, drawables and strings loaded in bind
    // stay on the target.
    target.mainLayout = null;
    target.infoTitle = null;
    target.player1InfoValue = null;
    target.player1Star = null;
    target.player1LeftImg = null;
    target.player2InfoValue = null;
    target.player2Star = null;
    target.player2LeftImg = null;
  }
}
