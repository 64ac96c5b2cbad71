package app.core;

import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Abstract base class for {@link DataSource} implementations.
 */
public abstract class BaseDataSource2 implements DataSource {

    /**
     * Registered listeners without duplicates, notified in the order added; capacity starts at 1.
     */
    private final ArrayList<PlayerActionListener2> listeners;
    private final boolean isNetwork;

    /**
     * Always equals listeners.size(); the notify loops are bounded by it.
     */
    private int listenerCount;
    /**
     * Set by transferStarted and cleared by transferEnded; bytesTransferred and transferEnded need
     * it set first.
     */
    @Nullable
    private DataSpec dataSpec;

    /**
     * @param isNetwork Whether the data source loads data through a network.
     */
    protected BaseDataSource2(boolean isNetwork) {
        this.isNetwork = isNetwork;
        listeners = new ArrayList<>(/* initialCapacity= */ 1);
    }

    @Override
    public final void addTransferListener(PlayerActionListener2 transferListener) {
        Assertions.checkNotNull(transferListener);
        // A listener added twice, by equals, is kept once and so notified once per callback.
        if (!listeners.contains(transferListener)) {
            listeners.add(transferListener);
            listenerCount++;
        }
    }

    /**
     * Notify all listeners that bytes have been transferred.
     *
     * @param bytesTransferred The number of bytes transferred.
     */
    protected final void bytesTransferred(int bytesTransferred) {
        DataSpec dataSpec = BundleUtils.castNonNull(this.dataSpec);
        for (int i = 0; i < listenerCount; i++) {
            listeners
                    .get(i)
                    .onPlayerMoved(/* source= */ this, dataSpec, isNetwork, bytesTransferred);
        }
    }

    /** Notifies all listeners that the transfer being performed has ended. */
    protected final void transferEnded() {
        DataSpec dataSpec = BundleUtils.castNonNull(this.dataSpec);
        for (int i = 0; i < listenerCount; i++) {
            listeners.get(i).onPlayerUpdated(/* source= */ this, dataSpec, isNetwork);
        }
        // Cleared so the next transfer must call transferStarted again before reporting bytes.
        this.dataSpec = null;
    }

    /**
     * Notifies all listeners that a transfer is being initiated for {@code dataSpec}.
     *
     * @param dataSpec The {@link DataSpec} describing the data to be transferred.
     */
    protected final void transferInitializing(DataSpec dataSpec) {
        for (int i = 0; i < listenerCount; i++) {
            listeners.get(i).onPlayerRemoved(/* source= */ this, dataSpec, isNetwork);
        }
    }

    /**
     * Notifies all listeners that a transfer has started.
     *
     * @param dataSpec The {@link DataSpec} describing the data being transferred.
     */
    protected final void transferStarted(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
        for (int i = 0; i < listenerCount; i++) {
            listeners.get(i).onPlayerAdded(/* source= */ this, dataSpec, isNetwork);
        }
    }
}
