package app.core;

import androidx.annotation.Nullable;

import java.util.Iterator;

/** A box that contains other boxes. */
final class BoxContainer implements Box {

  /**
   * Parses a {@link BoxContainer} of the given type.
   *
   * @param boxDepth The type of the box being parsed.
   * @param bytes A {@link BoxReader} from which to read the box.
   * @return The parsed box.
   */
  public static BoxContainer parse(int boxDepth, BoxReader bytes) {
    FixedList.Builder<Box> children = new FixedList.Builder<>();
    // Holds the parent limit, which is restored after each child narrows the limit to its own end.
    int position = bytes.getLimit();
    // Stays -2 until a StreamHeaderBox is parsed. Each StreamFormatBox then gets the stream type
    // of the latest header before it.
    int childBoxDepth = -2;
    // A child needs more than its 8-byte header, so a remainder of 8 bytes or less is ignored.
    while (bytes.bytesLeft() > 8) {
      int childBoxType = bytes.readInt();
      int childBoxSize = bytes.readInt();
      // The size excludes the header. A header read at 100 leaves position 108, so size 20 ends
      // the child at 128.
      int childEndPosition = bytes.getPosition() + childBoxSize;
      bytes.setLimit(childEndPosition);
      @Nullable
      Box childBox;
      // A nested container: its own type follows the header
      if (childBoxType == 1414744396) {
        childBoxType = bytes.readInt();
        childBox = parse(childBoxType, bytes);
      } else {
        childBox = parseChild(childBoxType, childBoxDepth, bytes);
      }
      if (childBox != null) {
        if (childBox.getType() == 1752331379) {
          StreamHeaderBox hmdlBox = (StreamHeaderBox) childBox;
          childBoxDepth = hmdlBox.getStreamType();
        }
        children.add(childBox);
      }
      // Skips to the child's end even if the child was unknown or only partly read.
      bytes.setPosition(childEndPosition);
      bytes.setLimit(position);
    }
    return new BoxContainer(boxDepth, children.build());
  }

  // Parses a child box of a known type, or returns null for other types
  @Nullable
  private static Box parseChild(int childBoxType, int childBoxDepth, BoxReader bytes) {
    switch (childBoxType) {
      case 1852994675:
        return StreamNameBox.parse(bytes);

      case 1752331379:
        return StreamHeaderBox.parse(bytes);

      case 1751742049:
        return MainHeaderBox.parse(bytes);

      case 1718776947:
        return StreamFormatBox.parse(childBoxDepth, bytes);
    }
    return null;
  }

  private final int type;
  public final FixedList<Box> children;

  private BoxContainer(int boxDepth, FixedList<Box> children) {
    this.type = boxDepth;
    this.children = children;
  }

  /**
   * Returns the first child of the same type as the given class, or {@code null} if no child of
   * that type exists.
   *
   * @param clazz the class object of the desired box type
   * @param <T> the box's Java type
   * @return the first child of the same type as the given class, or {@code null} if no child of
   *     that type exists.
   */
  @Nullable
  public <T extends Box> T getChild(Class<T> clazz) {
    Iterator<Box> iterator = children.iterator();
    while (iterator.hasNext()) {
      Box box = iterator.next();
      // Requires an exact class match, so subclasses of clazz are not returned.
      if (box.getClass() == clazz) {
        return clazz.cast(box);
      }
    }
    return null;
  }

  @Override
  public int getType() {
    return type;
  }
}
