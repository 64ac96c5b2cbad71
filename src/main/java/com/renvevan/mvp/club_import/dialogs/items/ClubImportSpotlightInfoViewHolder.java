/*
 * Shows a player's club statistics from the item's PlayerStatsEntry: position and role, pack date,
 * games, assists, goals and cards, two ratios, chemistry style with a tinted icon and an evolution
 * flag. A null entry skips all updates. Role text needs the position's name, variant and modifier
 * plus the item's year; the ratio labels insert helper-formatted values into string resources.
 */
package com.renvevan.mvp.club_import.dialogs.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ChemStyle;
import app.core.ClubImportSpotlightItem;
import app.core.ItemClickListener;
import app.core.ItemTextUtils;
import app.core.PlayerStatsEntry;
import app.core.PlayerStatsUtil;
import app.core.PositionTacticUtils;
import app.core.ViewUtils3;

public class ClubImportSpotlightInfoViewHolder extends BaseViewHolder<ClubImportSpotlightItem> {
	@Bind(R.id.layout_main)
	ViewGroup layoutMain;

	@Bind(R.id.text_position)
	TextView textPosition;
	@Bind(R.id.text_role)
	TextView textRole;
	@Bind(R.id.text_packed)
	TextView textPacked;

	@Bind(R.id.text_games)
	TextView textGames;
	@Bind(R.id.text_assists)
	TextView textAssists;
	@Bind(R.id.text_gpa)
	TextView textGpa;

	@Bind(R.id.text_chem_style)
	TextView textChemStyle;
	@Bind(R.id.image_chem_style)
	ImageView imageChemStyle;
	@Bind(R.id.text_evolution)
	TextView textEvolution;

	@Bind(R.id.text_goals)
	TextView textGoals;
	@Bind(R.id.text_gpg)
	TextView textGpg;

	@Bind(R.id.text_yellow_cards)
	TextView textYellowCards;
	@Bind(R.id.text_red_cards)
	TextView textRedCards;

	public ClubImportSpotlightInfoViewHolder(View view) {
		super(view);
		ButterKnife.bind(this, view);
	}

	@Override
	public void bind(ClubImportSpotlightItem item, int position, ItemClickListener itemClickListener) {
		PlayerStatsEntry response = item.getResponseData();

		if (response == null) {
			return;
		}

		// position
		if (response.getPosition() != null) {
			textPosition.setText(response.getPosition().getName());


			// Without a modifier textRole is left unchanged, and without a position neither
			// textPosition nor textRole changes.
			if (response.getPosition().getModifier() != null) {
				// role
				String role = PositionTacticUtils.getRoleByShort(response.getPosition().getName(), response.getPosition().getVariant(), item.getYear());

				String suffix;

				// Modifier "plusPlus" maps to "++", "plus" to "+", and any other string to an
				// empty suffix.
				if ("plusPlus".equals(response.getPosition().getModifier())) {
					suffix = "++";
				} else if ("plus".equals(response.getPosition().getModifier())) {
					suffix = "+";
				} else {
					suffix = "";
				}

				// The space is always inserted, so role "X" with modifier "plus" reads "X +" and
				// with no suffix reads "X "; applyTextColor then receives the suffix and the
				// positive colour.
				String roleFinal = String.format(Locale.ENGLISH, "%s %s", role, suffix);
				textRole.setText(roleFinal);
				ViewUtils3.applyTextColor(textRole, suffix, FbApplication.getInstance().getColorResource(R.color.positive));
			}
		}

		// packed
		textPacked.setText(ItemTextUtils.formatDate(response.getObtainedAt()));

		// games, assists, gpa
		textGames.setText(ViewUtils3.formatCount(response.getGames()));
		textAssists.setText(ViewUtils3.formatCount(response.getAssists()));
		// The ratio helper gets games and assists in that order, and its result fills the
		// placeholder in the gpa string.
		textGpa.setText(String.format(FbApplication.getInstance().getStringResource(R.string.club_import_spotlight_gpa), ItemTextUtils.formatRatio(response.getGames(), response.getAssists())));

		// style
		if (response.getChemistryStyle() != null) {
			textChemStyle.setText(response.getChemistryStyle());

			ChemStyle chemStyle = PlayerStatsUtil.findCardById(response.getChemistryStyle());
			// An unknown style id keeps the name text but leaves the previous image in place.
			if (chemStyle != null) {
				imageChemStyle.setImageBitmap(
						FbApplication.getDataController().getTintedBitmap(
								chemStyle.getIcon(),
								FbApplication.getInstance().getColorResource(R.color.text_secondary_dark_new)
						)
				);
			}
		}

		// evo
		if (response.getIsEvolution() != null && response.getIsEvolution()) {
			// Reached only for a non-null true flag; the null check before unboxing sends a null
			// Boolean to the "no" text.
			textEvolution.setText(FbApplication.getInstance().getStringResource(R.string.club_import_spotlight_evo_yes));
		} else {
			textEvolution.setText(FbApplication.getInstance().getStringResource(R.string.club_import_spotlight_evo_no));
		}

		// goals
		textGoals.setText(ViewUtils3.formatCount(response.getGoals()));
		// The goals ratio uses formatRatioAlt with games then goals, a different helper from the
		// assists ratio.
		textGpg.setText(String.format(FbApplication.getInstance().getStringResource(R.string.club_import_spotlight_gpg), ItemTextUtils.formatRatioAlt(response.getGames(), response.getGoals())));

		// cards
		textYellowCards.setText(ViewUtils3.formatCount(response.getYellowCards()));
		textRedCards.setText(ViewUtils3.formatCount(response.getRedCards()));
	}
}
