package app.core;

public class SectionRow {
}
