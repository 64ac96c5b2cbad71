/*
 * Builds the filter query text and the year option labels used by filter screens. formatFilters
 * walks a list of FilterParam subtypes and joins one entry per recognised item into a
 * comma-separated set of JSON-like key/value pairs inside braces. The year helpers parse the
 * current year from the RenvevanUrls version through TextUtils2.parseYear, then turn year numbers
 * into labels through formatYearLabel and string resources from FbApplication's data controller.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Formats filter values to the format required by API
 */

public class FilterFormatter {

    /**
     * Entries keep list order, and a comma is added only when the builder already holds text;
     * unrecognised types are ignored. ClubFilter ids are the exception: they are collected into
     * leagueId and appended last under the Level key. An empty list yields {}.
     */
    public static String formatFilters(List<FilterParam> items) {

        StringBuilder filtersSb = new StringBuilder();
        String leagueId = null;

        for (FilterParam item : items) {
            if (item instanceof ClubFilter) {
                if (leagueId == null) {
                    // The first ClubFilter starts the list and later ones append with a comma,
                    // e.g. ids 1 then 2 give "1,2".
                    leagueId = item.getLeagueId();
                } else {
                    leagueId = leagueId + "," + item.getLeagueId();
                }
            } else if (item instanceof PositionFilter) {
                String alternatePositions = ((PositionFilter) item).getPosition();
                // Position, Nation, League and Club entries share the generations_filter_param
                // format resource, filled with a key name and a value in Locale.ENGLISH.
                String position = String.format(Locale.ENGLISH, FbApplication.getDataController().getResourceString(R.string.generations_filter_param), "Position", alternatePositions);

                if (filtersSb.length() > 0) {
                    filtersSb.append(",");
                }

                filtersSb.append(position);
            } else if (item instanceof NationFilter) {
                CountryFilterModel countryFilterModel = ((NationFilter) item).getNation();
                String nationalities = String.format(Locale.ENGLISH, FbApplication.getDataController().getResourceString(R.string.generations_filter_param), "Nation", countryFilterModel.getCountryId());

                if (filtersSb.length() > 0) {
                    filtersSb.append(",");
                }

                filtersSb.append(nationalities);
            } else if (item instanceof LeagueFilter) {
                FilterLeague filterLeague = ((LeagueFilter) item).getLeague();
                String leagueFilterLeague = String.format(Locale.ENGLISH, FbApplication.getDataController().getResourceString(R.string.generations_filter_param), "League", filterLeague.getLeagueId());

                if (filtersSb.length() > 0) {
                    filtersSb.append(",");
                }

                filtersSb.append(leagueFilterLeague);
            } else if (item instanceof ClubFilterValue) {
                Club club = ((ClubFilterValue) item).getClub();
                String clubFilterValue = String.format(Locale.ENGLISH, FbApplication.getDataController().getResourceString(R.string.generations_filter_param), "Club", club.getId());

                if (filtersSb.length() > 0) {
                    filtersSb.append(",");
                }

                filtersSb.append(clubFilterValue);
            } else if (item instanceof AttWorkRateFilterItem) {
                if (filtersSb.length() > 0) {
                    filtersSb.append(",");
                }

                // Work rate, foot and skill entries use getLeagueId() as both inner key and value,
                // e.g. "3" gives "AWR":{"3":"3"}.
                String experienceLevel = String.format("\"%s\":{\"%s\":\"%s\"}", "AWR", item.getLeagueId(), item.getLeagueId());
                filtersSb.append(experienceLevel);
            } else if (item instanceof WorkRateFilterItem) {
                if (filtersSb.length() > 0) {
                    filtersSb.append(",");
                }

                String woskRateDefensive = String.format("\"%s\":{\"%s\":\"%s\"}", "DWR", item.getLeagueId(), item.getLeagueId());

                filtersSb.append(woskRateDefensive);
            } else if (item instanceof FootPositionFilter) {
                if (filtersSb.length() > 0) {
                    filtersSb.append(",");
                }

                String foot = String.format("\"%s\":{\"%s\":\"%s\"}", "Foot", item.getLeagueId(), item.getLeagueId());

                filtersSb.append(foot);
            } else if (item instanceof PriceFilter) {
                if (filtersSb.length() > 0) {
                    filtersSb.append(",");
                }

                // Joins min and max with a colon, e.g. 1000 and 5000 give "Price":"1000:5000".
                String price = String.format("\"%s\":\"%s:%s\"", "Price", ((PriceFilter) item).getMinPrice(), ((PriceFilter) item).getMaxPrice());
                filtersSb.append(price);
            } else if (item instanceof SkillFilter) {
                if (filtersSb.length() > 0) {
                    filtersSb.append(",");
                }

                String skills = String.format("\"%s\":{\"%s\":\"%s\"}", "Skills", item.getLeagueId(), item.getLeagueId());
                filtersSb.append(skills);
            } else if (item instanceof core.FootFilter) {
                if (filtersSb.length() > 0) {
                    filtersSb.append(",");
                }

                String foot = String.format("\"%s\":{\"%s\":\"%s\"}", "W.Foot", item.getLeagueId(), item.getLeagueId());
                filtersSb.append(foot);
            }
        }

        // Appended after the loop so every ClubFilter id lands in a single Level entry.
        if (leagueId != null) {
            String leagueIds = String.format(Locale.ENGLISH, FbApplication.getDataController().getResourceString(R.string.generations_filter_param), "Level", leagueId);
            if (filtersSb.length() > 0) {
                filtersSb.append(",");
            }
            filtersSb.append(leagueIds);
        }

        // Wraps all entries in braces so the result reads as one object.
        return String.format("{%s}", filtersSb);
    }

