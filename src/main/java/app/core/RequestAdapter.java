/*
 * Sends typed events by packing each one, together with a fixed endpoint, tag, body converter and
 * EncodingType, into a PayloadEncoder request. It then hands that request and a callback to the
 * ResponseHandler.
 */
package app.core;

final class RequestAdapter<T> implements RequestSender<T> {

  private final TransportEvent endpoint;
  private final String tag;
  private final EncodingType headers;
  private final PayloadTransformer<T, byte[]> bodyConverter;
  private final ResponseHandler dispatcher;

  RequestAdapter(
      TransportEvent endpoint,
      String tag,
      EncodingType headers,
      PayloadTransformer<T, byte[]> bodyConverter,
      ResponseHandler dispatcher) {
    this.endpoint = endpoint;
    this.tag = tag;
    this.headers = headers;
    this.bodyConverter = bodyConverter;
    this.dispatcher = dispatcher;
  }

  @Override
  public void sendRequest(EventData<T> event, ResultCallback callback) {
    // The headers field feeds setSerializer and the endpoint feeds setState; the builder's names
    // differ from the field names.
    dispatcher.handle(
        PayloadEncoder.builder()
            .setState(endpoint)
            .setSource(event)
            .setName(tag)
            .setEncoder(bodyConverter)
            .setSerializer(headers)
            .build(),
        callback);
  }

  @Override
  public void sendRequestDefault(EventData<T> event) {
    // When the caller gives no callback, results go to the shared DefaultErrorHandler instance.
    sendRequest(event, DefaultErrorHandler.instance());
  }
}
