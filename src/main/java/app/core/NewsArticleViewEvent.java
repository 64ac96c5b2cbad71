package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Tells listeners that the news article with this id was opened.
 */
@Getter
@AllArgsConstructor
public class NewsArticleViewEvent {
    private String articleId;
}
