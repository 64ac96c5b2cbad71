package app.core;

public class PlayerCategoriesPresenter {
}
