/*
 * Empty class implementing ModuleContract that adds no members.
 */
package app.core;

public class BaseModule implements ModuleContract {
}
