package app.core;

import lombok.Getter;

/**
 * The objective a swap player comes from: its title, and its objectives as JSON text (an
 * ObjectiveGroup).
 */
@Getter
public class ObjectiveRequirement {
    @jpb("title")
    @r24
    private String title;
    @jpb("json")
    @r24
    private String json;
}
