/*
 * Slide-in options panel for one squad player card. setPlayer stores a SearchPlayer and updateUi
 * copies its loyalty, position, untradable and champion state into the checkbox, texts and icons.
 * The toggle handlers change the player in place, redraw it, and register a PlayerChangedEvent
 * through AppServices so the rest of the squad screen can follow. The position list is rebuilt
 * from the player's alternative positions each time it opens, and picking an entry writes the
 * position back and collapses the list. The views are bound in onFinishInflate, so no handler may
 * run before inflation finishes.
 */
package com.renvevan.mvp.player_options;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.List;

import app.core.AppServices;
import app.core.CardResetEvent;
import app.core.CardSelectionEvent;
import app.core.ChemistryHelper;
import app.core.ChemistryPlayerEvent;
import core.CommonUtils;
import app.core.ErrorEvent;
import app.core.RenvevanUrls;
import app.core.PlayerChangedEvent;
import app.core.SearchPlayerHolder;
import app.core.ShowChemistryEvent;
import app.core.SquadDirtyEvent;
import app.core.SquadTotalUpdatedEvent;

public class PlayerOptionsView extends LinearLayout
{
	@Bind(R.id.player_options_layout) LinearLayout mainLayout;
	@Bind(R.id.player_options_loyalty) CheckBox playerLoyaltyCheckbox;
	@Bind(R.id.layout_positions) LinearLayout layoutPositions;
	@Bind(R.id.text_position) TextView textPosition;
	@Bind(R.id.image_position) AppCompatImageView imagePosition;
	@Bind(R.id.image_untradable) AppCompatImageView imageUntradable;
	@Bind(R.id.layout_icons_info) ViewGroup layoutIconsInfo;
	@Bind(R.id.image_champion) AppCompatImageView imageChampion;

	/**
	 * Null until setPlayer is called. updateUi, the loyalty listener and the champion and
	 * untradable toggles return without doing anything while it is null.
	 */
	private SearchPlayer player;

	/**
	 * Copies the checkbox state into the player and announces the change. updateUi removes this
	 * listener while it sets the box, so only user taps reach it.
	 */
	private CompoundButton.OnCheckedChangeListener loyaltyListener = new CompoundButton.OnCheckedChangeListener()
	{
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		{
			if (player == null)
			{
				return;
			}
			player.setLoyalty(isChecked);
			AppServices.register(new PlayerChangedEvent(player));
		}
	};

	public PlayerOptionsView(Context context, AttributeSet attrs)
	{
		this(context, attrs, -1);
	}

