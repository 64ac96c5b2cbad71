package app.core;

/**
 * Maps only the "name" key and has no getter for it.
 */
public class NamedEntry {

    @jpb("name")
    @ApiField
    private String name;

}
