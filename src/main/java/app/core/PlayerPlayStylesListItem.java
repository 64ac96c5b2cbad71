package app.core;

public class PlayerPlayStylesListItem {
}
