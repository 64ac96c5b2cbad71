package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NewsArticle {

    private String data;
    private boolean success;
}
