package app.core;

public class PlayerEvolutionsListItem {
}
