/*
 * A saved player record holding id, position, rating, chemistry and year. Its chem style name is
 * left null by the constructor until set.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SavedRecord {

    private String positionName;

    private String chemStyleName;
    private int rating;
    private int chemistry;
    private String id;
    private String year;

    public SavedRecord(String id, String positionName, int rating, int chemistry, String year) {
        this.id = id;
        this.positionName = positionName;
        this.rating = rating;
        this.chemistry = chemistry;
        this.year = year;
    }
}