	public PlayerOptionsView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	private void populatePositions(LinearLayout layoutPositions, SearchPlayer player)
	{
		// Previous rows are removed before the position list is checked, so an empty list leaves no rows.
		if (player == null || layoutPositions == null || layoutPositions.getContext() == null)
		{
			return;
		}
		// Clearing before adding rows keeps repeated calls from stacking duplicate rows.
		layoutPositions.removeAllViews();
		List<String> pos = CommonUtils.getAlternativePositions(player);
		if (pos == null || pos.size() == 0)
		{
			return;
		}
		for (String position : pos)
		{
			TextView textView = new TextView(layoutPositions.getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			textView.setLayoutParams(params);
			textView.setTextColor(FbApplication.getDataController().getColor(R.color.builder_header_text_color));
			textView.setText(ChemistryHelper.localizePosition(position));
			// getDimension already returns pixels, so the size is set in PX to avoid scaling it a
			// second time.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, layoutPositions.getContext().getResources().getDimension(R.dimen.txt_16sp));
			CommonUtils.setPadding(textView, null, CommonUtils.dpToPx(4.0F), null, CommonUtils.dpToPx(4.0F));
			textView.setGravity(Gravity.CENTER);
			textView.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The row shows the localized name, so it is turned back into the stored
					// position form before it is compared and saved.
					String txt = ((TextView) v).getText().toString();
					if (!player.getPosition().equals(ChemistryHelper.toNtPosition(txt)))
					{
						player.setPosition(ChemistryHelper.toNtPosition(txt));
						AppServices.register(new PlayerChangedEvent(player));
					}
					// The header is updated even when the same position is picked.
					// onPositionClicked then finds the list visible and collapses it.
					textPosition.setText(ChemistryHelper.localizePosition(player.getPosition()));
					onPositionClicked();
				}
			});
			layoutPositions.addView(textView);
		}
	}

	private void updateUi()
	{
		if (player == null)
		{
			return;
		}
		// Without the detach, setChecked would fire loyaltyListener and register a spurious
		// PlayerChangedEvent on every redraw.
		playerLoyaltyCheckbox.setOnCheckedChangeListener(null);
		playerLoyaltyCheckbox.setChecked(player.isLoyalty());
		playerLoyaltyCheckbox.setOnCheckedChangeListener(loyaltyListener);
		textPosition.setText(ChemistryHelper.localizePosition(player.getPosition()));
		populatePositions(layoutPositions, player);
		if (player.isUntradable())
		{
			imageUntradable.setImageResource(R.drawable.ic_money_off);
		}
		else
		{
			imageUntradable.setImageResource(R.drawable.ic_money);
		}
		if (player.isChampion())
		{
			imageChampion.setImageResource(R.drawable.ic_champions_selected);
		}
		else
		{
			imageChampion.setImageResource(R.drawable.ic_champions_not_selected);
		}
	}

	private void attachLoyaltyListener()
	{
		playerLoyaltyCheckbox.setOnCheckedChangeListener(loyaltyListener);
	}

	public void hidePanel()
	{
		// Visibility is set right after the animation starts, so isPanelVisible reports false at
		// once while the slide-out still plays.
		Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.up_bottom_reverse_sliding);
		mainLayout.startAnimation(animation);
		mainLayout.setVisibility(View.GONE);
	}

	@OnClick(R.id.player_options_details)
	void detailsClicked()
	{
		String builderVersion = player.getYear();
		// A player with no year is opened under the current version from RenvevanUrls.
		if (builderVersion == null)
		{
			builderVersion = RenvevanUrls.getVersion();
		}

		// Evolution cards are opened by their eid, and all other cards by their id.
		if (player.isEvolution())
		{
			FbApplication.getInstance().getDataStore().openPlayerDetails(player.getEid(), builderVersion);
		}
		else
		{
			FbApplication.getInstance().getDataStore().openPlayerDetails(player.getId(), builderVersion);
		}
	}

	@OnClick(R.id.player_options_edit)
	void editClicked()
	{
		// The full-card flag defaults to true when no player is set.
		AppServices.register(new SearchPlayerHolder(player, player != null ? player.isFullCard() : true));
	}

	public boolean isPanelVisible()
	{
		return mainLayout.getVisibility() == View.VISIBLE;
	}

	public void showPanel()
	{
		Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.up_bottom_sliding);
		mainLayout.startAnimation(animation);
		mainLayout.setVisibility(View.VISIBLE);
	}

	public SearchPlayer getPlayer()
	{
		return player;
	}

	public void setPlayer(SearchPlayer player)
	{
		this.player = player;
		updateUi();
	}

	public void refreshPositionText()
	{
		if (textPosition != null)
		{
			textPosition.setText(ChemistryHelper.localizePosition(player.getPosition()));
		}
		populatePositions(layoutPositions, player);
	}

	@OnClick(R.id.player_options_champion)
	void onChampionClicked()
	{
		if (player == null)
		{
			return;
		}
		int rare;
		int rating;
		try
		{
			rare = Integer.parseInt(player.getRareType());
			rating = Integer.parseInt(player.getRating());
		}
		catch (NumberFormatException e)
		{
			// A rare type or rating that is not numeric ends the tap quietly, with no error shown.
			return;
		}
		// Only certain card types rated above 74 can be marked as champion
		if (rare != 3 && rare != 4 && rare != 11 && rare != 6 && rare != 66 && rare != 58 || rating <= 74)
		{
			// For example, rare type 3 with rating 74 reaches here because 74 <= 74, and rare type
			// 5 with rating 90 fails the type check.
			String errorMessage = FbApplication.getDataController().getString(R.string.builder_champion_error);
			AppServices.register(new ErrorEvent(errorMessage, 268));
			return;
		}

		// Untradable and loyalty are forced to match the new champion state, so removing champion
		// also clears both.
		player.setChampion(!player.isChampion());
		player.setUntradable(player.isChampion());
		player.setLoyalty(player.isChampion());
		updateUi();
		AppServices.post(new SquadDirtyEvent());

		AppServices.register(new PlayerChangedEvent(player));
	}

	@OnClick(R.id.player_options_chem)
	void onChemClicked()
	{
		AppServices.post(new ChemistryPlayerEvent(player, true, false));
		// Falls back to 100 when no squad total has been recorded with AppServices.
		int totalChem = 100;
		SquadTotalUpdatedEvent event = AppServices.getComponent(SquadTotalUpdatedEvent.class);
		if (event != null)
		{
			totalChem = event.getTotalChem();
		}
		AppServices.register(new ShowChemistryEvent(player.getId(), player.getChemistry(), totalChem, player.getYear()));
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		// The child views exist only after inflation, so binding happens here, and the listener
		// needs the bound checkbox.
		ButterKnife.bind(this,this);
		attachLoyaltyListener();
	}

	@OnClick(R.id.player_options_info)
	void onOptionsInfo()
	{
		if (layoutIconsInfo.getVisibility() == VISIBLE)
		{
			layoutIconsInfo.setVisibility(GONE);
		}
		else
		{
			layoutIconsInfo.setVisibility(VISIBLE);
		}
	}

	@OnClick(R.id.player_options_position)
	void onPositionClicked()
	{
		if (layoutPositions.getVisibility() == VISIBLE)
		{
			layoutPositions.setVisibility(GONE);
			imagePosition.setImageResource(R.drawable.ic_arrow_down_white);
		}
		else
		{
			// Rebuilt before showing so the list matches the current player's alternatives.
			populatePositions(layoutPositions, player);
			layoutPositions.setVisibility(VISIBLE);
			imagePosition.setImageResource(R.drawable.ic_arrow_up_white);
		}
	}

	@OnClick(R.id.player_options_untradable)
	void onUntradableClicked()
	{
		if (player == null)
		{
			return;
		}
		// Loyalty follows untradable. For example, untradable false and loyalty false becomes
		// untradable true, which no longer matches loyalty, so loyalty is set to true and no
		// SquadDirtyEvent is posted. The squad is marked dirty only when loyalty already matched
		// the new value.
		player.setUntradable(!player.isUntradable());
		if (player.isLoyalty() != player.isUntradable())
		{
			player.setLoyalty(player.isUntradable());
		}
		else
		{
			AppServices.post(new SquadDirtyEvent());
		}
		updateUi();
		AppServices.register(new PlayerChangedEvent(player));
	}

	@OnClick(R.id.player_options_close)
	void panelCloseClicked()
	{
		// Resets the card and clears the selection with a null player. The panel itself is not
		// hidden here; only the position and icon-info sections are collapsed.
		AppServices.register(new CardResetEvent());
		AppServices.register(new CardSelectionEvent(null, player != null ? player.isFullCard() : true));
		if (layoutPositions.getVisibility() == VISIBLE)
		{
			onPositionClicked();
		}
		layoutIconsInfo.setVisibility(GONE);
	}

	@OnClick(R.id.player_options_remove)
	void removeClicked()
	{
		// A PlayerChangedEvent carrying null asks for the card to be removed. The open position
		// list is collapsed as well.
		AppServices.register(new PlayerChangedEvent(null));
		if (layoutPositions.getVisibility() == VISIBLE)
		{
			onPositionClicked();
		}
	}
}
