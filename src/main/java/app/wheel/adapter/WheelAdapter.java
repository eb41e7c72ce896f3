package app.wheel.adapter;

import android.database.DataSetObserver;

/**
 * Wheel adapter.
 */
public interface WheelAdapter {
    /**
     * @return number of items
     */
    int getCount();

    /**
     * Unregister with the same observer instance that was registered.
     */
    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