    /**
     * From the current version's year down to 25, adds a year label and then an evolution label
     * for each year; year 26 gives four entries. A year below 25 gives an empty array.
     */
    public static String[] getLeagueId() {
        int currentYear = TextUtils2.parseYear(RenvevanUrls.getVersion());

        ArrayList<String> leagues = new ArrayList<>();
        for (int year = currentYear; year >= 25; year--) {

            String gen = String.format(Locale.ENGLISH, formatYearLabel(year), year);
            String evo = String.format(Locale.ENGLISH, FbApplication.getDataController().getResourceString(R.string.evolution_year), year);

            leagues.add(gen);
            leagues.add(evo);
        }
        return TextUtils2.toArray(leagues);
    }

    /**
     * Rejoins the pieces from TextUtils2.splitFilterValues with commas and no spaces, and no
     * pieces gives an empty string. A comma is added only once text exists, so a leading empty
     * piece adds nothing.
     */
    public static String joinFilterValues(String filters) {
        String filtersText = "";
        for (String filter : TextUtils2.splitFilterValues(filters)) {
            if (filtersText.length() > 0)
                filtersText = filtersText + ",";
            filtersText = filtersText + filter;
        }
        return filtersText;
    }

    /**
     * Joins the same way as joinFilterValues, over the pieces from TextUtils2.splitPriceValues.
     */
    public static String joinPriceValues(String priceStr) {
        String priceText = "";
        for (String price : TextUtils2.splitPriceValues(priceStr)) {
            if (priceText.length() > 0)
                priceText = priceText + ",";
            priceText = priceText + price;
        }
        return priceText;
    }

    /**
     * Label for the year parsed from the current version, built through formatYearLabel.
     */
    public static String getCurrentYearLabel() {
        int year = TextUtils2.parseYear(RenvevanUrls.getVersion());
        return String.format(Locale.ENGLISH, formatYearLabel(year), year);
    }

