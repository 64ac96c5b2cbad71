package app.core;

public class TotwItem {
}
