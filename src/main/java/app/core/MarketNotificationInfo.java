/*
 * A plain holder of one market alert's fields, all strings except a nullable status, with
 * generated getters and setters.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MarketNotificationInfo {

    private String indexName;
    private String aid;
    private String term;
    private String percentValue;
    private Integer status;
    private String indexValueTarget;
    private String currentValue;
}
