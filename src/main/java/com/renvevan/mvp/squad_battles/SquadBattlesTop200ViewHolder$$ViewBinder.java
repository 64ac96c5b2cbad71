/*
 * Connects a SquadBattlesTop200ViewHolder to its row. bind looks up and casts five required views
 * by id, and unbind nulls each of them. No click listeners are attached here.
 */
package com.renvevan.mvp.squad_battles;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SquadBattlesTop200ViewHolder$$ViewBinder<T extends SquadBattlesTop200ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T holder, Object source) {
        holder.image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
        holder.textGamerTag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_gamer_tag, "field 'textGamerTag'"), R.id.text_gamer_tag, "field 'textGamerTag'");
        holder.textPoints = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_points, "field 'textPoints'"), R.id.text_points, "field 'textPoints'");
        holder.progressPoints = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.points_progress, "field 'progressPoints'"), R.id.points_progress, "field 'progressPoints'");
        holder.textRank = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_rank, "field 'textRank'"), R.id.text_rank, "field 'textRank'");
    }

    @Override
    public void unbind(T holder) {
        holder.image = null;
        holder.textGamerTag = null;
        holder.textPoints = null;
        holder.progressPoints = null;
        holder.textRank = null;
    }
}
