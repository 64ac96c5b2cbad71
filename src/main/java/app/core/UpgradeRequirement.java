/*
 * A mutable bean with one requirement's status, counts, progress text and display fields, accessed
 * through Lombok getters and setters.
 */
package app.core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UpgradeRequirement {

    private String status;
    private String requirement;
    private List<Object> upgrades;
    /**
     * count and required are boxed, so either may be null.
     */
    private Integer count;
    private Integer required;
    private boolean repeatable;
    private String total;
    private String progress;
    private String imageUrl;
    private String description;
    private String title;
    private String type;
}
