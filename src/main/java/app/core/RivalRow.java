package app.core;

public class RivalRow {
}
