package app.core;

public class NewsArticle {
}
