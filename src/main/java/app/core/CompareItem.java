package app.core;

import java.util.ArrayList;

import lombok.Getter;

/**
 * A compare set saved on the phone (as JSON in the preferences): its name, when it was saved
 * ("yyyy-MM-dd HH:mm:ss") and one record per compared player. A set is identified by its name and
 * save time.
 */
@Getter
public class CompareItem {

    private final String name;
    private final String date;
    private final ArrayList<SavedRecord> records;

    public CompareItem(String name, String date, ArrayList<SavedRecord> records) {
        this.name = name;
        this.date = date;
        this.records = records;
    }

    public String getType() {
        return name;
    }

    public String getId() {
        return date;
    }

    /**
     * Tells saved sets apart in the load list.
     */
    public String getKey() {
        return name + "|" + date;
    }
}
