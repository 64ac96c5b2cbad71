package app.core;

public class TraitFilter {
}
