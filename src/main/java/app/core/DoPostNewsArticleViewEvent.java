/*
 * Event carrying the id of a viewed news article; Lombok generates the constructor, getter,
 * equality and toString.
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
public class DoPostNewsArticleViewEvent {
    String articleId;
}
