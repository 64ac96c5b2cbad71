/*
 * Holds the parts of an ID3v2 encapsulated object frame (MIME type, file name, description and raw
 * bytes) under the frame id GEOB, and compares frames by value; equals and hashCode both accept
 * null in every field.
 */
package app.core;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Objects;

/** ID3v2 GEOB (encapsulated object) frame. */
public final class EncapsulatedObjectFrame extends Id3Frame {

   public final String mimeType;
   public final String filename;
   public final String description;
   public final byte[] data;

   public EncapsulatedObjectFrame(String mimeType, String filename, String description, byte[] data) {
      super("GEOB");
      this.mimeType = mimeType;
      this.filename = filename;
      this.description = description;
      this.data = data;
   }

   @Override
   public boolean equals(@Nullable Object o) {
      if (this == o) {
         return true;
      }
      if (o == null || getClass() != o.getClass()) {
         return false;
      }
      EncapsulatedObjectFrame other = (EncapsulatedObjectFrame) o;
      // Arrays.equals compares the bytes' contents, so two frames with separate but equal arrays
      // are equal, and a null array equals only another null.
      return Objects.equals(mimeType, other.mimeType)
            && Objects.equals(filename, other.filename)
            && Objects.equals(description, other.description)
            && Arrays.equals(data, other.data);
   }

   @Override
   public int hashCode() {
      int result = 17;
      result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
      result = 31 * result + (filename != null ? filename.hashCode() : 0);
      result = 31 * result + (description != null ? description.hashCode() : 0);
      // Arrays.hashCode also hashes contents, keeping hashCode in step with equals; a null array
      // adds 0.
      result = 31 * result + Arrays.hashCode(data);
      return result;
   }

   @Override
   public String toString() {
      // The bytes are left out, so the text stays short however large the object is.
      return id + ": mimeType=" + mimeType + ", filename=" + filename + ", description=" + description;
   }
}
