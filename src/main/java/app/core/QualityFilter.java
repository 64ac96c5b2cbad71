package app.core;

public class QualityFilter {
}
