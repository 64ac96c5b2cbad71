package app.core;

/**
 * An {@link ExtractorInput} that wraps another, allowing a specified offset to be taken into
 * account when reporting the stream position.
 */
final class OffsetExtractorInput extends ForwardingExtractorInput {

  private final long offset;

  public OffsetExtractorInput(ExtractorInput input, long offset) {
    super(input);
    // The wrapped input must already be at or past the offset, so the position reported here
    // starts at zero or above.
    Assertions.a(input.getPosition() >= offset);
    this.offset = offset;
  }

  @Override
  public long getLength() {
    return super.getLength() - offset;
  }

  @Override
  public long getPeekPosition() {
    return super.getPeekPosition() - offset;
  }

  @Override
  public long getPosition() {
    // Example: underlying position 250 with offset 200 is reported as 50.
    return super.getPosition() - offset;
  }
}
