package app.core;

/**
 * The builder settings block under "fut25" and later keys of AndroidBuilderResponse; nothing reads its fields yet.
 */
public class FutBuilderResponse {
}
