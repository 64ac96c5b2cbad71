package app.core;

public class SearchApi {
}
