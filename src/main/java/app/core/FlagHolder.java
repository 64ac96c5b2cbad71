package app.core;

public abstract class FlagHolder
{
  /**
   * Bit flags held by this object.
   */
  private int flags;

  /**
   * Adds the specified flags to the flags already set.
   * 
   * @param flags flags to add.
   */
  public final void addFlags(int flags)
  {
    // OR only sets bits and never clears any.
    this.flags |= flags;
  }

  /**
   * Sets the flags back to 0.
   */
  public void resetFlags()
  {
    // Unlike the other mutators this one is not final, so subclasses can override it.
    this.flags = 0;
  }

  /**
   * Removes the specified flags from the flags already set.
   * 
   * @param flags flags to remove.
   */
  public final void removeFlags(int flags)
  {
    // Clears only the given bits: 0b1011 minus 0b0010 leaves 0b1001.
    this.flags &= ~flags;
  }

  /**
   * Gets whether all of the specified flags are set.
   * 
   * @param flags flags whose status is desired.
   * 
   * @return Whether the specified flags are set.
   */
  protected final boolean containsFlags(int flags)
  {
    // Every requested bit must be set. Flags 0b0101 queried with 0b0110 gives false, and a query
    // of 0 is always true.
    return (this.flags & flags) == flags;
  }

  /**
   * @return Whether bit 28 is set.
   */
  public final boolean hasFlagBit28()
  {
    return containsFlags(1 << 28);
  }

  /**
   * @return Whether bit 31 is set.
   */
  public final boolean hasFlagBit31()
  {
    // Integer.MIN_VALUE is bit 31 alone, the same as 1 << 31.
    return containsFlags(Integer.MIN_VALUE);
  }

  /**
   * @return Whether bit 2 is set.
   */
  public final boolean hasFlagBit2()
  {
    return containsFlags(1 << 2);
  }

  /**
   * @return Whether bit 27 is set.
   */
  public final boolean hasFlagBit27()
  {
    return containsFlags(1 << 27);
  }

  /**
   * @return Whether bit 0 is set.
   */
  public final boolean hasFlagBit0()
  {
    return containsFlags(1 << 0);
  }

  /**
   * Replaces all flags with the given value.
   * 
   * @param flags flags to set.
   */
  public final void setFlags(int flags)
  {
    this.flags = flags;
  }
}
