/*
 * A filter parameter for expired evolutions. The key is fixed, the id is the Boolean as text or
 * null when unset, and the name is a localized hide or show label.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class ExcludeExpiredFilter extends FilterParam {

	private final Boolean excludeExpired;

	@Override
	public String getKey() {
		return "excludeExpiredEvolutions";
	}

	@Override
	public String getLeagueId() {
		return excludeExpired == null ? null : String.valueOf(excludeExpired);
	}

	@Override
	public String getLeagueName() {
		// Null falls to the show-expired label, the same as false.
		if (excludeExpired != null && excludeExpired) {
			return FbApplication.getDataController().getLocalizedString(R.string.evo_builder_filter_hide_expired);
		} else {
			return FbApplication.getDataController().getLocalizedString(R.string.evo_builder_filter_show_expired);
		}
	}
}
