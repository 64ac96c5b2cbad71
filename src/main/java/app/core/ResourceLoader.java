package app.core;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

/**
 * A wrapper class for loaders that handle {@link Uri Uris}, that can load resource ids, using the
 * given  {@link Resources} to parse them.
 *
 * @param <Data> The type of data that will be loaded from the resource.
 */
public class ResourceLoader<Data> implements ModelLoader<Integer, Data> {

    /**
     * Holds the Resources used to turn an id into package, type and entry names.
     */
    private final Resources resources;
    /**
     * Every built request is handed to this loader once the id has become a Uri.
     */
    private final ModelLoader<Uri, Data> uriLoader;

    public ResourceLoader(Resources resources, ModelLoader<Uri, Data> uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Nullable
    private Uri resourceToUri(Integer resourceId) {
        Uri uri;
        try {
            uri = Uri.parse(
                    ContentResolver.SCHEME_ANDROID_RESOURCE
                            + "://"
                            + resources.getResourcePackageName(resourceId)
                            + '/'
                            + resources.getResourceTypeName(resourceId)
                            + '/'
                            + resources.getResourceEntryName(resourceId));
        } catch (Resources.NotFoundException e) {
            // An id with no matching resource is not an error here; it is logged only when WARN
            // logging is on for this tag.
            if (Log.isLoggable("ResourceLoader", Log.WARN)) {
                Log.w("ResourceLoader", "Received invalid resource id: " + resourceId, e);
            }
            // Callers treat null as "cannot load this id".
            return null;
        }
        return uri;
    }

    @Override
    public LoadData<Data> buildLoadData(
            @NonNull Integer resourceId,
            int width,
            int height,
            @NonNull DecodeOptions decodeOptions) {
        Uri uri = resourceToUri(resourceId);
        // Returns null rather than throwing when the id could not be resolved.
        return uri == null ? null : uriLoader.buildLoadData(uri, width, height, decodeOptions);
    }

    /**
     * Accepts every Integer; an unknown id is only found out later, in buildLoadData.
     */
    @Override
    public boolean handles(@NonNull Integer resourceId) {
        // It's an int, it can always be parsed.
        return true;
    }

    /** Factory for loading {@link InputStream InputStreams} from resource {@link Integer Integers}. */
    public static class ResourceStreamFactory implements ModelLoaderFactory<Integer, InputStream> {
        private final Resources resources;

        public ResourceStreamFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        @NonNull
        public ModelLoader<Integer, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The Uri-to-InputStream loader comes from multiFactory, so whatever is registered
            // there does the actual loading.
            return new ResourceLoader<>(
                    resources,
                    multiFactory.build(Uri.class, InputStream.class));
        }
    }

    /** Factory for loading {@link AssetFileDescriptor AssetFileDescriptors} from resource {@link Integer Integers}. */
    public static final class ResourceFileDescriptorFactory
            implements ModelLoaderFactory<Integer, AssetFileDescriptor> {

        private final Resources resources;

        public ResourceFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, AssetFileDescriptor> build(
                MultiModelLoaderFactory multiFactory) {
            return new ResourceLoader<>(
                    resources,
                    multiFactory.build(Uri.class, AssetFileDescriptor.class));
        }

    }

    /** Factory for loading {@link ParcelFileDescriptor ParcelFileDescriptors} from resource {@link Integer Integers}. */
    public static class ResourceParcelFileDescriptorFactory
            implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {
        private final Resources resources;

        public ResourceParcelFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        @NonNull
        public ModelLoader<Integer, ParcelFileDescriptor> build(
                MultiModelLoaderFactory multiFactory) {
            return new ResourceLoader<>(
                    resources,
                    multiFactory.build(Uri.class, ParcelFileDescriptor.class));
        }

    }

    /** Factory for loading {@link Uri Uris} from resource {@link Integer Integers}. */
    public static class ResourceUriFactory implements ModelLoaderFactory<Integer, Uri> {
        private final Resources resources;

        public ResourceUriFactory(Resources resources) {
            this.resources = resources;
        }

        @NonNull
        @Override
        public ModelLoader<Integer, Uri> build(MultiModelLoaderFactory multiFactory) {
            // Does not consult multiFactory; the Uri built from the id is handed to
            // UriLoaders.<Uri>create().
            return new ResourceLoader<>(resources, UriLoaders.<Uri>create());
        }

    }
}
