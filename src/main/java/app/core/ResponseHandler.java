/*
 * Handles a PayloadEncoder together with a ResultCallback.
 */
package app.core;

interface ResponseHandler {
    void handle(PayloadEncoder payloadEncoder, ResultCallback resultCallback);
}
