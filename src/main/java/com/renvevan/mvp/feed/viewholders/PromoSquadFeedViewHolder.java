/*
 * Shows one promo-squad feed entry: background image, squad name, description, date and a pitch
 * view of the squad's players, with a backup image when no squad can be built. bind hides like and
 * dislike, and for FeedSquad data stores the item and its version so refresh can rebuild the squad
 * later. buildSquad matches players to the cards of a formation by position id. bindSquad then
 * either posts the result to the squad view or shows the backup image.
 */
package com.renvevan.mvp.feed.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.CommonSquadView;
import com.renvevan.model.not_obfuscated.Formation;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.model.not_obfuscated.Squad;

import java.util.HashMap;
import java.util.Map;

import app.core.AppServices;
import app.core.BaseViewHolder;
import app.core.CommentDialogEvent;
import app.core.FeedItem;
import app.core.FeedPresenter;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;
import app.core.PlayerPositionInfo;
import app.core.FeedSquad;
import app.core.ViewUtils3;

public class PromoSquadFeedViewHolder extends BaseViewHolder<FeedItem>
{
	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.image_bg) AppCompatImageView imageBg;
	@Bind(R.id.text_squad_name) TextView textName;
	@Bind(R.id.text_date) TextView textDate;
	@Bind(R.id.image_category) ImageView imageCategory;
	@Bind(R.id.text_category) TextView textCategory;
	@Bind(R.id.image_comments) ImageView imageComments;
	@Bind(R.id.image_like) ImageView imageLike;
	@Bind(R.id.image_dislike) ImageView imageDislike;
	@Bind(R.id.view_squad) CommonSquadView viewSquad;
	@Bind(R.id.image_backup) ImageView imageBackup;
	/**
	 * Replaced from the item's presenter on every bind and may be null; only openPromo reads it.
	 */
	private FeedPresenter listener;

	public PromoSquadFeedViewHolder(View view)
	{
		super(view);

		ButterKnife.bind(this, view);
	}

	@Override
	public void bind(FeedItem data, int position, ItemClickListener listener)
	{
		this.listener = data.getPresenter();
		// The background is loaded before the type check, so it changes for every item type.
		ViewUtils3.loadImage(data.getData().getImageUrl(), imageBg, itemView.getResources().getDisplayMetrics().widthPixels, FbApplication.getDataController().getImageBitmap("bg_feed_promo_squad"));
		imageCategory.setImageBitmap(FbApplication.getDataController().getIconBitmap("icon_feed_squad"));
		imageLike.setVisibility(View.GONE);
		imageDislike.setVisibility(View.GONE);
		if (data.getData() instanceof FeedSquad)
		{
			// The item is kept so refresh() can redraw it later. Non-FeedSquad data clears it, which
			// makes refresh() a no-op.
			squadItem = (FeedSquad) data.getData();
			tag = data.getData().getVersion();
			bindSquad((FeedSquad) data.getData(), data.getData().getVersion());
			textDate.setText(ViewUtils3.formatDate("dd.MM.yy", ViewUtils3.parseDate("yyyy-MM-dd", data.getData().getDate())));
			textName.setText(((FeedSquad) data.getData()).getName());
			textCategory.setText(((FeedSquad) data.getData()).getDescription());
			imageCategory.setOnClickListener(v -> onCategoryClick(data, v));
			textCategory.setOnClickListener(v -> onNameClick(data, v));
			textDate.setOnClickListener(v -> onDateClick(data, v));
			bindComments((FeedSquad) data.getData(), data.getData().getVersion());
		}
		else
		{
			squadItem = null;
		}
	}

	private FeedSquad squadItem = null;
	private String tag = null;

	/**
	 * Rebuilds the squad view from the last bound FeedSquad using the tag field.
	 */
	public void refresh()
	{
		if (squadItem == null)
		{
			return;
		}

		bindSquad(squadItem, tag);
	}

	private void bindComments(FeedSquad item, String squadTag)
	{
		if (item == null)
		{
			imageComments.setOnClickListener(null);
		}
		else
		{
			// Comment type 4 is sent with the squad id and version.
			imageComments.setOnClickListener(v -> AppServices.register(new CommentDialogEvent(4, item.getId(), null, squadTag)));
		}
	}

	private void onCategoryClick(FeedItem data, View view)
	{
		openPromo((FeedSquad) data.getData());
	}

	private void onNameClick(FeedItem data, View view)
	{
		openPromo((FeedSquad) data.getData());
	}

	private void onDateClick(FeedItem data, View view)
	{
		openPromo((FeedSquad) data.getData());
	}

	private void openPromo(FeedSquad item)
	{
		if (item == null)
		{
			return;
		}

		if (listener != null)
		{
			listener.refreshFavoritesView();
		}

		// Favorites are refreshed first when a presenter is present; the squad then opens by id
		// with a null second argument.
		FbApplication.getInstance().getDataStore().openSquad(item.getId(), null);
	}

	private void bindSquad(FeedSquad item, String tag)
	{
		final Squad squad = buildSquad(item, tag);

		if (squad != null)
		{
			viewSquad.setVisibility(View.VISIBLE);
			// post queues setSquad on the view's message queue, so it runs after this bind returns
			// rather than during it.
			viewSquad.post(() -> showSquad(squad));

			imageBackup.setVisibility(View.GONE);
		}
		else
		{
			viewSquad.clear();
			viewSquad.setVisibility(View.GONE);

			imageBackup.setVisibility(View.VISIBLE);
			// The backup bitmap is fetched only while the view has no drawable, so a reused holder
			// keeps the one it already shows.
			if (imageBackup.getDrawable() == null)
			{
				imageBackup.setImageBitmap(FbApplication.getDataController().getImageBitmap("feed_squad_backup"));
			}
		}
	}


	private Squad buildSquad(FeedSquad squadSerializable, String tag)
	{

		if (squadSerializable == null || squadSerializable.getPlayers() == null)
		{
			return null;
		}

		// A null formation name falls back to 3412. A name the data controller does not know, or a
		// formation without cards, makes the method return null, and bindSquad then shows the
		// backup image.
		String formationName = "3412";
		if (squadSerializable.getFormation() != null)
		{
			formationName = squadSerializable.getFormation();
		}

		Formation formation = FbApplication.getDataController().getFormation(formationName);

		if (formation == null || formation.getCards() == null)
		{
			return null;
		}

		Squad squad = new Squad();

		Map<String, SearchPlayer> playerToCardsMap = new HashMap<>();

		// place each player on the formation card whose id matches the player's position
		for (int i = 0; i < formation.getCards().size(); i++)
		{
			// For each card the players are scanned in list order, and the first whose position
			// equals the card id wins. With cards A and B and players at B then A, card A gets the
			// second player and card B the first. Players whose position matches no card are left
			// out.
			for (PlayerPositionInfo positionInfo : squadSerializable.getPlayers())
			{
				if (positionInfo == null )
				{
					continue;
				}
				// Each player is converted again for every card it is checked against, before the
				// position test.
				PlayerInformationData player = positionInfo.getPlayer().toPlayerData(tag, "1", null);
				player.setTotwSquadPosition(positionInfo.getPosition());
				if (player.getTotwSquadPosition() == null || !player.getTotwSquadPosition().equals(formation.getCards().get(i).getId()))
				{
					continue;
				}

				playerToCardsMap.put(formation.getCards().get(i).getId(), player.toSearchPlayer());
				break;
			}
		}

		// An empty player list still yields a squad with an empty map, so the squad view is shown
		// rather than the backup.
		squad.setPlayerToCardsMap(playerToCardsMap);
		squad.setFormation(formation);


		return squad;
	}

	private void showSquad(final Squad squad)
	{
		viewSquad.setSquad(squad);
	}
}
