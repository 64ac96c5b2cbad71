/*
 * Reads, writes, sizes, compares and merges messages whose whole content is a set of extensions in
 * message-set form: each extension travels as an item group holding a type id and a
 * length-delimited message payload, and anything not matched to a registered extension is kept
 * among the unknown fields. There are two parse paths: readFrom goes through mergeFromReader and
 * parseOneField over a Reader, while mergeFromBytes decodes a byte array straight into a
 * GeneratedMessage. All per-message storage goes through the unknown-field and extension schemas
 * given to newSchema. The class itself keeps only those schemas, the default instance and a
 * hasExtensions flag fixed at construction.
 */
package app.core;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

final class MessageSchema<T> implements Schema<T> {
    private final UnknownFieldSchema<?, ?> unknownFieldSchema;
    /**
     * Decided once from the default instance; when false, equals, hash code, merge and size skip
     * the extension set, while writeTo and isInitialized still read it.
     */
    private final boolean hasExtensions;
    private final ExtensionSchema<?> extensionSchema;
    /**
     * Prototype used both for looking up extensions by number and for creating new instances.
     */
    private final MessageLiteDefault defaultInstance;

    private MessageSchema(UnknownFieldSchema<?, ?> unknownFieldSchema, ExtensionSchema<?> extensionSchema, MessageLiteDefault defaultInstance) {
        this.unknownFieldSchema = unknownFieldSchema;
        this.hasExtensions = extensionSchema.hasExtension(defaultInstance);
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    /**
     * Size of the unknown fields when written in message-set form, matching what
     * writeUnknownFields emits.
     */
    private <UT, UB> int computeUnknownSize(UnknownFieldSchema<UT, UB> unknownFieldSchema, T message) {
        return unknownFieldSchema.getSerializedSizeAsMessageSet(unknownFieldSchema.getFromMessage(message));
    }

    /**
     * Drives the Reader path: gets the unknown-field builder and the mutable extension set once,
     * then hands each field to parseOneField until the reader reports Integer.MAX_VALUE as the
     * field number or a field can't be consumed.
     */
    private <UT, UB, ET extends FieldSet.FieldDescriptor<ET>> void mergeFromReader(UnknownFieldSchema<UT, UB> unknownFieldSchema, ExtensionSchema<ET> extensionSchema, T message, Reader reader, ExtensionRegistry extensionRegistry) throws IOException {
        UB unknownFields = unknownFieldSchema.getBuilderFromMessage(message);
        FieldSet<ET> extensions = extensionSchema.getMutableExtensions(message);
        try {
            while (reader.getFieldNumber() != Integer.MAX_VALUE) {
                if (!parseOneField(reader, extensionRegistry, extensionSchema, extensions, unknownFieldSchema, unknownFields)) {
                    break;
                }
            }
        } finally {
            // Runs in finally so that the builder is stored back on the message, together with
            // whatever was parsed before an exception.
            unknownFieldSchema.setBuilderToMessage(message, unknownFields);
        }
    }

    static <T> MessageSchema<T> newSchema(UnknownFieldSchema<?, ?> unknownFieldSchema, ExtensionSchema<?> extensionSchema, MessageLiteDefault defaultInstance) {
        return new MessageSchema<>(unknownFieldSchema, extensionSchema, defaultInstance);
    }

    /**
     * Consumes one top-level field and returns false only when skipField or mergeOneFieldFrom
     * reports false, which stops the outer loop.
     */
    private <UT, UB, ET extends FieldSet.FieldDescriptor<ET>> boolean parseOneField(Reader reader, ExtensionRegistry extensionRegistry, ExtensionSchema<ET> extensionSchema, FieldSet<ET> extensions, UnknownFieldSchema<UT, UB> unknownFieldSchema, UB unknownFields) throws IOException {
        int tag = reader.getTag();
        if (tag != WireFormat.MESSAGE_SET_ITEM_TAG) {
            // A non-item field that is length-delimited (wire type 2) is tried as an extension
            // keyed by its own field number; unmatched ones go to unknown fields, and any other
            // wire type is skipped.
            if (WireFormat.getTagWireType(tag) == 2) {
                Object defaultExtension = extensionSchema.parseExtension(extensionRegistry, this.defaultInstance, WireFormat.getTagFieldNumber(tag));
                if (defaultExtension != null) {
                    extensionSchema.parseMessageSetItem(reader, defaultExtension, extensionRegistry, extensions);
                    return true;
                }
                return unknownFieldSchema.mergeOneFieldFrom(unknownFields, reader);
            }
            return reader.skipField();
        }
        // Inside an item group the type id and the message may come in either order, so state is
        // collected across the loop.
        Object defaultExtension2 = null;
        int typeId = 0;
        ByteString rawBytes = null;
        while (reader.getFieldNumber() != Integer.MAX_VALUE) {
            int itemTag = reader.getTag();
            if (itemTag == WireFormat.MESSAGE_SET_TYPE_ID_TAG) {
                typeId = reader.readUInt32();
                defaultExtension2 = extensionSchema.parseExtension(extensionRegistry, this.defaultInstance, typeId);
            } else if (itemTag == WireFormat.MESSAGE_SET_MESSAGE_TAG) {
                // The message is parsed at once only if the type id came first and names a
                // registered extension; otherwise its bytes are kept raw.
                if (defaultExtension2 != null) {
                    extensionSchema.parseMessageSetItem(reader, defaultExtension2, extensionRegistry, extensions);
                } else {
                    rawBytes = reader.readBytes();
                }
            } else if (!reader.skipField()) {
                break;
            }
        }
        // Any tag other than the item end tag here means the group was cut short or malformed.
        if (reader.getTag() != WireFormat.MESSAGE_SET_ITEM_END_TAG) {
            throw InternalErrors.invalidEndTag();
        }
        // Example: message bytes that arrive before type id 5 are parsed lazily into extension 5
        // if 5 is registered; if it is not, they become an unknown length-delimited field numbered
        // 5. If no type id was read at all, typeId stays 0.
        if (rawBytes != null) {
            if (defaultExtension2 != null) {
                extensionSchema.parseLazyField(rawBytes, defaultExtension2, extensionRegistry, extensions);
            } else {
                unknownFieldSchema.addLengthDelimited(unknownFields, typeId, rawBytes);
            }
        }
        return true;
    }

    private <UT, UB> void writeUnknownFields(UnknownFieldSchema<UT, UB> unknownFieldSchema, T message, CodedOutputStream writer) throws IOException {
        unknownFieldSchema.writeAsMessageSetTo(unknownFieldSchema.getFromMessage(message), writer);
    }

    @Override
    public int computeHashCode(T message) {
        // Example: an unknown-field hash of 7 and an extension hash of 3 give 7 * 53 + 3 = 374;
        // without extensions the result is just 7.
        int hashCode = this.unknownFieldSchema.getFromMessage(message).hashCode();
        return this.hasExtensions ? (hashCode * 53) + this.extensionSchema.getMutableExtensions(message).hashCode() : hashCode;
    }

    @Override
    public void mergeFrom(T message, T message2) {
        // Copies unknown fields from message2 into message; extensions are merged only when the
        // default instance has any.
        SchemaUtil.mergeUnknownFields(this.unknownFieldSchema, message, message2);
        if (this.hasExtensions) {
            SchemaUtil.mergeExtensions(this.extensionSchema, message, message2);
        }
    }

    @Override
    public void readFrom(T message, Reader reader, ExtensionRegistry extensionRegistry) throws IOException {
        mergeFromReader(this.unknownFieldSchema, this.extensionSchema, message, reader, extensionRegistry);
    }

    @Override
    public void makeImmutable(T message) {
        this.unknownFieldSchema.makeImmutable(message);
        this.extensionSchema.makeImmutable(message);
    }

    @Override
    public final boolean isInitialized(T message) {
        // Only the extension set is checked.
        return this.extensionSchema.getMutableExtensions(message).isInitialized();
    }

    @Override
    public boolean equals(T message, T message2) {
        // Unknown fields must match first; extension sets are compared only when hasExtensions is
        // true.
        if (!this.unknownFieldSchema.getFromMessage(message).equals(this.unknownFieldSchema.getFromMessage(message2))) {
            return false;
        }
        if (this.hasExtensions) {
            return this.extensionSchema.getMutableExtensions(message).equals(this.extensionSchema.getMutableExtensions(message2));
        }
        return true;
    }

    @Override
    public void writeTo(T message, CodedOutputStream writer) throws IOException {
        Iterator iterator = this.extensionSchema.getMutableExtensions(message).iterator();
        while (iterator.hasNext()) {
            Map.Entry extension = (Map.Entry) iterator.next();
            FieldSet.FieldDescriptor extension2 = (FieldSet.FieldDescriptor) extension.getKey();
            // Each extension must be a single, non-packed message, because a message-set item
            // carries only that. The first extension that breaks this aborts the write with
            // IllegalStateException, possibly after earlier items were already written.
            if (extension2.getLiteJavaType() != WireFormat.JavaType.MESSAGE || extension2.isRepeated() || extension2.isPacked()) {
                throw new IllegalStateException("Found invalid MessageSet item.");
            } else if (extension instanceof LazyField.LazyEntry) {
                writer.writeMessageSetItem(extension2.getNumber(), ((LazyField.LazyEntry) extension).getField().toByteString());
            } else {
                writer.writeMessageSetItem(extension2.getNumber(), extension.getValue());
            }
        }
        // Unknown fields are written after all extension items, also in message-set form.
        writeUnknownFields(this.unknownFieldSchema, message, writer);
    }

    @Override
    public int getSerializedSize(T message) {
        int computeUnknownSize = computeUnknownSize(this.unknownFieldSchema, message);
        if (!this.hasExtensions) {
            return computeUnknownSize;
        }
        // Sum of the extension items' message-set size and the unknown-field size computed above.
        return this.extensionSchema.getMutableExtensions(message).getMessageSetSerializedSize() + computeUnknownSize;
    }

    @Override
    public T newInstance() {
        // A GeneratedMessage default creates a mutable instance directly; any other default goes
        // through a fresh builder and buildPartial.
        if (this.defaultInstance instanceof GeneratedMessage) {
            return (T) ((GeneratedMessage) this.defaultInstance).newMutableInstance();
        }
        return (T) this.defaultInstance.newBuilderForType().buildPartial();
    }

    @Override
    public void mergeFromBytes(T message, byte[] data, int position, int limit, ArrayDecoders.Registers register) throws IOException {
        // Byte-array path: the message must be a GeneratedMessage that is also an
        // ExtendableMessage, or the casts throw ClassCastException. Each ArrayDecoders call
        // returns the next position and leaves its decoded value in register.intValue or
        // register.objectValue.
        GeneratedMessage generatedMessageLite = (GeneratedMessage) message;
        UnknownFieldSet unknownFields = generatedMessageLite.unknownFields;
        // The shared default unknown-field set is replaced by a new instance before anything is
        // stored, so the default itself is never written into.
        if (unknownFields == UnknownFieldSet.getDefaultInstance()) {
            unknownFields = UnknownFieldSet.newInstance();
            generatedMessageLite.unknownFields = unknownFields;
        }
        FieldSet mutableExtensions = ((GeneratedMessage.ExtendableMessage) message).ensureExtensionsAreMutable();
        GeneratedMessage.GeneratedExtension defaultExtension = null;
        // Each pass reads one tag and dispatches the way parseOneField does on the Reader path.
        while (position < limit) {
            position = ArrayDecoders.decodeVarint32(data, position, register);
            int readTag = register.intValue;
            if (readTag != WireFormat.MESSAGE_SET_ITEM_TAG) {
                if (WireFormat.getTagWireType(readTag) == 2) {
                    defaultExtension = (GeneratedMessage.GeneratedExtension) this.extensionSchema.parseExtension(register.extensionRegistry, this.defaultInstance, WireFormat.getTagFieldNumber(readTag));
                    if (defaultExtension != null) {
                        // Known extension: its payload is decoded with the schema of the
                        // extension's message class, and the result is set on the mutable
                        // extension set.
                        position = ArrayDecoders.decodeMessageField(Protobuf.getInstance().schemaFor(defaultExtension.getMessageDefaultInstance().getClass()), data, position, limit, register);
                        mutableExtensions.setField(defaultExtension.descriptor, register.objectValue);
                    } else {
                        position = ArrayDecoders.decodeUnknownField(readTag, data, position, limit, unknownFields, register);
                    }
                } else {
                    position = ArrayDecoders.skipField(readTag, data, position, limit, register);
                }
            } else {
                int typeId = 0;
                ByteString rawBytes = null;
                while (position < limit) {
                    position = ArrayDecoders.decodeVarint32(data, position, register);
                    readTag = register.intValue;
                    int fieldNumber = WireFormat.getTagFieldNumber(readTag);
                    int wireType = WireFormat.getTagWireType(readTag);
                    // Field 2 as a varint is the type id; the lookup result decides how a
                    // following field 3 is handled.
                    if (fieldNumber == 2 && wireType == 0) {
                        position = ArrayDecoders.decodeVarint32(data, position, register);
                        typeId = register.intValue;
                        defaultExtension = (GeneratedMessage.GeneratedExtension) this.extensionSchema.parseExtension(register.extensionRegistry, this.defaultInstance, typeId);
                        continue;
                    }
                    if (fieldNumber == 3) {
                        if (defaultExtension != null) {
                            position = ArrayDecoders.decodeMessageField(Protobuf.getInstance().schemaFor(defaultExtension.getMessageDefaultInstance().getClass()), data, position, limit, register);
                            mutableExtensions.setField(defaultExtension.descriptor, register.objectValue);
                            continue;
                        }
                        // Field 3 with no matching extension is kept as raw bytes only when it is
                        // length-delimited; other wire types fall through to the end-tag check and
                        // then get skipped.
                        if (wireType == 2) {
                            position = ArrayDecoders.decodeBytes(data, position, register);
                            rawBytes = (ByteString) register.objectValue;
                            continue;
                        }
                    }
                    if (readTag == WireFormat.MESSAGE_SET_ITEM_END_TAG) {
                        break;
                    }
                    position = ArrayDecoders.skipField(readTag, data, position, limit, register);
                }
                // An unmatched payload is stored under tag makeTag(typeId, 2), that is, as a
                // length-delimited unknown field numbered by the type id.
                if (rawBytes != null) {
                    unknownFields.storeField(WireFormat.makeTag(typeId, 2), rawBytes);
                }
            }
        }
        // Decoding must end exactly at limit; a field whose length runs past limit leaves position
        // beyond it and fails here.
        if (position != limit) {
            throw InternalErrors.parseFailure();
        }
    }
}
