package app.core;

public class MinPlusPsFilter {
}
