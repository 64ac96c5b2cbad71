package app.core;

public class StoredFavoriteFilter {
}
