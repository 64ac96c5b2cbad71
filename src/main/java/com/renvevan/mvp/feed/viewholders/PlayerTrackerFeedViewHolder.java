/*
 * Shows one player-tracker feed entry as a player card with name, date, latest upgrades and
 * comment, like, dislike and notification buttons. bind fills the views only when the item's data
 * is a PlayerTrackerItem. It then calls bindComments, bindLikeDislike and bindNotification, which
 * wire click listeners from the item, its version string and the feed presenter. bindLikeDislike
 * also stores those values in fields that the shared layoutClickListener reads when the main
 * layout is double-tapped. Taps on the category icon, category text or date open the player screen
 * through openPlayer.
 */
package com.renvevan.mvp.feed.viewholders;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.OutlineTextView;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.squareup.picasso.Picasso;

import java.util.Locale;

import app.core.AppServices;
import app.core.BaseViewHolder;
import app.core.CardData2;
import app.core.CardItem;
import app.core.CardViewUtils;
import app.core.CommentDialogEvent;
import app.core.FeedItem;
import app.core.FeedPresenter;
import app.core.RenvevanUrls;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;
import app.core.PlayerTrackerItem;
import app.core.ViewUtils3;

public class PlayerTrackerFeedViewHolder extends BaseViewHolder<FeedItem>
{
	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.image_bg) AppCompatImageView imageBg;
	@Bind(R.id.text_name) OutlineTextView textName;
	@Bind(R.id.text_date) TextView textDate;
	@Bind(R.id.image_category) ImageView imageCategory;
	@Bind(R.id.text_category) TextView textCategory;
	@Bind(R.id.image_comments) ImageView imageComments;
	@Bind(R.id.image_like) ImageView imageLike;
	@Bind(R.id.image_dislike) ImageView imageDislike;
	@Bind(R.id.image_notification) ImageView imageNotification;
	@Bind(R.id.card_player) GenerationsPitchCardView cardPlayer;
	@Bind(R.id.layout_achievements_1) ViewGroup layoutAchievements1;
	@Bind(R.id.layout_achievements_2) ViewGroup layoutAchievements2;
	@Bind(R.id.text_latest_upgrades) TextView textLatestUpgrades;
	/**
	 * Written only by bindLikeDislike when both item and presenter are non-null.
	 * layoutClickListener and openPlayer read them, so they keep the values of the last such bind.
	 */
	private FeedPresenter listener;
	private PlayerTrackerItem trackerItem;
	private String tag;

	// set by a first tap on the layout; a second tap within 300 ms likes the player
	private boolean pending = false;
	/**
	 * One instance is shared by every bind. With taps at 0 ms and 200 ms, the second tap finds
	 * pending set and likes the player. With taps at 0 ms and 400 ms, the delayed reset has
	 * already cleared pending, so the second tap only opens a new window.
	 */
	private final View.OnClickListener layoutClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			if (pending)
			{
				pending = false;
				listener.ratePlayer(trackerItem.getPlayerId(), tag, true);
				return;
			}

			pending = true;
			// The no-argument Handler posts to the looper of the calling thread, here the UI
			// thread that delivered the click.
			new Handler().postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					if (!pending)
					{
						return;
					}

					pending = false;
				}
			}, 300L);
		}
	};

	public PlayerTrackerFeedViewHolder(View view)
	{
		super(view);

		ButterKnife.bind(this, view);
	}

	@Override
	public void bind(FeedItem data, int position, ItemClickListener listener)
	{
		// Cleared on rebind so a first tap made on a previous item cannot pair with a tap on this
		// one.
		pending = false;
		imageCategory.setImageBitmap(FbApplication.getDataController().getIconBitmap("icon_feed_tracker"));
		// Other data types get only the category icon; the remaining views keep whatever the last
		// bind set.
		if (data.getData() instanceof PlayerTrackerItem)
		{
			// The item date arrives as yyyy-MM-dd and is shown as dd.MM.yy.
			textDate.setText(ViewUtils3.formatDate("dd.MM.yy", ViewUtils3.parseDate("yyyy-MM-dd", data.getData().getDate())));
			CardData2 card = ((PlayerTrackerItem) data.getData()).getCard();
			if (card != null)
			{
				// Cancelling any image request still running against imageBg keeps a load from the
				// no-card branch of an earlier bind from replacing the card background set below.
				Picasso.get().cancelRequest(imageBg);
				cardPlayer.setVisibility(View.VISIBLE);
				bindPlayerCard(card, data.getData().getVersion());
			}
			else
			{
				cardPlayer.setVisibility(View.GONE);
				textCategory.setText(null);
				textName.setText(null);

				// Without a card, the item image is loaded at the screen width in pixels, with the
				// bg_feed_tracker bitmap also passed to the loader.
				ViewUtils3.loadImage(data.getData().getImageUrl(), imageBg, itemView.getResources().getDisplayMetrics().widthPixels, FbApplication.getDataController().getImageBitmap("bg_feed_tracker"));
			}

			if (((PlayerTrackerItem) data.getData()).getLatestUpgrades() != null)
			{
				textLatestUpgrades.setVisibility(View.VISIBLE);
			}
			else
			{
				textLatestUpgrades.setVisibility(View.GONE);
			}

			// The upgrades list is passed even when null, in which case the text above is hidden.
			CardViewUtils.showAchievements(layoutAchievements1, layoutAchievements2, ((PlayerTrackerItem) data.getData()).getLatestUpgrades(), 1, false, 30, 14);

			imageCategory.setOnClickListener(v -> onCategoryClick(data, v));
			textCategory.setOnClickListener(v -> onNameClick(data, v));
			textDate.setOnClickListener(v -> onDateClick(data, v));

			bindComments((PlayerTrackerItem) data.getData(), data.getData().getVersion());
			bindLikeDislike((PlayerTrackerItem) data.getData(), data.getData().getVersion(), data.getPresenter());
			bindNotification((PlayerTrackerItem) data.getData(), data.getData().getVersion(), data.getPresenter());
		}
	}

	/**
	 * Comment type 1 is sent with the player id and version; AppServices.register receives the
	 * event when the icon is tapped.
	 */
	private void bindComments(PlayerTrackerItem item, String squadTag)
	{
		if (item == null)
		{
			imageComments.setOnClickListener(null);
		}
		else
		{
			imageComments.setOnClickListener(v -> AppServices.register(new CommentDialogEvent(1, item.getPlayerId(), null, squadTag)));
		}
	}

	private void bindNotification(PlayerTrackerItem item, String squadTag, FeedPresenter listener)
	{
		// The bell shows only when the player id, card and rating exist, the item's version tag
		// matches RenvevanUrls.getVersion(), and a presenter is present.
		if (item == null || item.getPlayerId() == null || item.getCard() == null || item.getCard().getRating() == null || !ViewUtils3.matches(squadTag, RenvevanUrls.getVersion()) || listener == null)
		{
			imageNotification.setVisibility(View.GONE);
		}
		else
		{
			// A rating of "64" hides the bell and "65" shows it; a rating that is not an integer
			// also hides it.
			int rating = 0;
			try
			{
				rating = Integer.parseInt(item.getCard().getRating());
			}
			catch (NumberFormatException e)
			{
				imageNotification.setVisibility(View.GONE);
				return;
			}

			if (rating < 65)
			{
				imageNotification.setVisibility(View.GONE);
			}
			else
			{
				imageNotification.setVisibility(View.VISIBLE);
				imageNotification.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						listener.openPlayerOptions(item.getPlayerId(), squadTag);
					}
				});
			}
		}
	}

	/**
	 * With no presenter all three listeners are removed, and the stored fields keep their earlier
	 * values. The like and dislike lambdas capture the arguments, while the layout listener reads
	 * the fields written here.
	 */
	private void bindLikeDislike(PlayerTrackerItem item, String squadTag, FeedPresenter listener)
	{
		if (item == null || listener == null)
		{
			imageLike.setOnClickListener(null);
			imageDislike.setOnClickListener(null);
			layoutMain.setOnClickListener(null);
		}
		else
		{
			this.trackerItem = item;
			this.tag = squadTag;
			this.listener = listener;

			layoutMain.setOnClickListener(layoutClickListener);
			imageLike.setOnClickListener(v -> listener.ratePlayer(item.getPlayerId(), squadTag, true));
			imageDislike.setOnClickListener(v -> listener.ratePlayer(item.getPlayerId(), squadTag, false));
		}
	}

	private void onCategoryClick(FeedItem data, View view)
	{
		openPlayer((PlayerTrackerItem) data.getData(), data.getData().getVersion());
	}

	private void onNameClick(FeedItem data, View view)
	{
		openPlayer((PlayerTrackerItem) data.getData(), data.getData().getVersion());
	}

	private void onDateClick(FeedItem data, View view)
	{
		openPlayer((PlayerTrackerItem) data.getData(), data.getData().getVersion());
	}

	/**
	 * The presenter used here is the field stored by bindLikeDislike, not the one on the current
	 * item, and is skipped when null; the player still opens.
	 */
	private void openPlayer(PlayerTrackerItem item, String tag)
	{
		if (item == null)
		{
			return;
		}

		if (listener != null)
		{
			listener.refreshFavoritesView();
		}

		FbApplication.getInstance().getDataStore().openPlayer(item.getPlayerId(), tag, 125);
	}

	private void bindPlayerCard(CardData2 card, String squadTag)
	{
		// Both text views receive the same first and last name, joined with a space using English
		// formatting.
		textCategory.setText(String.format(Locale.ENGLISH, "%s %s", card.getFirstName(), card.getLastName()));
		textName.setText(String.format(Locale.ENGLISH, "%s %s", card.getFirstName(), card.getLastName()));

		PlayerInformationData  player = card.toPlayerData(squadTag, "1", null);
		cardPlayer.setShowAdditionalInfo(true);
		ViewUtils3.fillPitchCard(cardPlayer, player);
		ViewUtils3.setupPitchCard(cardPlayer, player, true, false);
		CardViewUtils.loadCardBackground(imageBg, player);

		CardItem cardItem  = FbApplication.getDataController().getCardItem(ViewUtils3.toInt(player.getRareType()), ViewUtils3.toInt(player.getPlayerRating()), squadTag);

		// When no outline color is found, textName keeps the color it had from any earlier bind.
		if (cardItem != null && cardItem.getStyle() != null && cardItem.getStyle().getOutlineColor() != null)
		{
			try
			{
				int color = ViewUtils3.parseColor(cardItem.getStyle().getOutlineColor());
				textName.setOutlineColor(color);
			}
			catch (Exception e)
			{
				// keep the default outline color when the color can't be parsed
			}
		}
	}
}
