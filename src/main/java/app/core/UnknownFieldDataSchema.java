/*
 * Adapts UnknownFieldData to the FieldSchema operations that read, merge, size and write the
 * unknown fields kept on a GeneratedMessageBase. The accessors read and assign the message's
 * unknownFields field directly, with the message cast to GeneratedMessageBase. Each add method
 * stores a value under a tag made from the field number and a wire type. Merging and
 * getMutableUnknownFields both single out the shared default instance.
 */
package app.core;

import java.io.IOException;

class UnknownFieldDataSchema extends FieldSchema<UnknownFieldData, UnknownFieldData> {

    @Override
    UnknownFieldData getUnknownFields(Object message) {
        return ((GeneratedMessageBase) message).unknownFields;
    }

    @Override
    int getSerializedSize(UnknownFieldData unknownFields) {
        return unknownFields.getSerializedSize();
    }

    @Override
    int getSerializedSizeAsMessageSet(UnknownFieldData unknownFields) {
        return unknownFields.getSerializedSizeAsMessageSet();
    }

    @Override
    UnknownFieldData merge(UnknownFieldData destination, UnknownFieldData source) {
        // A source equal to the default instance adds nothing, so the destination is returned as
        // is.
        if (UnknownFieldData.getDefaultInstance().equals(source)) {
            return destination;
        }
        // When the destination equals the default, the result comes from concat instead of calling
        // mergeFrom on it.
        if (UnknownFieldData.getDefaultInstance().equals(destination)) {
            return UnknownFieldData.concat(destination, source);
        }
        return destination.mergeFrom(source);
    }

    @Override
    UnknownFieldData newInstance() {
        return UnknownFieldData.newInstance();
    }

    @Override
    void assignFields(Object message, UnknownFieldData unknownFields) {
        // Delegates to setFields, so both write the same field of the message.
        setFields(message, unknownFields);
    }

    @Override
    void setFields(Object message, UnknownFieldData unknownFields) {
        ((GeneratedMessageBase) message).unknownFields = unknownFields;
    }

    @Override
    UnknownFieldData makeImmutable(UnknownFieldData unknownFields) {
        // Returns the very object it froze, not a copy.
        unknownFields.makeImmutable();
        return unknownFields;
    }

    @Override
    void writeFields(UnknownFieldData fields, FieldWriter writer) throws IOException {
        fields.writeFields(writer);
    }

    @Override
    void writeTo(UnknownFieldData fields, FieldWriter output) throws IOException {
        fields.writeTo(output);
    }

    /**
     * Marks the unknown fields of the given message as immutable.
     */
    @Override
    void makeImmutable(Object message) {
        getUnknownFields(message).makeImmutable();
    }

    @Override
    boolean hasExtensions(ExtensionSource message) {
        // Returns false for every message, so this schema never reports extensions.
        return false;
    }

    // Wire types: 0 varint, 1 fixed64, 2 length-delimited, 3 start group, 5 fixed32.
    @Override
    void addFixed32(UnknownFieldData fieldSet, int fieldNumber, int value) {
        // The add methods differ only in the wire type given to makeTag and the type of value
        // stored.
        fieldSet.storeField(WireTags.makeTag(fieldNumber, 5), value);
    }

    @Override
    void addFixed64(UnknownFieldData fieldSet, int fieldNumber, long value) {
        fieldSet.storeField(WireTags.makeTag(fieldNumber, 1), value);
    }

    @Override
    void addGroup(UnknownFieldData fieldSet, int fieldNumber, UnknownFieldData subFieldSet) {
        fieldSet.storeField(WireTags.makeTag(fieldNumber, 3), subFieldSet);
    }

    @Override
    void addLengthDelimited(UnknownFieldData fieldSet, int fieldNumber, ByteData value) {
        fieldSet.storeField(
                WireTags.makeTag(fieldNumber, 2), value);
    }

    @Override
    void addVarint(UnknownFieldData fieldSet, int fieldNumber, long value) {
        fieldSet.storeField(WireTags.makeTag(fieldNumber, 0), value);
    }

    @Override
    UnknownFieldData getMutableUnknownFields(Object message) {
        UnknownFieldData unknownFields = getUnknownFields(message);
        // An identity check: only the shared default object is replaced, with a fresh instance
        // stored on the message so later add calls land on it.
        if (unknownFields == UnknownFieldData.getDefaultInstance()) {
            unknownFields = UnknownFieldData.newInstance();
            setFields(message, unknownFields);
        }
        return unknownFields;
    }
}
