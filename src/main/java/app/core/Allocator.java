/*
 * Contract for allocating and releasing byte chunks, either one at a time or as a chain of nodes
 * that ends where next() returns null.
 */
package app.core;

import androidx.annotation.Nullable;

public interface Allocator {

  void releaseAll(AllocationNode node);

  ByteChunk allocate();

  void release(ByteChunk chunk);

  int getIndividualAllocationLength();

  void trim();

  interface AllocationNode {

    ByteChunk getAllocation();

    @Nullable
    AllocationNode next();
  }
}
