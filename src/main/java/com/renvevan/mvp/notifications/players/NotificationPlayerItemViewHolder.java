/*
 * Shows one player price notification as a list row. bind stores the item and its
 * PlayerNotification, attaches click handlers when the caller's listener is a
 * NotificationListener, and calls bindPlayer to fill the card, the current and target prices, the
 * condition text and the status icon. updateEditIcon, called last by bindPlayer, picks a refresh
 * or edit icon by comparing the target price with the player's current price. The click handlers
 * read the notification field, so they act on the item bound most recently. Status 1 counts as
 * active and any other status as completed.
 */
package com.renvevan.mvp.notifications.players;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import common.AppUtils;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.NotificationItem;
import app.core.NotificationListener;
import core.PlayerNotification;
import app.core.PriceFormatter;

public class NotificationPlayerItemViewHolder extends BaseViewHolder<NotificationItem> {
	private PlayerNotification notification;
	private NotificationListener listener;
	private NotificationItem item;

	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.text_current_price) TextView textCurrentPrice;
	@Bind(R.id.card) GenerationsPitchCardView playerCard;
	@Bind(R.id.text_notify_me) TextView textNotifyMe;
	@Bind(R.id.text_notification_price) TextView textNotificationPrice;
	@Bind(R.id.image_status) AppCompatImageView imageStatus;
	@Bind(R.id.image_edit_player) AppCompatImageView imageEditPlayer;
	@Bind(R.id.divider) View divider;

	public NotificationPlayerItemViewHolder(View itemView) {
		super(itemView);
		// Fills the @Bind fields from itemView, so every view field is set before bind runs.
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void bind(NotificationItem item, int position, ItemClickListener listener) {
		this.item = item;
		notification = item.getNotification();

		// With no notification or no player, nothing is written, so the views keep the content
		// they already showed.
		if (notification != null && notification.getPlayer() != null) {

			// For any other listener type no handlers are set, and this.listener keeps whatever
			// value it already had.
			if (listener instanceof NotificationListener) {
				this.listener = (NotificationListener) listener;
				layoutMain.setOnClickListener(this::onLayoutClick);
				imageEditPlayer.setOnClickListener(this::onEditClick);
			}

			bindPlayer(notification);
		}
	}

	private void updateEditIcon() {
		// Example with condition "Less", target 100 and current 120: 100 <= 120 gives the refresh
		// icon, while a current price of 90 gives the edit icon. With any other condition, target
		// 150 and current 120 gives refresh. An active notification (status 1) always gets edit.
		if (notification.getStatus() != 1) {
			long notificationPrice = PriceFormatter.parsePrice(notification.getPrice());
			long currentPrice = PriceFormatter.parsePrice(notification.getPlayer().getPrice());

			if (notification.getCondition().equals("Less")) {
				if (notificationPrice <= currentPrice) {
					imageEditPlayer.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_notification_refresh));
				} else {
					imageEditPlayer.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_notification_edit));
				}
			} else {
				if (notificationPrice >= currentPrice) {
					imageEditPlayer.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_notification_refresh));
				} else {
					imageEditPlayer.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_notification_edit));
				}
			}
		} else {
			imageEditPlayer.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_notification_edit));
		}
	}

	/**
	 * this.listener is set in the same branch that registers this handler, so it is non-null
	 * whenever the handler runs.
	 */
	private void onLayoutClick(View v) {
		if (notification == null) {
			return;
		}
		listener.onPlayerClicked(notification.getPlayer());
	}

	private void onEditClick(View v) {
		if (notification == null) {
			return;
		}
		listener.onEditClicked(notification);
	}

	/**
	 * Привязка игрока
	 */
	private void bindPlayer(PlayerNotification notification) {
		// If the conversion yields null, the method returns before touching any text or icon.
		SearchPlayer player = notification.getPlayer().toSearchPlayer();
		if (player == null) {
			return;
		}

		AppUtils.updateSmallCard(playerCard, player, true, false, false);

		textCurrentPrice.setText(AppUtils.formatCoins(AppUtils.orZero(notification.getPlayer().getPrice())));
		if (notification.getPrice() != null) {
			// Parsing and then reformatting turns the stored price string into the same display
			// form as other prices.
			long moneyValue = PriceFormatter.parsePrice(notification.getPrice());
			String moneyFormatted = PriceFormatter.formatPrice(moneyValue);
			textNotificationPrice.setText(moneyFormatted);
		} else {
			textNotificationPrice.setText("");
		}

		if (notification.getCondition().equals("Less")) {
			textNotifyMe.setText(FbApplication.getDataController().getString(R.string.notifications_notify_when_lower));
		} else {
			textNotifyMe.setText(FbApplication.getDataController().getString(R.string.notifications_notify_when_higher));
		}

		// Any status other than 1 gets the completed icon and the positive text colour.
		if (notification.getStatus() != 1) {
			imageStatus.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_notification_completed));
			textNotifyMe.setTextColor(FbApplication.getDataController().getColor(R.color.positive));
		} else {
			imageStatus.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_notification_not_completed));
			textNotifyMe.setTextColor(FbApplication.getDataController().getColor(R.color.text_secondary_dark_new));
		}
		// updateEditIcon reads the notification field rather than this parameter; bind passes that
		// same object.
		updateEditIcon();
	}
}
