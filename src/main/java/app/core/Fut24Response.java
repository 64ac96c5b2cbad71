package app.core;

/**
 * The builder settings block under "fut24" of AndroidBuilderResponse; nothing reads its fields yet.
 */
public class Fut24Response {
}
