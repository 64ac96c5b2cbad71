package app.core;

/**
 * The import profit list; rows arrive through onItemsLoaded.
 */
public interface ImportProfitView extends ItemsCallback4 {
}
