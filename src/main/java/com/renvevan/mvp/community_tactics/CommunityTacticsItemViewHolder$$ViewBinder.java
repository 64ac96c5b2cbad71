/*
 * Connects a CommunityTacticsItemViewHolder to the views of one list row and later releases them.
 * bind looks up thirteen views by resource id in source and stores each one into the matching
 * package-private field of target. unbind sets those same thirteen fields back to null. The
 * holder's constructor reaches this binder through ButterKnife.bind(this, itemView), so the fields
 * are filled before the holder's own bind method uses them.
 */
package com.renvevan.mvp.community_tactics;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CommunityTacticsItemViewHolder$$ViewBinder<T extends CommunityTacticsItemViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every view is required: findRequiredView fails when an id is absent from source, and the
     * quoted field name is the text that describes the missing view in that failure. castView then
     * casts the found View to the field's declared type, such as TextView or ImageView.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.textName = finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.squadFormationTextView = finder.castView((View) finder.findRequiredView(source, R.id.squad_in_list_formation, "field 'squadFormationTextView'"), R.id.squad_in_list_formation, "field 'squadFormationTextView'");
        target.textDate = finder.castView((View) finder.findRequiredView(source, R.id.text_date, "field 'textDate'"), R.id.text_date, "field 'textDate'");
        target.textBuildUpStyle = finder.castView((View) finder.findRequiredView(source, R.id.text_build_up_style, "field 'textBuildUpStyle'"), R.id.text_build_up_style, "field 'textBuildUpStyle'");
        target.textDefensiveApproach = finder.castView((View) finder.findRequiredView(source, R.id.text_defensive_approach, "field 'textDefensiveApproach'"), R.id.text_defensive_approach, "field 'textDefensiveApproach'");
        target.textPlatform = finder.castView((View) finder.findRequiredView(source, R.id.text_platform, "field 'textPlatform'"), R.id.text_platform, "field 'textPlatform'");
        target.textUserName = finder.castView((View) finder.findRequiredView(source, R.id.text_user_name, "field 'textUserName'"), R.id.text_user_name, "field 'textUserName'");
        target.imagePlatform = finder.castView((View) finder.findRequiredView(source, R.id.image_platform, "field 'imagePlatform'"), R.id.image_platform, "field 'imagePlatform'");
        target.textEaCode = finder.castView((View) finder.findRequiredView(source, R.id.text_ea_code, "field 'textEaCode'"), R.id.text_ea_code, "field 'textEaCode'");
        target.textLikes = finder.castView((View) finder.findRequiredView(source, R.id.text_likes, "field 'textLikes'"), R.id.text_likes, "field 'textLikes'");
        target.imageCopyCode = finder.castView((View) finder.findRequiredView(source, R.id.image_copy_code, "field 'imageCopyCode'"), R.id.image_copy_code, "field 'imageCopyCode'");
        target.textCodeCopied = finder.castView((View) finder.findRequiredView(source, R.id.text_code_copied, "field 'textCodeCopied'"), R.id.text_code_copied, "field 'textCodeCopied'");
    }

    /**
     * Clearing every field means the holder no longer holds the row's views once unbound. Any
     * holder method that touches a view after this call would hit null.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.textName = null;
        target.squadFormationTextView = null;
        target.textDate = null;
        target.textBuildUpStyle = null;
        target.textDefensiveApproach = null;
        target.textPlatform = null;
        target.textUserName = null;
        target.imagePlatform = null;
        target.textEaCode = null;
        target.textLikes = null;
        target.imageCopyCode = null;
        target.textCodeCopied = null;
    }
}
