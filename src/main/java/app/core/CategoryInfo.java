package app.core;

import lombok.Getter;

/**
 * An evolution category of the evolution builder's filter: its id, name and how many
 * evolutions it holds (value).
 */
@Getter
public class CategoryInfo {

    @JsonName("id")
    @ApiField
    private String id;

    @JsonName("count")
    @ApiField
    private String value;

    @JsonName("name")
    @ApiField
    private String name;

    public CategoryInfo(String id, String value, String name) {
        this.id = id;
        this.value = value;
        this.name = name;
    }
}
