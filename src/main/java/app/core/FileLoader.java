package app.core;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import app.core.ex8;
import app.core.fh2;
import app.core.ko8;
import app.core.nu9;
import app.core.rg2;
import app.core.xz7;
import app.core.yz7;
import app.core.z38;

/**
 * Loads data for {@link File}s.
 *
 * @param <Data> The type of data that the {@link File} will be loaded into (ie {@link
 *     ParcelFileDescriptor} or {@link InputStream}).
 */
public class FileLoader<Data> implements xz7<File, Data> {
  private final Opener<Data> opener;

  public FileLoader(Opener<Data> opener) {
    this.opener = opener;
  }

  @Override
  public xz7.a<Data> b(
      @NonNull File model, int width, int height, @NonNull ex8 options) {
    // Width, height and options do not affect the result. The key comes from the file, and opening
    // waits until the fetcher's d is called.
    return new xz7.a<>(new ko8(model), new FileFetcher<>(model, opener));
  }

  @Override
  public boolean a(@NonNull File model) {
    return true;
  }

  /**
   * Opens and closes one data type, so one loader serves streams and descriptors alike.
   */
  public interface Opener<Data> {
    void close(Data data) throws IOException;

    Class<Data> getDataClass();

    Data open(File file) throws FileNotFoundException;
  }

  /**
   * A factory that produces {@link InputStream} loaders for {@link File}s.
   */
  public static class StreamLoaderFactory extends FileLoaderFactory<InputStream> {
    public StreamLoaderFactory() {
      super(new Opener<InputStream>() {
        @Override
        public Class<InputStream> getDataClass() {
          return InputStream.class;
        }

        @Override
        public void close(InputStream data) throws IOException {
          data.close();
        }

        @Override
        public InputStream open(File file) throws FileNotFoundException {
          return new FileInputStream(file);
        }
      });
    }
  }

  /**
   * A factory that produces {@link ParcelFileDescriptor} loaders for {@link File}s.
   */
  public static class ParcelFileDescriptorLoaderFactory
      extends FileLoaderFactory<ParcelFileDescriptor> {
    public ParcelFileDescriptorLoaderFactory() {
      super(new Opener<ParcelFileDescriptor>() {
        @Override
        public Class<ParcelFileDescriptor> getDataClass() {
          return ParcelFileDescriptor.class;
        }

        @Override
        public void close(ParcelFileDescriptor data) throws IOException {
          data.close();
        }

        @Override
        public ParcelFileDescriptor open(File file) throws FileNotFoundException {
          // Opened read-only.
          return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
      });
    }
  }

  /**
   * A base factory for creating a {@link FileLoader} that loads from {@link File}s and produces the
   * given data. See {@link StreamLoaderFactory} or {@link ParcelFileDescriptorLoaderFactory}.
   *
   * @param <Data> The data type the factory will produce (ie {@link InputStream} or {@link
   *     ParcelFileDescriptor}).
   */
  public static class FileLoaderFactory<Data> implements yz7<File, Data> {
    private final Opener<Data> opener;

    public FileLoaderFactory(Opener<Data> opener) {
      this.opener = opener;
    }

    @Override
    @NonNull
    public final xz7<File, Data> a(@NonNull z38 multiFactory) {
      // Each call returns a new loader sharing this opener; multiFactory is not used.
      return new FileLoader<>(opener);
    }
  }

  private static final class FileFetcher<Data> implements rg2<Data> {
    private final File file;
    private final Opener<Data> opener;
    /**
     * Holds the last opened value so b can close it; it stays null if opening failed.
     */
    private Data data;

    FileFetcher(File file, Opener<Data> opener) {
      this.file = file;
      this.opener = opener;
    }

    @Override
    @NonNull
    public Class<Data> a() {
      return opener.getDataClass();
    }

    // Closes the opened data, if any.
    @Override
    public void b() {
      // An IOException from close is swallowed.
      if (data != null) {
        try {
          opener.close(data);
        } catch (IOException e) {
          // Do nothing.
        }
      }
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    // Opens the file and hands the result or the failure to the callback.
    @Override
    public void d(
        @NonNull nu9 priority, @NonNull rg2.a<? super Data> callback) {
      // Only FileNotFoundException is caught; it is logged only when the "FileLoader" tag allows
      // DEBUG.
      try {
        data = opener.open(file);
      } catch (FileNotFoundException e) {
        if (Log.isLoggable("FileLoader", Log.DEBUG)) {
          Log.d("FileLoader", "Failed to open file", e);
        }
        callback.c(e);
        // Returns so the callback never gets both a failure and data.
        return;
      }
      callback.f(data);
    }

    @Override
    @NonNull
    public fh2 e() {
      return fh2.LOCAL;
    }
  }
}
