package app.core;

public class PageResponse {
}
