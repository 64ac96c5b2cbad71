/*
 * Request event carrying a URL, a page number, a limit and a filter map. Lombok generates the
 * all-args constructor, getters, equals, hashCode and toString.
 */
package app.core;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class DoGetSbcCommunityEvent {

    private String url;

    private int page;

    private int limit;

    private Map<String, String> filters;
}
