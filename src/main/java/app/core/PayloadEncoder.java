package app.core;

/**
 * Bundles a source event, an encoder to bytes, a serializer, a name and a state. Instances come
 * from PayloadEncoderImpl.Builder.
 */
abstract class PayloadEncoder {

  public static Builder builder() {
    return new PayloadEncoderImpl.Builder();
  }

  /**
   * Returns PayloadEncoder name.
   *
   * @return PayloadEncoder name.
   */
  public abstract String getName();

  /**
   * Returns PayloadEncoder state.
   *
   * @return PayloadEncoder state.
   */
  public abstract TransportEvent getState();

  /**
   * Returns PayloadEncoder serializer.
   *
   * @return PayloadEncoder serializer.
   */
  public abstract PayloadSerializer getSerializer();

  /**
   * Returns PayloadEncoder source.
   *
   * @return PayloadEncoder source.
   */
  abstract PayloadEvent<?> getSource();

  /**
   * Returns PayloadEncoder encoder.
   *
   * @return PayloadEncoder encoder.
   */
  abstract PayloadTransformer<?, byte[]> getEncoder();

  /**
   * Applies encoder and returns result as byte[].
   *
   * @return encoded PayloadEncoder source as byte[].
   */
  public byte[] encodeBytes() {
    // The raw cast lets any payload reach the encoder. Nothing at compile time ties the source
    // payload type to the encoder's input type.
    return (byte[]) ((PayloadTransformer) getEncoder()).apply(getSource().getPayload());
  }

  /**
   * Source, encoder and serializer can only be set from inside this package. Name and state are
   * public.
   */
  public abstract static class Builder {

    abstract Builder setSource(PayloadEvent<?> source);

    abstract Builder setEncoder(PayloadTransformer<?, byte[]> encoder);

    abstract Builder setSerializer(PayloadSerializer serializer);

    /**
     * Sets PayloadEncoder's name.
     *
     * @return builder instance.
     */
    public abstract Builder setName(String name);

    /**
     * Sets PayloadEncoder's state.
     *
     * @return builder instance.
     */
    public abstract Builder setState(TransportEvent state);

    public abstract PayloadEncoder build();
  }
}
