package app.common.core.ui.listener;

/**
 * Listener type taken by BaseAdapter.setOnSelectStateListener for the adapter's item type T.
 */
public interface SelectStateListener<T> {
}
