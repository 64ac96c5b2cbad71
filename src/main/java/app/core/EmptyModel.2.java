/*
 * Declares no fields or methods beyond those inherited from Object.
 */
package app.core;

public class EmptyModel {
}
