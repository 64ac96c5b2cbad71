package app.core;

public class SelectableCategoryItem {
}
