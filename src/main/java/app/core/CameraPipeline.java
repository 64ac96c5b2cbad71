/*
 * Sets up and drives one still-capture pipeline on the main thread. The constructor creates a
 * capture node and a processing node that runs on the config's IO executor, then links the
 * processor to the output of the capture node. It keeps the capture node's input, which supplies
 * the surfaces, callbacks and edges used later. For each picture request, createPipelineRequest
 * takes a new id from a static counter and builds two results that share it: an ItemSelection with
 * one CaptureConfig per stage of the configured CaptureBundle, and a ProcessingRequest. The
 * constructor, close, and the request and delivery methods assert the main thread.
 */
package app.core;

import android.graphics.ImageFormat;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public class CameraPipeline {

    /**
     * Quirks that configure the pipeline.
     */
    static final CaptureQuirks QUIRKS = new CaptureQuirks();

    /**
     * The use case config of the pipeline.
     */
    @NonNull
    private final CaptureUseCaseConfig config;

    /**
     * Capture config built from {@link #config}.
     *
     * <p>This config contains common info shared to all capture requests.
     */
    @NonNull
    private final CaptureConfig captureConfig;

    /**
     * The node that captures the images.
     */
    @NonNull
    private final ImageCaptureNode pipeline;

    /**
     * The input of {@link #pipeline}.
     */
    @NonNull
    private final ImageCaptureNode.Input outputConfig;

    /**
     * Takes the output of the capture node as its input, which the constructor wires up through
     * transform.
     */
    @NonNull
    private final ImageProcessingNode processor;

    // Incremented for each capture request.
    private static int sNextStageId = 0;

    /**
     * Constructs a {@link CameraPipeline}.
     */
    public CameraPipeline(@NonNull CaptureUseCaseConfig config,
                          @NonNull Size size, @Nullable ImageEffect settings, boolean hasSurface,
                          @Nullable Size surfaceSize, int format) {
        Threads.checkMainThread();
        this.config = config;
        captureConfig = CaptureConfig.Builder.createFrom(config).build();

        pipeline = new ImageCaptureNode();

        // Falls back to CameraExecutors.ioExecutor() when the config sets no IO executor.
        Executor executor = config.getIoExecutor(CameraExecutors.ioExecutor());
        Objects.requireNonNull(executor);
        // A null effect leaves the processing node without an effect wrapper.
        processor = new ImageProcessingNode(executor, settings == null ? null : new ImageEffectWrapper(settings));

        // The output format here comes from getOutputFormat, so the option precedence there
        // decides what the node produces.
        ImageCaptureNode.Input input = ImageCaptureNode.Input.of(size, config.getInputFormat(), getOutputFormat(),
                hasSurface, config.getImageReaderProvider(), surfaceSize, format);
        outputConfig = input;
        // Feeding the capture node's output into the processor connects the two nodes. The input
        // is kept so later calls can reach its surfaces and edges.
        processor.transform(pipeline.transform(input));
    }

    /**
     * Creates an {@link ItemSelection} holding one capture config per stage of the {@link CaptureBundle}.
     */
    private ItemSelection buildCaptureBundles(int cameraId,
                                              @NonNull CaptureBundle request, @NonNull PictureRequest input8888,
                                              @NonNull PictureCallback callback) {
        List<CaptureConfig> captureConfigList = new ArrayList<>();
        // Every stage config gets a tag under this key, which is the bundle's hash code as a
        // string, with the stage's own id as the value. For example, hash code 12345 gives key
        // "12345".
        String tagBundle = ((Integer) request.hashCode()).toString();
        List<CaptureStage> stages = request.getCaptureStages();
        Objects.requireNonNull(stages);
        for (CaptureStage stageId : stages) {
            CaptureConfig.Builder builder = new CaptureConfig.Builder();
            builder.setTemplateType(captureConfig.getTemplateType());
            // The shared template options are added first, and the stage's own options are added
            // at the later line after the JPEG options.
            builder.addImplementationOptions(captureConfig.getImplementationOptions());
            builder.addAllCameraCaptureCallbacks(input8888.getSessionCallbacks());
            builder.addSurface(outputConfig.getSurface());

            builder.setPostviewEnabled(this.hasViewport());
            int outputFormat = outputConfig.getOutputFormat();
            // Rotation and quality options are set only for JPEG-type output formats. Rotation is
            // also set only when the quirk asks for it.
            if (FormatUtils.isJpegFormat(outputFormat)) {
                if (QUIRKS.needsRotationOption()) {
                    builder.addImplementationOption(CaptureConfig.OPTION_ROTATION,
                            input8888.getRotationDegrees());
                }
                builder.addImplementationOption(CaptureConfig.OPTION_JPEG_QUALITY,
                        computeJpegQuality(input8888));
            }
            // This local shadows the field and holds the stage's config, not the shared one.
            CaptureConfig captureConfig = stageId.getCaptureConfig();
            builder.addImplementationOptions(captureConfig.getImplementationOptions());
            builder.addTag(tagBundle, stageId.getId());
            // The per-request id set here is the same id passed to the ProcessingRequest, which
            // lets the two halves be matched.
            builder.setId(cameraId);
            builder.addCameraCaptureCallback(outputConfig.getCameraCaptureCallback());
            captureConfigList.add(builder.build());
        }
        return new ItemSelection(captureConfigList, callback);
    }

    /**
     * Gets the {@link CaptureBundle} of {@link #config}.
     */
    @NonNull
    private CaptureBundle createRequest() {
        // Uses CaptureBundles.defaultBundle() when the config holds no bundle.
        CaptureBundle result = config.getCaptureBundle(CaptureBundles.defaultBundle());
        return Objects.requireNonNull(result);
    }

    @NonNull
    private ProcessingRequest createRequestInfo(int cameraId,
                                                @NonNull CaptureBundle request, @NonNull PictureRequest input8888,
                                                @NonNull PictureCallback callback, @NonNull CaptureFuture<Void> qb) {
        return new ProcessingRequest(request, input8888.getOutputFileOptions(),
                input8888.getCropRect(), input8888.getRotationDegrees(), input8888.getJpegQuality(),
                input8888.getSensorToBufferTransform(),
                callback, qb, cameraId);
    }

    private int getOutputFormat() {
        // The order of checks is: an explicit output-format option wins, then an input format of
        // 4101 gives 4101. Anything else gives JPEG, so a config with neither option returns
        // ImageFormat.JPEG.
        Integer configValue = config.retrieveOption(CaptureUseCaseConfig.OPTION_OUTPUT_FORMAT, null);
        if (configValue != null) {
            return configValue;
        }
        Integer channelCounts = config.retrieveOption(InputFormatConfig.OPTION_INPUT_FORMAT, null);
        // The null check must come first, because comparing a null Integer with an int would throw
        // while unboxing.
        if (channelCounts != null && channelCounts == 4101) {
            return 4101;
        }
        return ImageFormat.JPEG;
    }

    private boolean hasViewport() {
        // This result sets postview on each capture config, and it agrees with
        // createSurfaceBuilder, which adds the postview surface only when one exists.
        return outputConfig.getPostviewSurface() != null;
    }

    /**
     * Releases the capture and processing nodes.
     */
    public void close() {
        Threads.checkMainThread();
        pipeline.release();
        processor.release();
    }

    /**
     * Creates the capture and processing requests for a {@link PictureRequest}.
     */
    @NonNull
    ValuePair<ItemSelection, ProcessingRequest> createPipelineRequest(
            @NonNull PictureRequest input8888, @NonNull PictureCallback callback,
            @NonNull CaptureFuture<Void> qb) {
        Threads.checkMainThread();
        CaptureBundle request = createRequest();

        int cameraId = sNextStageId;
        sNextStageId++;
        return new ValuePair<>(buildCaptureBundles(cameraId, request, input8888,
                callback), createRequestInfo(cameraId, request, input8888, callback, qb));
    }

    @NonNull
    public SessionConfig.Builder createSurfaceBuilder(@NonNull Size size) {
        // The postview surface is added only when the capture node's input has one.
        SessionConfig.Builder surfaceBuilder = SessionConfig.Builder.createFrom(config, size);

        surfaceBuilder.addSurface(outputConfig.getSurface());
        if (outputConfig.getPostviewSurface() != null) {
            surfaceBuilder.setPostviewSurface(outputConfig.getPostviewSurface());
        }
        return surfaceBuilder;
    }

    /**
     * When the request has an on-disk callback and its crop rect crops the output size, a fixed
     * quality is used: 100 for capture mode 0 and 95 for any other mode. For example, mode 1 with
     * a callback and a crop gives 95. Otherwise the request's own quality is used.
     */
    int computeJpegQuality(@NonNull PictureRequest input8888) {
        boolean hasExif = input8888.getOnDiskCallback() != null;
        boolean isFormatChanged = CropUtils.hasCropping(input8888.getCropRect(),
                outputConfig.getSize());
        if (hasExif && isFormatChanged) {
            int requestJpegQuality;
            requestJpegQuality = input8888.getCaptureMode() == 0 ? 100 : 95;
            return requestJpegQuality;
        } else {
            return input8888.getJpegQuality();
        }
    }

    public int getStatus() {
        Threads.checkMainThread();
        // Reports the capture node's capacity.
        return pipeline.getCapacity();
    }

    void deliverResult(@NonNull PictureCapture.Failure result) {
        Threads.checkMainThread();
        // Passes the failure into the capture node input's error edge.
        outputConfig.getErrorEdge().accept(result);
    }

    /**
     * Sets the listener for images from {@link #pipeline}.
     */
    public void setImageProxyListener(@NonNull androidx.camera.core.e.a listener) {
        Threads.checkMainThread();
        pipeline.setOnImageAvailableListener(listener);
    }

    void deliverRequest(@NonNull ProcessingRequest request) {
        Threads.checkMainThread();
        // Passes the request into the capture node input's request edge.
        outputConfig.getRequestEdge().accept(request);
    }
}
