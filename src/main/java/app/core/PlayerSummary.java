/*
 * Declares an empty class with no fields and only the default constructor.
 */
package app.core;

public class PlayerSummary {

}
