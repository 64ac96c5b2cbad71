/*
 * Adds no members; only gives BaseCameraSelector a final subclass.
 */
package app.core;

public final class DefaultBackCamera extends BaseCameraSelector {
}
