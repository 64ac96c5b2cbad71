/*
 * Declares the operations on a message's extensions that a concrete subclass must supply, all as
 * package-private abstract methods with no bodies. They cover finding whether a prototype has
 * extensions and looking one up by field number in a registry, getting the extension set for
 * reading or changing and making it immutable, parsing extension and message-set items, and
 * writing an extension entry to a CodedOutputStream. The type parameter ties every ExtensionSet
 * handled here to one descriptor type T.
 */
package app.core;

import java.io.IOException;
import java.util.Map;

/**
 * Operations on a message's extensions.
 */
abstract class ExtensionSchema<T extends ExtensionSet.Descriptor<T>> {

    abstract boolean hasExtensions(MessageLiteDefault prototype);

    abstract Object findExtensionByNumber(
            ExtensionLookup extensionRegistry, MessageLiteDefault defaultInstance, int number);

    abstract ExtensionSet<T> getExtensions(Object message);

    abstract ExtensionSet<T> getMutableExtensions(Object message);

    abstract void makeImmutable(Object message);

    /**
     * Takes and returns a UB value of the unknown-field type handled by unknownFieldSchema, so an
     * implementation can hand back the unknown-field container after parsing; read failures
     * surface as IOException.
     */
    abstract <UT, UB> UB parseExtension(
            Object containerMessage,
            FieldReader reader,
            Object extensionObject,
            ExtensionLookup extensionRegistry,
            ExtensionSet<T> extensions,
            UB unknownFields,
            UnknownFieldHandler<UT, UB> unknownFieldSchema)
            throws IOException;

    abstract void parseLengthPrefixedMessageSetItem(
            FieldReader reader,
            Object extensionObject,
            ExtensionLookup extensionRegistry,
            ExtensionSet<T> extensions)
            throws IOException;

    abstract void parseMessageSetItem(
            ByteChunk data,
            Object extensionObject,
            ExtensionLookup extensionRegistry,
            ExtensionSet<T> extensions)
            throws IOException;

    abstract int extensionNumber(Map.Entry<?, ?> extension);

    abstract void serializeExtension(CodedOutputStream codedOutput, Map.Entry<?, ?> extension)
            throws IOException;
}
