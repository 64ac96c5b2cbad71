/*
 * Processor that rewraps an image input. It builds a TransformedFrame from values read off the
 * source payload, including its timestamp, plus the input's rotation and sensor-to-buffer
 * transform. It wraps the source with the input's size and that frame, then sets the input's crop
 * rectangle on the result.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.camera.core.r;

public class ImageTransformer implements Processor<ImageInput<androidx.camera.core.n>, androidx.camera.core.n> {

    @NonNull
    @Override
    public androidx.camera.core.n apply(@NonNull ImageInput<androidx.camera.core.n> input) throws ImageOperationException {
        final androidx.camera.core.n sourceImage = input.getPayload();
        final EventSource imageProxy = TransformedFrame.create(
                sourceImage.U0().b(),
                sourceImage.U0().getTimestamp(),
                input.getRotationDegrees(), input.getSensorToBufferTransform());

        final androidx.camera.core.n output = new r(sourceImage, input.getSize(),
                imageProxy);
        output.N(input.getCropRect());
        return output;
    }
}
