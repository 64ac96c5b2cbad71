/*
 * Final class that cannot be instantiated, because its only constructor is private.
 */
package app.core;

public final class UtilityHolder {

    private UtilityHolder() { }

}
