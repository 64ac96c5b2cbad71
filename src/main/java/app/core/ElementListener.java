/*
 * Receives callbacks from an element parser, keyed by numeric id. It answers whether an id is
 * level-1 and what type it has, and it is told when master elements start and end and what
 * integer, float, string and binary values they hold.
 */
package app.core;

import java.io.IOException;

public interface ElementListener {

    boolean isLevel1Element(int id);

    int getElementType(int id);

    void startMasterElement(int id, long start, long size) throws ElementParseException;

    void endMasterElement(int id) throws ElementParseException;

    void integerElement(int id, long value) throws ElementParseException;

    void floatElement(int id, double value) throws ElementParseException;

    void stringElement(int id, String value) throws ElementParseException;

    void binaryElement(int id, int size, MediaSourceOptions mediaSourceOptions) throws IOException;
}
