/*
 * Final class with no fields or methods; only its type exists.
 */
package app.core;

public final class EmptyHolder3 {


}
