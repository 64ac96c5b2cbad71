package app.core;

public class RppPositionList {
}
