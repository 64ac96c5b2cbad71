/*
 * Connects each view field of the community hub list row holder to its view in the row layout, and
 * clears those fields again on unbind. ButterKnife.bind in the holder's constructor reaches this
 * binder. bind looks up each view by resource id under the source and casts it to the field's
 * declared type. unbind drops the holder's view references by setting the same fields to null. The
 * holder reads these fields in its own bind, so they must be set first.
 */
package com.renvevan.mvp.community.list;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CommunityHubListViewHolder$$ViewBinder<T extends com.renvevan.mvp.community.list.CommunityHubListViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// One local is reused for every lookup, because each view is stored in its field right
		// after the cast.
		View view;
		view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
		target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
		view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
		target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
		view = finder.findRequiredView(source, R.id.image_main, "field 'imageMain'");
		target.imageMain = finder.castView(view, R.id.image_main, "field 'imageMain'");
		view = finder.findRequiredView(source, R.id.layout_club_leagues, "field 'layoutClubLeagues'");
		target.layoutClubLeagues = finder.castView(view, R.id.layout_club_leagues, "field 'layoutClubLeagues'");
		view = finder.findRequiredView(source, R.id.text_rank, "field 'textRank'");
		target.textRank = finder.castView(view, R.id.text_rank, "field 'textRank'");
		view = finder.findRequiredView(source, R.id.text_trend, "field 'textTrend'");
		target.textTrend = finder.castView(view, R.id.text_trend, "field 'textTrend'");
		view = finder.findRequiredView(source, R.id.image_trend, "field 'imageTrend'");
		target.imageTrend = finder.castView(view, R.id.image_trend, "field 'imageTrend'");
		view = finder.findRequiredView(source, R.id.text_followers, "field 'textFollowers'");
		target.textFollowers = finder.castView(view, R.id.text_followers, "field 'textFollowers'");
		view = finder.findRequiredView(source, R.id.text_players, "field 'textPlayers'");
		target.textPlayers = finder.castView(view, R.id.text_players, "field 'textPlayers'");
		view = finder.findRequiredView(source, R.id.text_special, "field 'textSpecial'");
		target.textSpecial = finder.castView(view, R.id.text_special, "field 'textSpecial'");
		view = finder.findRequiredView(source, R.id.image_special, "field 'imageSpecial'");
		target.imageSpecial = finder.castView(view, R.id.image_special, "field 'imageSpecial'");
		view = finder.findRequiredView(source, R.id.text_latest_activity, "field 'textLatestActivity'");
		target.textLatestActivity = finder.castView(view, R.id.text_latest_activity, "field 'textLatestActivity'");
		view = finder.findRequiredView(source, R.id.text_posts, "field 'textPosts'");
		target.textPosts = finder.castView(view, R.id.text_posts, "field 'textPosts'");
		view = finder.findRequiredView(source, R.id.text_follow, "field 'textFollow'");
		target.textFollow = finder.castView(view, R.id.text_follow, "field 'textFollow'");
		// The layout must supply a GenerationsPitchCardView here, since the field has that exact
		// type.
		view = finder.findRequiredView(source, R.id.player_card, "field 'playerCard'");
		target.playerCard = finder.castView(view, R.id.player_card, "field 'playerCard'");
		view = finder.findRequiredView(source, R.id.text_player_title, "field 'textPlayerTitle'");
		target.textPlayerTitle = finder.castView(view, R.id.text_player_title, "field 'textPlayerTitle'");
		view = finder.findRequiredView(source, R.id.text_player, "field 'textPlayer'");
		target.textPlayer = finder.castView(view, R.id.text_player, "field 'textPlayer'");
		// The spinner is bound last; the holder shows it while a follow request is pending.
		view = finder.findRequiredView(source, R.id.progress_follow, "field 'progressFollow'");
		target.progressFollow = finder.castView(view, R.id.progress_follow, "field 'progressFollow'");
	}

	@Override
	public void unbind(T target) {
		target.layoutMain = null;
		target.textName = null;
		target.imageMain = null;
		target.layoutClubLeagues = null;
		target.textRank = null;
		target.textTrend = null;
		target.imageTrend = null;
		target.textFollowers = null;
		target.textPlayers = null;
		target.textSpecial = null;
		target.imageSpecial = null;
		target.textLatestActivity = null;
		target.textPosts = null;
		target.textFollow = null;
		target.playerCard = null;
		target.textPlayerTitle = null;
		target.textPlayer = null;
		target.progressFollow = null;
	}
}
