package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * One formation of the formation picker (e.g. "4-3-3"), selectable.
 */
@Getter
public class FormationModel {

    @JsonName("id")
    @ApiField
    private String id;

    @JsonName("name")
    @ApiField
    private String name;

    @Setter
    private boolean selected;

    public FormationModel(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
