package app.core;

public class SbcSetItem {
}