    /**
     * Evolution labels only, newest first, for latestYear - 23 years: 26 gives three entries, for
     * 26, 25 and 24. A latest year of 23 or below leaves the count at zero or less, so the array
     * is empty.
     */
    public static String[] getPastYearOptions() {
        int latestYear = TextUtils2.parseYear(RenvevanUrls.getVersion());

        int itemCount = latestYear - 23;
        ArrayList<String> years = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            int year = latestYear - i;
            years.add(String.format(Locale.ENGLISH, FbApplication.getDataController().getResourceString(R.string.evolution_year), year));
        }
        return TextUtils2.toArray(years);
    }


    /**
     * The returned string is itself a format, so callers pass the year again to fill it. From 24
     * up one format resource is used, and below 24 the generations_year resource.
     */
    public static String formatYearLabel(int year){
        if (year >= 24) {
            return String.format(Locale.ENGLISH, FbApplication.getDataController().getResourceString(R.string.ea_fc_year), year);
        }
        return String.format(Locale.ENGLISH, FbApplication.getDataController().getResourceString(R.string.generations_year), year);
    }

    /**
     * Year labels, newest first, for latestYear - 9 entries: 26 gives 17 labels, 26 down to 10.
     * Below 9 the size is negative and creating the array throws NegativeArraySizeException.
     */
    public static String[] getRecentYearOptions() {
        int latestYear = TextUtils2.parseYear(RenvevanUrls.getVersion());

        int itemCount = latestYear - 9;
        String[] years = new String[itemCount];

        for (int i = 0; i < itemCount; i++) {
            int year = latestYear - i;
            years[i] = String.format(Locale.ENGLISH, formatYearLabel(year), year);
        }

        return years;
    }


    /**
     * The year labels a version picker offers: the recent years, newest first.
     */
    public static String[] getYears() {
        return getRecentYearOptions();
    }

    /**
     * Covers the same year range as getRecentYearOptions, but each year from 24 up is followed by
     * its evolution label; 26 gives 17 year labels plus 3 evolution labels, 20 in all. A count
     * below 1 leaves the list empty.
     */
    public static String[] getYearOptionsWithEvolution() {
        int latestYear = TextUtils2.parseYear(RenvevanUrls.getVersion());

        int itemCount = latestYear - 9;
        ArrayList<String> years = new ArrayList<>();

        for (int i = 0; i < itemCount; i++) {
            int year = latestYear - i;
            years.add(String.format(Locale.ENGLISH, formatYearLabel(year), year));

            if (year >= 24) {
                years.add(String.format(Locale.ENGLISH, FbApplication.getDataController().getResourceString(R.string.evolution_year), year));
            }
        }

        return TextUtils2.toArray(years);
    }

    /**
     * Unlike getCurrentYearLabel, reads the year from the previous version.
     */
    public static String getCurrentYearLabelQuery() {
        int year = TextUtils2.parseYear(RenvevanUrls.getPreviousVersion());
        return String.format(Locale.ENGLISH, formatYearLabel(year), year);
    }

    /**
     * Labels run from endYear down to startYear inclusive, e.g. 22 to 24 gives 24, 23, 22. A
     * startYear of endYear + 1 gives an empty array, and a larger one makes the size negative and
     * throws NegativeArraySizeException.
     */
    public static String[] getYearRange(int startYear, int endYear) {
        int itemCount = (endYear - startYear) + 1;
        String[] years = new String[itemCount];

        for (int i = 0; i < itemCount; i++) {
            int year = endYear - i;
            years[i] = String.format(Locale.ENGLISH, formatYearLabel(year), year);
        }

        return years;
    }

    /**
     * Keeps only items that have a name and status 1. formatVal must not be null. "all" takes
     * image URLs from the data controller, and any other value builds them through RenvevanUrls.
     */
    public static List<Countable> buildSelectableItems(List<CardItem> responseItems, String formatVal) {
        List<Countable> filteredItems = new ArrayList<>();
        for (CardItem pack : responseItems) {
            if (pack.getName() == null || pack.getName().length() == 0) continue;
            if (pack.getStatus() != 1) continue;

            String infoImageUrl;
            if (formatVal.equals("all")) {
                infoImageUrl = FbApplication.getDataController().getCardImageUrl(pack.getImageKey());
            } else {
                infoImageUrl = RenvevanUrls.cardImageUrl(formatVal, pack.getImageKey());
            }

            // Each kept item is wrapped as name, id and image URL; adding it to a List<Countable>
            // requires VersionListItem to implement Countable.
            PlayerItem playerPick = new PlayerItem(pack.getName(), pack.getId(), infoImageUrl);
            VersionListItem versionListItem = new VersionListItem(playerPick);
            filteredItems.add(versionListItem);
        }

        return filteredItems;
    }


}
