package app.core;

import java.util.ArrayList;

/**
 * The stats the filters offer, as read from filter_stats.json (a JSON array).
 */
public class FilterStatsResponse extends ArrayList<FilterStatModel> {
}
