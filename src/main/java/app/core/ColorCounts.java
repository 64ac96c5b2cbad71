/*
 * Holds blue and yellow counts for a named entry and renders them as one JSON member keyed by the
 * name.
 */
package app.core;

import java.util.Locale;

public class ColorCounts {
    private String name;
    private int id;
    private int blue = 0;
    private int yellow = 0;

    public ColorCounts(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getBlue() {
        return blue;
    }

    /**
     * The club, league or nation the counts are for; its kind is the id (376, 253, 127).
     */
    public String getEntityId() {
        return name;
    }

    public String getName() {
        return name;
    }

    public int getYellow() {
        return yellow;
    }

    /**
     * Writes only non-zero counts: name "x" with blue 2 and yellow 0 gives "x":{"blue":2}. When
     * both counts are zero it returns null, so callers joining members must skip nulls.
     */
    public String toJson() {

        if (blue != 0 && yellow != 0) {
            return String.format(Locale.ENGLISH, "\"%s\":{\"blue\":%s,\"yellow\":%s}", name, String.valueOf(blue), String.valueOf(yellow));
        } else if (blue != 0) {
            return String.format(Locale.ENGLISH, "\"%s\":{\"blue\":%s}", name, String.valueOf(blue));
        } else if (yellow != 0) {
            return String.format(Locale.ENGLISH, "\"%s\":{\"yellow\":%s}", name, String.valueOf(yellow));
        }
        return null;

    }

    public int getId() {
        return id;
    }

    public void setBlue(int blue) {
        this.blue = blue;
    }

    public void setYellow(int yellow) {
        this.yellow = yellow;
    }
}
