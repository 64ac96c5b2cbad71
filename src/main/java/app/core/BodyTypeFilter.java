/*
 * A filter parameter that sends one body type id under the key "bodytypecode"; the inherited
 * league getters carry that id and the shown name.
 */
package app.core;

import lombok.Getter;

/**
 * The body type filter: one body type, sent by its id.
 */
@Getter
public class BodyTypeFilter extends FilterParam {

    private final String bodyTypeId;
    private final String name;
    private final String label;

    public BodyTypeFilter(String bodyTypeId, String name, String label) {
        this.bodyTypeId = bodyTypeId;
        this.name = name;
        this.label = label;
    }

    @Override
    public String getKey() {
        return "bodytypecode";
    }

    @Override
    public String getLeagueId() {
        return bodyTypeId;
    }

    @Override
    public String getLeagueName() {
        // The label wins; the name is used only when the label is null.
        return label != null ? label : name;
    }
}
