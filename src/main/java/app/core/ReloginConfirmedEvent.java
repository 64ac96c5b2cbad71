/*
 * Declares a class with no fields or methods, so instances carry only their type.
 */
package app.core;

public class ReloginConfirmedEvent {
}
