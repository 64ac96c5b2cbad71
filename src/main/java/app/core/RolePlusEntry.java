package app.core;

/**
 * A role and plus pair from the JSON keys "role" and "plus". Both are strings and read-only.
 */
public class RolePlusEntry {
    public String getPlus() {
        return plus;
    }

    public String getRole() {
        return role;
    }

    @JsonName("role")
    @ApiField
    private String role;

    @JsonName("plus")
    @ApiField
    private String plus;

}
