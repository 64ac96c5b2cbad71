/*
 * Value object for a paged request: a final token plus a filter map, page number, search text,
 * sort field and sort order, with Lombok supplying getters, equality, toString and an
 * all-arguments constructor.
 */
package app.core;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class DoGetUserImportTradingTopGemsEvent {
    private final String token;
    private Map<String, String> filters;
    private int page;
    private String search;
    private String sort;
    private String order;
}
