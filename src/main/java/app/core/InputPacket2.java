/*
 * Immutable pairing of a processing request with the image it applies to, serving as
 * ProcessingNode's concrete InputPacket. Both values are required, and equality and hashing cover
 * only those two.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageProxy;

final class InputPacket2 extends ProcessingNode.InputPacket {

    private final ProcessingRequest processingRequest;
    private final ImageProxy imageProxy;

    InputPacket2(
            ProcessingRequest processingRequest,
            ImageProxy imageProxy) {
        // Each argument is null-checked just before its field is set, so a null request fails
        // before the image is examined.
        if (processingRequest == null) {
            throw new NullPointerException("Null processingRequest");
        }
        this.processingRequest = processingRequest;
        if (imageProxy == null) {
            throw new NullPointerException("Null imageProxy");
        }
        this.imageProxy = imageProxy;
    }

    @NonNull
    @Override
    ImageProxy getImageProxy() {
        return imageProxy;
    }

    @NonNull
    @Override
    ProcessingRequest getProcessingRequest() {
        return processingRequest;
    }

    @Override
    public String toString() {
        return "InputPacket{"
                + "processingRequest=" + processingRequest + ", "
                + "imageProxy=" + imageProxy
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through InputPacket's getters, so any InputPacket with an equal request and
        // image counts as equal.
        if (o instanceof ProcessingNode.InputPacket) {
            ProcessingNode.InputPacket that = (ProcessingNode.InputPacket) o;
            return this.processingRequest.equals(that.getProcessingRequest())
                    && this.imageProxy.equals(that.getImageProxy());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // Uses the same multiply-then-XOR scheme over the two fields that equals compares, so
        // equal packets hash alike.
        h$ *= 1000003;
        h$ ^= this.processingRequest.hashCode();
        h$ *= 1000003;
        h$ ^= this.imageProxy.hashCode();
        return h$;
    }
}
