/*
 * Keeps a default instance, an info string and objects, and decodes flags from the start of info.
 * Bit 1 selects proto2 syntax, otherwise proto3, and bit 2 marks message-set wire format.
 */
package app.core;

/** {@link MessageInfo} created from a {@link String}. */
final class RawMessageInfo implements MessageInfo {
  private final MessageLiteDefault defaultInstance;
  private final String info;
  private final Object[] objects;
  private final int flags;

  RawMessageInfo(MessageLiteDefault defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;
    int question = 0;
    char c = info.charAt(question);
    // A first char below 0xD800 is the whole flags value.
    if (c < 0xD800) {
      this.flags = c;
      return;
    }
    int result = c & 0x1fff;
    int shift = 13;
    // Each char at or above 0xD800 adds 13 low bits, and the first char below 0xD800 ends the
    // value. For example, 0xD801 followed by 0x0002 gives 1 | (2 << 13) = 16385.
    while ((c = info.charAt(++question)) >= 0xD800) {
      result |= (c & 0x1fff) << shift;
      shift += 13;
    }
    this.flags = result | (c << shift);
  }

  @Override
  public boolean isMessageSetWireFormat() {
    return (flags & 2) == 2;
  }

  @Override
  public MessageLiteDefault getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public ProtoSyntax getSyntax() {
    return (flags & 1) == 1 ? ProtoSyntax.PROTO2 : ProtoSyntax.PROTO3;
  }

  Object[] getObjects() {
    return objects;
  }

  String getInfo() {
    return info;
  }
}
