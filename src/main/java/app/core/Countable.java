/*
 * Lets an object report an integer count through one getter.
 */
package app.core;

public interface Countable {

    int getCount();
}
