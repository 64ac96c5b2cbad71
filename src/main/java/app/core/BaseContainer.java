/*
 * Final class that adds nothing to AbstractBaseContainer, so all its behaviour is inherited.
 */
package app.core;

public final class BaseContainer extends AbstractBaseContainer {
}
