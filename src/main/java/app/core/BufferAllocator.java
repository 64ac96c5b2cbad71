/*
 * Pools fixed-size byte chunks. allocate pops a free chunk from a stack array or creates a new
 * one. release and releaseAll push chunks back, and trim drops free chunks beyond a byte target
 * set through setTargetBufferSize. Chunks made at construction share one backing array, and trim
 * keeps those ahead of separately created ones. Every state change happens under the instance
 * lock, and both release methods call notifyAll so threads waiting on this object can wake.
 */
package app.core;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class BufferAllocator implements Allocator {
    /**
     * Stack of free chunks: slots from 0 up to availableCount hold chunks, and higher slots are
     * null.
     */
    private ByteChunk[] availableBuffers;
    private int availableCount;
    /**
     * Chunks handed out and not yet returned. trim uses it to size the keep count, and
     * getTotalBytesAllocated reports from it.
     */
    private int allocatedCount;
    private final int individualLength;
    /**
     * One array backing every chunk made by the constructor; null when no initial chunks were
     * requested.
     */
    @Nullable
    private final byte[] initialBuffer;
    /**
     * Byte budget for trim: free chunks beyond what this covers, after subtracting chunks in use,
     * are dropped.
     */
    private int targetBufferSize;
    private final boolean trimOnReset;

    public BufferAllocator(boolean trimOnReset, int individualAllocationSize) {
        this(trimOnReset, individualAllocationSize, 0);
    }

    public BufferAllocator(boolean trimOnReset, int individualAllocationSize, int initialAllocationCount) {
        Assertions.checkArgument(individualAllocationSize > 0);
        Assertions.checkArgument(initialAllocationCount >= 0);
        this.trimOnReset = trimOnReset;
        this.individualLength = individualAllocationSize;
        this.availableCount = initialAllocationCount;
        // Leaves 100 spare slots beyond the initial chunks, so releases of newly created chunks
        // have room before any growth.
        this.availableBuffers = new ByteChunk[initialAllocationCount + 100];
        if (initialAllocationCount > 0) {
            this.initialBuffer = new byte[(initialAllocationCount * individualAllocationSize)];
            for (int index = 0; index < initialAllocationCount; index++) {
                // Each chunk is a window into the shared array at offset index times size; for
                // example, size 4 gives offsets 0, 4 and 8.
                this.availableBuffers[index] = new ByteChunk(this.initialBuffer, index * individualAllocationSize);
            }
            return;
        }
        this.initialBuffer = null;
    }

    public synchronized void reset() {
        if (this.trimOnReset) {
            setTargetBufferSize(0);
        }
    }

    public synchronized void setTargetBufferSize(int targetBufferSize) {
        // Only a lower target triggers trim. Raising it keeps the current free chunks and creates
        // none.
        boolean shrunk = targetBufferSize < this.targetBufferSize;
        this.targetBufferSize = targetBufferSize;
        if (shrunk) {
            trim();
        }
    }

    @Override
    public synchronized ByteChunk allocate() {
        ByteChunk byteChunk;
        // Counted before the source is chosen, so the growth check below sees the new total.
        this.allocatedCount++;
        int available = this.availableCount;
        if (available > 0) {
            ByteChunk[] buffers = this.availableBuffers;
            int lastIndex = available - 1;
            this.availableCount = lastIndex;
            byteChunk = Assertions.checkNotNull(buffers[lastIndex]);
            // Clears the popped slot so the stack keeps no stale reference above its top.
            this.availableBuffers[this.availableCount] = null;
        } else {
            byteChunk = new ByteChunk(new byte[this.individualLength], 0);
            int allocated = this.allocatedCount;
            ByteChunk[] buffers = this.availableBuffers;
            // Every outstanding chunk can come back while none are free, so the array must hold
            // allocatedCount entries. release and releaseAll write without a bounds check and rely
            // on this doubling.
            if (allocated > buffers.length) {
                this.availableBuffers = Arrays.copyOf(buffers, buffers.length * 2);
            }
        }
        return byteChunk;
    }

    @Override
    public synchronized void release(ByteChunk byteChunk) {
        ByteChunk[] buffers = this.availableBuffers;
        int index = this.availableCount;
        this.availableCount = index + 1;
        buffers[index] = byteChunk;
        this.allocatedCount--;
        notifyAll();
    }

    @Override
    public synchronized void releaseAll(@Nullable Allocator.AllocationNode allocationNode) {
        while (allocationNode != null) {
            ByteChunk[] buffers = this.availableBuffers;
            int index = this.availableCount;
            this.availableCount = index + 1;
            // Chunks are pushed in list order, so the last node's chunk ends on top and is the
            // next one allocate returns.
            buffers[index] = allocationNode.getAllocation();
            this.allocatedCount--;
            allocationNode = allocationNode.next();
        }
        notifyAll();
    }

    @Override
    public synchronized void trim() {
        // ByteUtil.ceilDivide of the target by the chunk size gives how many chunks the target
        // spans.
        int targetAllocations = ByteUtil.ceilDivide(this.targetBufferSize, this.individualLength);
        // Free chunks to keep are that count minus chunks in use, floored at 0; for example, 5
        // target chunks with 3 in use keeps 2 free.
        int max = Math.max(0, targetAllocations - this.allocatedCount);
        int count = this.availableCount;
        // Nothing is dropped when the free stack is already within the keep count.
        if (max < count) {
            if (this.initialBuffer != null) {
                // Move chunks backed by the initial buffer to the front so they are kept.
                int highIndex = count - 1;
                int lowIndex = 0;
                // lowIndex skips initial-buffer chunks from the front and highIndex skips other
                // chunks from the back; each mismatched pair is swapped. On exit, lowIndex equals
                // the number of initial-buffer chunks, which now sit at the front.
                while (lowIndex <= highIndex) {
                    ByteChunk lowChunk = Assertions.checkNotNull(this.availableBuffers[lowIndex]);
                    // Reference comparison picks out chunks carved from the shared initial array.
                    if (lowChunk.bytes == this.initialBuffer) {
                        lowIndex++;
                        continue;
                    }
                    ByteChunk highChunk = Assertions.checkNotNull(this.availableBuffers[highIndex]);
                    if (highChunk.bytes != this.initialBuffer) {
                        highIndex--;
                        continue;
                    }
                    ByteChunk[] buffers = this.availableBuffers;
                    buffers[lowIndex] = highChunk;
                    buffers[highIndex] = lowChunk;
                    highIndex--;
                    lowIndex++;
                }
                // Initial-buffer chunks are kept even past the target; for example, a keep count
                // of 1 with 3 initial chunks at the front keeps 3.
                max = Math.max(max, lowIndex);
                if (max >= this.availableCount) {
                    return;
                }
            }
            // Nulling the dropped slots lets those chunks' arrays be garbage collected.
            Arrays.fill(this.availableBuffers, max, this.availableCount, null);
            this.availableCount = max;
        }
    }

    public synchronized int getTotalBytesAllocated() {
        // Counts only chunks in use, not pooled free ones; for example, 3 outstanding chunks of
        // 65536 bytes report 196608.
        return this.allocatedCount * this.individualLength;
    }

    @Override
    public int getIndividualAllocationLength() {
        return this.individualLength;
    }
}
