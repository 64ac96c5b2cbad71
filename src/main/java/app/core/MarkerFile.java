/*
 * Marks a state by whether a named file exists in a local store: create makes the file, isPresent
 * checks for it and remove deletes it.
 */
package app.core;

import java.io.File;
import java.io.IOException;

class MarkerFile {
  private final String markerName;

  private final LocalFileStore fileStore;

  public MarkerFile(String markerName, LocalFileStore fileStore) {
    this.markerName = markerName;
    this.fileStore = fileStore;
  }

  private File getMarkerFile() {
    return fileStore.getFile(markerName);
  }

  public boolean create() {
    try {
      // createNewFile returns false when the file already exists; an IOException is logged and
      // also ends in false.
      return getMarkerFile().createNewFile();
    } catch (IOException e) {
      CrashlyticsLogger.getInstance()
          .error("Error creating marker: " + markerName, e);
    }
    return false;
  }

  public boolean isPresent() {
    return getMarkerFile().exists();
  }

  public boolean remove() {
    return getMarkerFile().delete();
  }
}
