/*
 * Shows one featured player in a squad-battles list. bind picks up a click listener from the
 * context, fills the image, name, team, rating stars and chemistry bar from the item's player, and
 * remembers the player's id and name. A tap on the row then passes that id and name to the stored
 * listener.
 */
package com.renvevan.mvp.squad_battles;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.utils.Utils;

import x.AppDefaults;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import x.SquadBattlesFeaturedItem;
import common.SquadBattlesItemFactory;
import x.SquadBattlesPlayer;
import x.SquadBattlesSecondaryListener;

public class SquadBattlesFeaturedViewHolder extends BaseViewHolder<SquadBattlesFeaturedItem> {

	@Bind(R.id.image_rating_1) ImageView imageRating1;
	@Bind(R.id.image_rating_2) ImageView imageRating2;
	@Bind(R.id.image_rating_3) ImageView imageRating3;
	@Bind(R.id.image_rating_4) ImageView imageRating4;
	@Bind(R.id.image_rating_5) ImageView imageRating5;
	@Bind(R.id.progress) ProgressBar progress;
	@Bind(R.id.text_chemistry) TextView textChemistry;
	@Bind(R.id.text_name) TextView textName;
	@Bind(R.id.text_rating) TextView textRating;
	@Bind(R.id.text_team) TextView textTeam;
	@Bind(R.id.image) ImageView image;

	/**
	 * Set at the end of each bind that has a player, and read by onLayoutMain.
	 */
	private String playerId;
	private String playerName;
	private SquadBattlesItemFactory listener;
	private SquadBattlesSecondaryListener secondaryListener;

	public SquadBattlesFeaturedViewHolder(View view){
		super(view);
		ButterKnife.bind(this, view);
	}

	private void setChemistry(int chemistryValue) {
		// The same value drives both the bar and its label.
		progress.setProgress(chemistryValue);
		textChemistry.setText(String.valueOf(chemistryValue));
	}

	private void setRating(int ratingValue) {
		int activeColor = FbApplication.getInstance().getColorResource(R.color.yellow);
		int inactiveColor = FbApplication.getInstance().getColorResource(R.color.text_primary_dark);

		// Each star lights when the rating is above its threshold of 0, 20, 40, 60 or 80; for
		// example 55 lights stars 1 to 3, 81 lights all five and 0 lights none.
		Utils.setImageTint(imageRating5, ratingValue > 80 ? activeColor : inactiveColor);
		Utils.setImageTint(imageRating4, ratingValue > 60 ? activeColor : inactiveColor);
		Utils.setImageTint(imageRating3, ratingValue > 40 ? activeColor : inactiveColor);
		Utils.setImageTint(imageRating2, ratingValue > 20 ? activeColor : inactiveColor);
		Utils.setImageTint(imageRating1, ratingValue > 0 ? activeColor : inactiveColor);

		textRating.setText(String.valueOf(ratingValue));
	}

	@OnClick(R.id.layout_main)
	void onLayoutMain() {
		// The factory listener wins when both are set.
		if (listener != null) {
			listener.onPlayerClicked(playerId, playerName);
		} else if (secondaryListener != null) {
			secondaryListener.onPlayerClicked(playerId, playerName);
		}
	}

	@Override
	public void bind(SquadBattlesFeaturedItem item, int itemPosition, ItemClickListener context) {
		// A context of neither type leaves whatever listener an earlier bind stored.
		if (context instanceof SquadBattlesItemFactory) {
			listener = (SquadBattlesItemFactory) context;
		} else if (context instanceof SquadBattlesSecondaryListener) {
			secondaryListener = (SquadBattlesSecondaryListener) context;
		}
		SquadBattlesPlayer player = item.getPlayer();

		// Without a player, the views and stored id keep their earlier values.
		if (player == null) {
			return;
		}

		Utils.loadImage(AppDefaults.getImageUrl(player.getImageId()), image);
		textName.setText(player.getName());
		textTeam.setText(player.getTeam());

		setRating(player.getRating());
		setChemistry(player.getChemistry());

		this.playerId = player.getId();
		this.playerName = player.getName();
	}
}
