package core;

/**
 * The platform picker as its presenter sees it; the picker needs nothing from the presenter
 * beyond the fragment calls, so it adds no members of its own.
 */
public interface ChoosePlatformView {
}
