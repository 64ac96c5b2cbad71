package app.core;

public class ReviewClient {
}
