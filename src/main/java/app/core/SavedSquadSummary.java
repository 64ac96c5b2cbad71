/*
 * A saved squad's summary for a list row, holding its type, chemistry, formation, rating,
 * per-platform prices, dates and ids.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SavedSquadSummary {

    private String type;
    private String chemistry;
    private String formation;
    private String rating;
    private String psPrice;
    private String xbPrice;
    private String pcPrice;
    private String version;
    /**
     * Every field but customSquad and squadType is a String, so ratings and prices keep the text
     * they were given.
     */
    private String date;
    private boolean customSquad;
    private String xboxPrice;
    private int squadType;
    private String builderType;
    private String name;
    private String year;
    private String squadId;
    /**
     * Formation as shown in the list, set locally from formation and version.
     */
    private transient String formationLabel;
    private String path;

    /**
     * Returns squadId, the same value as the Lombok getter getSquadId.
     */
    public String getId() {
        return squadId;
    }
}
