/*
 * Immutable value holding a backup's diary, image and tag counts plus its file size. Equality,
 * hashing and the text form each cover all four fields.
 */
package app.ui2;

public final class BackupFileInfo {
   public final int dairyCount;
   public final int imageCount;
   public final long fileSize;
   public final int tagCount;

   /**
    * The argument order puts tagCount before fileSize, unlike the field order.
    */
   public BackupFileInfo(int dairyCount, int imageCount, int tagCount, long fileSize) {
      this.dairyCount = dairyCount;
      this.imageCount = imageCount;
      this.tagCount = tagCount;
      this.fileSize = fileSize;
   }

   @Override
   public final boolean equals(Object other) {
      // Fields are compared in turn, and the first difference returns false.
      if (this == other) {
         return true;
      } else if (!(other instanceof BackupFileInfo)) {
         return false;
      } else {
         BackupFileInfo info = (BackupFileInfo)other;
         if (this.dairyCount != info.dairyCount) {
            return false;
         } else if (this.imageCount != info.imageCount) {
            return false;
         } else if (this.tagCount != info.tagCount) {
            return false;
         } else {
            return this.fileSize == info.fileSize;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Counts 1, 2 and 3 with size 0 give ((1*31+2)*31+3)*31+0 = 31806.
      int result = (this.dairyCount * 31 + this.imageCount) * 31 + this.tagCount;
      long size = this.fileSize;
      // The long is folded by xoring its upper and lower 32 bits, as Long.hashCode does.
      int sizeHash = (int)(size ^ size >>> 32);
      return result * 31 + sizeHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("BackupFileInfo(dairyCount=");
      builder.append(this.dairyCount);
      builder.append(", imageCount=");
      builder.append(this.imageCount);
      builder.append(", tagCount=");
      builder.append(this.tagCount);
      builder.append(", fileSize=");
      builder.append(this.fileSize);
      builder.append(')');
      return builder.toString();
   }
}
