/*
 * Two vote directions; DOWN has ordinal 0 and UP ordinal 1.
 */
package app.core;

public enum VoteType {
    DOWN,
    UP
}
