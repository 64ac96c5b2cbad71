/*
 * Connects a SquadBattlesRewardTiresViewHolder to the views of its row. bind looks up each
 * required id in source through the ButterKnife Finder, casts the view to the field's type and
 * stores it on the holder. It also attaches click listeners to the rewards strip and the see-all
 * text, and both listeners call back into the holder. unbind clears every view field that bind
 * set. The text passed with each id names the field, and the method where there is one, so that a
 * failed lookup or cast can report which binding it came from.
 */
package com.renvevan.mvp.squad_battles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SquadBattlesRewardTiresViewHolder$$ViewBinder<T extends SquadBattlesRewardTiresViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T holder, Object source) {
        // Each lookup is required, so the row layout must contain every one of these ids for
        // binding to complete.
        holder.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        holder.textName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        holder.textMpr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_mpr, "field 'textMpr'"), R.id.text_mpr, "field 'textMpr'");
        holder.textPercent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_percent, "field 'textPercent'"), R.id.text_percent, "field 'textPercent'");
        holder.image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
        holder.imageMainReward = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_main_reward, "field 'imageMainReward'"), R.id.image_main_reward, "field 'imageMainReward'");
        holder.textMainReward = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_main_reward, "field 'textMainReward'"), R.id.text_main_reward, "field 'textMainReward'");
        holder.textRewardPack = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_reward_pack, "field 'textRewardPack'"), R.id.text_reward_pack, "field 'textRewardPack'");
        // The rewards strip is fetched once into view so that the same instance gets both the
        // field cast and a click listener. Its description names the field and onLayoutRewards
        // together.
        View view = (View) finder.findRequiredView(source, R.id.layout_rewards, "field 'layoutRewards' and method 'onLayoutRewards'");
        holder.layoutRewards = (ViewGroup) finder.castView(view, R.id.layout_rewards, "field 'layoutRewards'");
        // DebouncingOnClickListener ignores a click that comes before its re-enable has been
        // posted back. A fast double tap therefore flips the holder's expanded state only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                holder.onLayoutRewards();
            }
        });
        // view is reused for the second clickable view, and the same pattern is wired to
        // onShowAll.
        view = (View) finder.findRequiredView(source, R.id.text_see_all_rewards, "field 'textSeeAllRewards' and method 'onShowAll'");
        holder.textSeeAllRewards = (TextView) finder.castView(view, R.id.text_see_all_rewards, "field 'textSeeAllRewards'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                holder.onShowAll();
            }
        });
        holder.layoutAllrewardsLeft = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_all_rewards_left, "field 'layoutAllrewardsLeft'"), R.id.layout_all_rewards_left, "field 'layoutAllrewardsLeft'");
        holder.layoutAllrewardsRight = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_all_rewards_right, "field 'layoutAllrewardsRight'"), R.id.layout_all_rewards_right, "field 'layoutAllrewardsRight'");
        holder.layoutAllrewards = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_all_rewards, "field 'layoutAllrewards'"), R.id.layout_all_rewards, "field 'layoutAllrewards'");
    }

    @Override
    public void unbind(T holder) {
        holder.layoutMain = null;
        holder.textName = null;
        holder.textMpr = null;
        holder.textPercent = null;
        holder.image = null;
        holder.imageMainReward = null;
        holder.textMainReward = null;
        holder.textRewardPack = null;
        holder.layoutRewards = null;
        holder.textSeeAllRewards = null;
        holder.layoutAllrewardsLeft = null;
        holder.layoutAllrewardsRight = null;
        holder.layoutAllrewards = null;
    }
}
