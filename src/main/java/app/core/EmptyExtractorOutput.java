package app.core;

/** A trivial implementation of {@link ExtractorSink}. */
public final class EmptyExtractorOutput implements ExtractorSink {

  @Override
  public TrackOutput track(int id, int type) {
    // Each call returns a fresh no-op output; the id and type are ignored.
    return new NoOpTrackOutput();
  }

  @Override
  public void endTracks() {
    // Do nothing.
  }

  @Override
  public void setSeekIndex(SeekIndex seekMap) {
    // Do nothing.
  }
}
