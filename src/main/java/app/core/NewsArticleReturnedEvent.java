/*
 * Event that carries a single NewsArticle response; Lombok generates its constructor, getter,
 * equality and string form.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class NewsArticleReturnedEvent {
    NewsArticle response;
}
