/*
 * Bundles an SbcSetResponse, a ChallengeData filter, a display name, image and trophy, a list of
 * PricePoint items and an options dialog listener. Every value is set once in the constructor and
 * read only through getters. The items list is stored and returned as the same reference, so later
 * changes made by a caller show through.
 */
package app.core;

import com.renvevan.mvp.sbc_best_value.dialogs.SbcBestValuesOptionsDialog;

import java.util.List;

public class SbcBestValuesRequest {
	private SbcSetResponse sbc;
	private ChallengeData filter;
	private String name;
	private String image;
	private String trophy;
	private List<PricePoint> items;
	private SbcBestValuesOptionsDialog.ActionListener options;

	public SbcBestValuesRequest(SbcSetResponse sbc, ChallengeData filter, String name, String image, String trophy,
			List<PricePoint> items, SbcBestValuesOptionsDialog.ActionListener options) {
		this.sbc = sbc;
		this.filter = filter;
		this.name = name;
		this.image = image;
		this.trophy = trophy;
		this.items = items;
		this.options = options;
	}

	public ChallengeData getFilter() {
		return filter;
	}

	public List<PricePoint> getItems() {
		return items;
	}

	public String getImage() {
		return image;
	}

	public SbcBestValuesOptionsDialog.ActionListener getOptions() {
		return options;
	}

	public SbcSetResponse getSbc() {
		return sbc;
	}

	public String getTrophy() {
		return trophy;
	}

	public String getName() {
		return name;
	}
}
