/*
 * Holds one badge's text, accent colour and background colour as resource ids. The shared newBadge
 * instance pairs the new-badge string with green on black.
 */
package com.renvevan.common.ui;

import com.renvevan.R;

public final class SideMenuBadge {
	public static final SideMenuBadge newBadge = new SideMenuBadge(R.string.side_menu_badge_new, R.color.green_primary, R.color.black);
	final int textRes;
	final int accentColorRes;
	final int backgroundColorRes;

	public SideMenuBadge(int textRes, int accentColorRes, int backgroundColorRes) {
		this.textRes = textRes;
		this.accentColorRes = accentColorRes;
		this.backgroundColorRes = backgroundColorRes;
	}
}
