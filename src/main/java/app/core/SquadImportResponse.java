package app.core;

import java.util.List;

/**
 * Filled from the JSON keys "name" and "options"; only options has a getter.
 */
public class SquadImportResponse {


    @jpb("name")
    @r24
    private String name;
    @jpb("options")
    @r24
    private List<NamedCheckedItem> options;

    public List<NamedCheckedItem> getOptions() {
        return options;
    }
}
