/*
 * An enum of three constants: ALL, FIRST_OWNER and OWNED.
 */
package app.core;

public enum OwnershipFilter {
    ALL,
    FIRST_OWNER,
    OWNED
}
