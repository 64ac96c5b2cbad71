package com.renvevan.utils;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.RenvevanUrls;

/**
 * Year texts from the app's resources.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /** The current game year code (e.g. "26"). */
    public static String getCurrentYear() {
        return RenvevanUrls.getVersion();
    }

    /** The label pattern of a year ("EA FC %s" from 24 on, the generations pattern before). */
    public static String getYearFormat(int year) {
        return FbApplication.getInstance().getString(year >= 24 ? R.string.ea_fc_year : R.string.generations_year);
    }
}
