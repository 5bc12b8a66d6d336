/*
 * Holds one editor image as a uri, a changeable path and a loading flag, with value equality and
 * hashing over all three fields and a readable string form.
 */
package app.diary.async;

import u4360.u3a4d_2;

public final class EditImageModel {
   public final String uri;
   public String path;
   public boolean isLoading;

   public EditImageModel(String uri, String path, boolean isLoading) {
      u3a4d_2.ᗧ(uri, "uri");
      u3a4d_2.ᗧ(path, "path");
      this.uri = uri;
      this.path = path;
      this.isLoading = isLoading;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof EditImageModel)) {
         return false;
      } else {
         EditImageModel model = (EditImageModel)other;
         if (!u3a4d_2.ᓴ(this.uri, model.uri)) {
            return false;
         } else if (!u3a4d_2.ᓴ(this.path, model.path)) {
            return false;
         } else {
            return this.isLoading == model.isLoading;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: with uri hash U and path hash P the result is (U*31+P)*31 plus 1231 when loading
      // or 1237 when not. Because path and isLoading can change, the hash moves if either is
      // mutated while the object sits in a hash-based collection.
      int result = this.uri.hashCode();
      result = (result * 31 + this.path.hashCode()) * 31;
      return result + (this.isLoading ? 1231 : 1237);
   }

   @Override
   public final String toString() {
      String uri = this.uri;
      String path = this.path;
      boolean isLoading = this.isLoading;
      return "EditImageModel(uri=" + uri + ", path=" + path + ", isLoading=" + isLoading + ")";
   }
}
