package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * A collection of criteria used to select one or more cameras.
 */
public final class CameraSelector {

    @NonNull
    public static final CameraSelector DEFAULT_BACK_CAMERA = new Builder().addLensFacing(0).build();

    @NonNull
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new Builder().addLensFacing(1).build();

    @Nullable
    private final String cameraId;

    @NonNull
    private final LinkedHashSet<CameraFilter> cameraFilters;

    CameraSelector(@NonNull LinkedHashSet<CameraFilter> cameraFilters, @Nullable String cameraId) {
        this.cameraFilters = cameraFilters;
        this.cameraId = cameraId;
    }

    /**
     * Applies {@link CameraFilter}s in the selector to the given set of {@link CameraInfo}s.
     *
     * @return the filtered set of {@code CameraInfo}s.
     */
    @NonNull
    public LinkedHashSet<CameraInfo> filterCameras(@NonNull LinkedHashSet<CameraInfo> cameraInfos) {
        List<CameraIdentifier> cameraIdentifiers = new ArrayList<>();
        for (CameraInfo cameraInfo : cameraInfos) {
            cameraIdentifiers.add(cameraInfo.getCameraIdentifier());
        }

        // The result keeps the input set's order, so earlier cameras stay first.
        List<CameraIdentifier> result =  filterCameraInfos(cameraIdentifiers);

        LinkedHashSet<CameraInfo> resultCameraInfos = new LinkedHashSet<>();
        for (CameraInfo cameraInfo : cameraInfos) {
            if (result.contains(cameraInfo.getCameraIdentifier())) {
                resultCameraInfos.add(cameraInfo);
            }
        }

        return resultCameraInfos;
    }

    /**
     * Applies {@link CameraFilter}s in the selector to the given list of {@link CameraIdentifier}s.
     *
     * @return the filtered list of {@code CameraIdentifier}s
     */
    @NonNull
    public List<CameraIdentifier> filterCameraInfos(
            @NonNull List<CameraIdentifier> cameraIdentifiers) {
        List<CameraIdentifier> resultCameraIdentifiers = new ArrayList<>(cameraIdentifiers);
        for (CameraFilter cameraFilter : cameraFilters) {
            resultCameraIdentifiers = cameraFilter.filter(
                    Collections.unmodifiableList(resultCameraIdentifiers));
        }

        // Filters cannot add identifiers; anything not in the input is removed.
        resultCameraIdentifiers.retainAll(cameraIdentifiers);

        return resultCameraIdentifiers;
    }

    /**
     * Returns the currently set filters for this camera selector.
     *
     * @return Currently set {@link CameraFilter}s for this selector.
     */
    @NonNull
    public LinkedHashSet<CameraFilter> getCameraFilters() {
        // This is the selector's own set, not a copy.
        return cameraFilters;
    }

    /**
     * Returns the lens facing currently set for this camera selector.
     *
     * @return Lens facing currently set, or {@code null}.
     * @throws IllegalStateException If multiple conflicting lens facing requirements are detected.
     */
    @Nullable
    public Integer getLensFacing() {
        // Repeating the same lens facing is allowed. Two different values throw, and none gives
        // null.
        Integer currentLensFacing = null;
        for (CameraFilter cameraFilter : cameraFilters) {
            if (cameraFilter instanceof LensFacingFilter) {
                Integer incomingLensFacing = ((LensFacingFilter) cameraFilter).getLensFacing();
                if (currentLensFacing == null) {
                    // assign when not set.
                    currentLensFacing = incomingLensFacing;
                } else if (!currentLensFacing.equals(incomingLensFacing)) {
                    throw new IllegalStateException(
                            "Multiple conflicting lens facing requirements exist.");
                }
            }
        }

        return currentLensFacing;
    }

    /**
     * Applies {@link CameraFilter}s in the selector to choose a {@link CameraInfo} from the given
     * set of {@link CameraInfo}s. If more than one {@code CameraInfo}s fulfills all of the
     * {@code CameraFilter}s, this will return the first one.
     *
     * @return the {@code CameraInfo} selected by the {@code CameraFilter}s.
     * @throws IllegalArgumentException if a {@link CameraInfo} cannot be selected with the given
     * set of {@link CameraInfo}s.
     */
    @NonNull
    public CameraInfo selectCamera(@NonNull LinkedHashSet<CameraInfo> cameraInfos) {
        LinkedHashSet<CameraInfo> filteredCameras = filterCameras(cameraInfos);

        // Picks the first match in the iteration order of the given set.
        if (filteredCameras.iterator().hasNext()) {
            return filteredCameras.iterator().next();
        }

        throw new IllegalArgumentException("No available camera can be found");
    }

    /**
     * A builder for {@link CameraSelector}.
     */
    public static final class Builder {

        @Nullable
        private String cameraId = null;

        @NonNull
        private final LinkedHashSet<CameraFilter> cameraFilters = new LinkedHashSet<>();

        /** Returns a new CameraSelector with the criteria. */
        @NonNull
        public CameraSelector build() {
            return new CameraSelector(cameraFilters, cameraId);
        }

        /**
         * Adds a lens facing filter criteria.
         *
         * @param requiredLensFacing Lens facing required; must not be -1.
         */
        @NonNull
        public Builder addLensFacing(int requiredLensFacing) {
            // -1 is rejected. Each call adds another filter, so two different facings make
            // getLensFacing throw.
            Checks.checkArgument(requiredLensFacing != -1,
                    "The specified lens facing is invalid.");
            cameraFilters.add(new LensFacingFilter(requiredLensFacing));
            return this;
        }

    }
}
