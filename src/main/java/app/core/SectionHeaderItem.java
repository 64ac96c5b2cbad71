package app.core;

public class SectionHeaderItem {
}
