package app.core;

public class VersionRow {
}
