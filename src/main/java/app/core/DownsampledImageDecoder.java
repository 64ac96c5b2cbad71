/*
 * Decodes an ImageDecoder.Source into a resource of type T, reading the decode format, downsample
 * strategy, hardware flag and preferred color space from the options. These values are captured by
 * a header listener that is handed to the subclass's decodeBitmap. Once the image header is known,
 * the listener picks the allocator and memory policy, makes partial images fail, computes the
 * target size from the strategy and sets the target color space. Subclasses perform the actual
 * decode and wrap the result.
 */
package app.core;

import android.annotation.SuppressLint;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public abstract class DownsampledImageDecoder<T> implements ResourceDecoder<ImageDecoder.Source, T> {
    /**
     * One shared state object that decides, per request size, whether hardware bitmaps may be
     * used.
     */
    final HardwareConfigState hardwareConfigState = HardwareConfigState.getInstance();

    @Nullable
    @Override
    public final Resource<T> decode(@NonNull ImageDecoder.Source source, final int width, final int height,
                                    @NonNull Options options) throws IOException {
        DecodeFormat format = options.get(Downsampler.DECODE_FORMAT);
        DownsampleStrategy strategy = options.get(DownsampleStrategy.OPTION);
        // A missing ALLOW_HARDWARE_CONFIG option counts as false; checking for null first avoids a
        // NullPointerException when the Boolean is unboxed.
        final boolean isHardwareConfigAllowed = options.get(Downsampler.ALLOW_HARDWARE_CONFIG) != null && options.get(Downsampler.ALLOW_HARDWARE_CONFIG);
        final PreferredColorSpace colorSpaceMode = options.get(Downsampler.PREFERRED_COLOR_SPACE);
        return decodeBitmap(
                source,
                width,
                height,
                new ImageDecoder.OnHeaderDecodedListener() {
                    @SuppressLint("Override")
                    @Override
                    public void onHeaderDecoded(ImageDecoder decoder,
                                                ImageDecoder.ImageInfo info,
                                                ImageDecoder.Source source) {
                        // The hardware allocator is used only when the shared state allows it for
                        // the requested width and height; in every other case the software
                        // allocator is forced.
                        if (hardwareConfigState.isHardwareConfigAllowed(width, height, isHardwareConfigAllowed, false)) {
                            decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
                        } else {
                            decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
                        }

                        // Only PREFER_RGB_565 asks the decoder to save memory; any other format
                        // keeps the decoder's default memory policy.
                        if (format == DecodeFormat.PREFER_RGB_565) {
                            decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
                        }

                        decoder.setOnPartialImageListener(
                                new ImageDecoder.OnPartialImageListener() {
                                    @Override public boolean onPartialImage(
                                            @NonNull ImageDecoder.DecodeException exception) {
                                        // Returning false makes ImageDecoder abort with the
                                        // exception instead of returning a partially decoded
                                        // image.
                                        return false;
                                    }
                                });

                        Size inputSize = info.getSize();
                        // Integer.MIN_VALUE requests the original size.
                        int targetWidthScaled =
                                width == Integer.MIN_VALUE ? inputSize.getWidth() : width;
                        int targetHeightScaled =
                                height == Integer.MIN_VALUE ? inputSize.getHeight() : height;

                        float scaleFactor =
                                strategy.getScaleFactor(
                                        inputSize.getWidth(),
                                        inputSize.getHeight(),
                                        targetWidthScaled,
                                        targetHeightScaled);

                        // The scale factor applies to the source size, not to the request. For
                        // example, a 4000x3000 source with a factor of 0.25 gives round(1000.0) by
                        // round(750.0), so the target is 1000x750.
                        int trueWidth = Math.round(inputSize.getWidth() * scaleFactor);
                        int trueHeight = Math.round(inputSize.getHeight() * scaleFactor);

                        if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
                            Log.v(
                                    "ImageDecoder",
                                    "Resizing from [" + inputSize.getWidth() + "x" + inputSize.getHeight()
                                            + "] to [" + trueWidth + "x" + trueHeight + "] scaleFactor: "
                                            + scaleFactor);
                        }

                        decoder.setTargetSize(trueWidth, trueHeight);
                        // On P and later, Display P3 is chosen only when it is preferred and the
                        // source reports a wide-gamut color space; otherwise sRGB is used. On O
                        // the target is always sRGB, and below O no target color space is set.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            boolean isP3Eligible =
                                    colorSpaceMode == PreferredColorSpace.DISPLAY_P3
                                            && info.getColorSpace() != null
                                            && info.getColorSpace().isWideGamut();
                            decoder.setTargetColorSpace(
                                    ColorSpace.get(
                                            isP3Eligible ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
                        }
                    }
                });
    }

    /**
     * Accepts every source whatever the options, so any source routed to this decoder is decoded
     * by it.
     */
    @Override
    public final boolean handles(@NonNull ImageDecoder.Source source, @NonNull Options options) {
        return true;
    }

    /**
     * The listener carries every setting computed above; they take effect only where the subclass
     * passes it to the ImageDecoder decode call.
     */
    protected abstract Resource<T> decodeBitmap(
            ImageDecoder.Source source, int requestedWidth, int requestedHeight,
            ImageDecoder.OnHeaderDecodedListener listener)
            throws IOException;
}
