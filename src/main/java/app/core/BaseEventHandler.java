package app.core;

/**
 * Base of the controllers that answer a request event with one network call at a time; the same
 * running and online checks as BaseController.
 */
public abstract class BaseEventHandler extends BaseController {
}
