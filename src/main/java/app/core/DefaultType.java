/*
 * Final subtype of BaseType that declares no members of its own.
 */
package app.core;

public final class DefaultType extends BaseType {

}
