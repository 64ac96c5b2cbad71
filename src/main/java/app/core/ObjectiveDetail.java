package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * One objective of a swap objective group: the player resource it rewards, its title and what
 * it asks.
 */
@Getter
@Setter
public class ObjectiveDetail {

    @jpb("resource")
    @r24
    private String resource;
    @jpb("title")
    @r24
    private String title;
    @jpb("details")
    @r24
    private String details;
}
