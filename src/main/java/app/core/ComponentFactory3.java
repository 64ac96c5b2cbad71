/*
 * Declares a factory with one method that turns a ComponentArgs value into a Component.
 */
package app.core;

public interface ComponentFactory3 {

  Component createComponent(ComponentArgs componentArgs);
}
