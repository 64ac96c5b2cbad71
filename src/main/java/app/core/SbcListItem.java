package app.core;

public class SbcListItem {
}
