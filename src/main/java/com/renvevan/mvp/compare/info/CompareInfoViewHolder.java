/*
 * Fills one row of a comparison with a title and, depending on the row's type, either a play
 * styles grid, a roles list, or a value text with optional images. bind picks the branch from the
 * model's type. Types 880 and 398 go through showPlayStyles, which posts fillPlayStyles to run
 * later, and type 79 goes to fillRoles. For the other types the value text is restyled on each
 * bind, since holders are reused across rows. The content, grid and roles views may be absent from
 * a layout, so each use of them is null-checked first.
 */
package com.renvevan.mvp.compare.info;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.PlayStyleHorizontalView;
import com.renvevan.model.not_obfuscated.PlayStyleModel;

import java.util.List;

import app.core.PlayerStatsUtil;
import app.core.PositionRole;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.CompareInfoItem;
import app.core.CompareInfoModel;
import app.core.ViewUtils3;

public class CompareInfoViewHolder extends BaseViewHolder<CompareInfoItem> {

	@Bind(R.id.text_title) TextView textTitle;
	@Bind(R.id.text_value) TextView textValue;
	@Bind(R.id.image_left) ImageView imageLeft;
	@Bind(R.id.image_right) ImageView imageRight;
	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.layout_content) @Nullable ViewGroup layoutContent;
	@Bind(R.id.grid_playstyles) @Nullable GridLayout gridPlaystyles;
	@Bind(R.id.layout_roles) @Nullable ViewGroup layoutRoles;

	public CompareInfoViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void bind(CompareInfoItem item, int position, ItemClickListener listener) {
		CompareInfoModel info = item.getInfo();
		// With a null model nothing is changed, so the views keep whatever the previous bind set.
		if (info != null) {
			textTitle.setText(info.getTitle());
			// Both play style types hide the value content and pad the grid up to the model's
			// count.
			if (info.getType() == 880) {
				if (layoutContent != null) {
					layoutContent.setVisibility(View.GONE);
				}
				showPlayStyles(info, info.getCount());
			} else if (info.getType() == 398) {
				if (layoutContent != null) {
					layoutContent.setVisibility(View.GONE);
				}
				showPlayStyles(info, info.getCount());
			} else if (info.getType() == 79) {
				if (layoutContent != null) {
					layoutContent.setVisibility(View.GONE);
				}
				fillRoles(info.getRoles());
			} else {
				if (layoutContent != null) {
					layoutContent.setVisibility(View.VISIBLE);
				}
				if (gridPlaystyles != null) {
					gridPlaystyles.setVisibility(View.GONE);
				}
				textValue.setText(info.getValue());
				// Image sources are tried in order: bitmap, then URL, then drawable; with none of
				// them the left image is hidden.
				if (info.getBitmap() != null) {
					imageLeft.setVisibility(View.VISIBLE);
					imageLeft.setImageBitmap(info.getBitmap());
				} else if (info.getImageUrl() != null) {
					imageLeft.setVisibility(View.VISIBLE);
					ViewUtils3.loadImage(info.getImageUrl(), imageLeft);
				} else if (info.getDrawable() != null) {
					imageLeft.setVisibility(View.VISIBLE);
					imageLeft.setImageDrawable(info.getDrawable());
				} else {
					imageLeft.setVisibility(View.GONE);
				}
				if (info.getRightDrawable() != null) {
					imageRight.setVisibility(View.VISIBLE);
					imageRight.setImageDrawable(info.getRightDrawable());
				} else {
					imageRight.setVisibility(View.GONE);
				}
				// Reset to one line before the switch so a row recycled from type 286 does not
				// keep its ten-line limit.
				textValue.setMaxLines(1);
				// Every path below sets text color and padding, so those never carry over from the
				// row this holder showed before.
				switch (info.getType()) {
					case 232:
						textValue.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
						textValue.setBackgroundDrawable(null);
						ViewUtils3.setPadding(textValue, 0, 0, 0, 0);
						break;
					case 303:
						// A missing work rate shows the empty badge with transparent text; Low,
						// Med and High each pick their own badge background, all with 8 dp
						// padding.
						if (info.getValue() == null) {
							textValue.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.background_comparison_workrate_empty));
							textValue.setTextColor(FbApplication.getDataController().getColor(R.color.transparent));
							ViewUtils3.setPadding(textValue, ViewUtils3.dpToPx(8.0f), ViewUtils3.dpToPx(8.0f), ViewUtils3.dpToPx(8.0f), ViewUtils3.dpToPx(8.0f));
						} else {
							textValue.setTextColor(FbApplication.getDataController().getColor(R.color.black));
							ViewUtils3.setPadding(textValue, ViewUtils3.dpToPx(8.0f), ViewUtils3.dpToPx(8.0f), ViewUtils3.dpToPx(8.0f), ViewUtils3.dpToPx(8.0f));
							switch (info.getValue()) {
								case "Low":
									textValue.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.background_comparison_workrate_low));
									break;
								case "Med":
									textValue.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.background_comparison_workrate_medium));
									break;
								case "High":
									textValue.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.background_comparison_workrate_high));
									break;
							}
						}
						break;
					case 286:
						textValue.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
						textValue.setBackgroundDrawable(null);
						ViewUtils3.setPadding(textValue, 0, 0, 0, 0);
						// When the item is not expanded the limit rises to ten lines; otherwise it
						// stays at the one set above.
						if (!item.isExpanded()) {
							textValue.setMaxLines(10);
						}
						break;
					default:
						textValue.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
						textValue.setBackgroundDrawable(null);
						ViewUtils3.setPadding(textValue, 0, 0, 0, 0);
						break;
				}
			}
		}
	}

	/**
	 * Shows the play styles grid and fills it once it has been laid out.
	 */
	public void showPlayStyles(CompareInfoModel info, int maxCount) {
		if (gridPlaystyles == null) {
			return;
		}
		gridPlaystyles.setVisibility(View.VISIBLE);
		gridPlaystyles.post(() -> fillPlayStyles(info, maxCount));
	}

	private void fillPlayStyles(CompareInfoModel info, int maxCount) {
		// Cleared first so rebinding a recycled holder does not add slots on top of the old ones;
		// relies on showPlayStyles having checked the grid for null.
		gridPlaystyles.removeAllViews();
		if (info.getPlayStyles() != null) {
			for (PlayStyleModel playStyle : info.getPlayStyles()) {
				PlayStyleHorizontalView playStyleHorizontalView = new PlayStyleHorizontalView(gridPlaystyles.getContext());
				playStyleHorizontalView.setPlayStyleModel(playStyle);
				gridPlaystyles.addView(playStyleHorizontalView);
				ViewUtils3.setMargins(playStyleHorizontalView, ViewUtils3.dpToPx(1.0f), 0, ViewUtils3.dpToPx(1.0f), 0);
			}
			// Empty slots pad the grid to maxCount: 4 with 3 styles adds 1; if the list is longer
			// than maxCount the result is negative and no slot is added.
			int emptyCount = maxCount - info.getPlayStyles().size();
			for (int i = 0; i < emptyCount; i++) {
				addEmptyPlayStyleView(gridPlaystyles);
			}
		} else {
			// Without a list every slot up to maxCount is empty; a count of 0 leaves the grid with
			// no children.
			for (int i = 0; i < maxCount; i++) {
				addEmptyPlayStyleView(gridPlaystyles);
			}
		}
	}

	private void addEmptyPlayStyleView(GridLayout gridView) {
		if (gridView == null) {
			return;
		}
		PlayStyleHorizontalView playStyleHorizontalView = new PlayStyleHorizontalView(gridView.getContext());
		playStyleHorizontalView.setPlayStyleModel(null);
		gridView.addView(playStyleHorizontalView);
		ViewUtils3.setMargins(playStyleHorizontalView, ViewUtils3.dpToPx(1.0f), 0, ViewUtils3.dpToPx(1.0f), 0);
	}

	private void fillRoles(List<PositionRole> roles) {
		// Layouts without a roles container skip roles; otherwise PlayerStatsUtil builds the role
		// groups inside it.
		if (layoutRoles == null) {
			return;
		}
		PlayerStatsUtil.addRoleGroups(layoutRoles, roles, false);
	}
}
