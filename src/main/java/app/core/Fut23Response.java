package app.core;

/**
 * The builder settings block under "fut23" of AndroidBuilderResponse; nothing reads its fields yet.
 */
public class Fut23Response {
}
