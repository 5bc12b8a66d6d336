/*
 * Exports a backup as a zip archive written to a content Uri, reporting progress through EventBus
 * status events. The JSON payload is first saved as data.json in a cache directory next to a small
 * info.json. The payload is then parsed to count entries and tags for a progress message. Both
 * files and every local image the entries reference are zipped, the temp files are deleted, and
 * the Uri is reopened so its stream can be passed to BackupDateSelectionFragment.readZipStats. Any
 * Exception along the way is logged and reported as a failure event.
 */
package app.ui2;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.util.backup.BackupWriter;

import app.image.AppUtils;
import app.image.SyncStatusEvent;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class BackupExporter implements BackupWriter {
  /**
   * size, type and url hold the fragment, the target Uri and the ContentResolver; all three are
   * fixed at construction and read once per write.
   */
  public final BackupDateSelectionFragment size;
  public final Uri type;
  public final ContentResolver url;

  public BackupExporter(final ContentResolver contentResolver, final Uri uri, final BackupDateSelectionFragment backupDateSelectionFragment) {
    this.url = contentResolver;
    this.type = uri;
    this.size = backupDateSelectionFragment;
  }

  @Override
  public final void write(final byte[] data) {
    final ContentResolver contentResolver = this.url;
    final Uri contentUri = this.type;
    final BackupDateSelectionFragment fragment = this.size;
    try {
      EventBus.getDefault().post(new SyncStatusEvent("SYNC_STATUS_START", "开始导出..."));
      // Prefers the external cache; when getExternalCacheDir returns null, for example with no
      // external storage available, the internal cache is used.
      File cacheDir = AppIns.instance.getExternalCacheDir();
      if (cacheDir == null) {
        cacheDir = AppIns.instance.getCacheDir();
      }
      if (!cacheDir.exists()) {
        cacheDir.mkdirs();
      }
      // Fixed names mean every export reuses and overwrites the same two temp files.
      final File dataFile = new File(cacheDir, "data.json");
      final File infoFile = new File(cacheDir, "info.json");
      final File picturesDir = new File(AppUtils.getPicturesDirPath());
      final FileOutputStream dataStream = new FileOutputStream(dataFile);
      // closeFinally closes the stream on success or failure and attaches any close error to the
      // original one, as Kotlin's use does; the same pattern repeats for every stream below.
      try {
        dataStream.write(data);
      } catch (final Throwable t) {
        CloseableKt.closeFinally(dataStream, t);
        throw t;
      }
      CloseableKt.closeFinally(dataStream, null);
      Intrinsics.checkNotNull(data);
      final Charset charset = Charsets.UTF_8;
      // The payload must be UTF-8 JSON with an object at the top level; otherwise a JSONException
      // ends the export through the outer catch, after data.json has already been written.
      final JSONObject backup = new JSONObject(new String(data, charset));
      final JSONArray entries = backup.optJSONArray("entry");
      // A missing entry or tag array counts as zero, so the summary still posts; for example 12
      // entries and no tag array give the counts 12 and 0.
      final int entryCount = entries != null ? entries.length() : 0;
      final JSONArray tags = backup.optJSONArray("tag");
      final int tagCount = tags != null ? tags.length() : 0;
      final String summary = String.format("检测到 %s 条日记，%s 个标签", Arrays.copyOf(new Object[] { Integer.valueOf(entryCount), Integer.valueOf(tagCount) }, 2));
      EventBus.getDefault().post(new SyncStatusEvent("SYNC_STATUS_UPLOADING", summary));
      final JSONObject info = new JSONObject();
      info.put("from", "android");
      info.put("app_version:", 66);
      info.put("data_version", 1);
      final FileOutputStream infoStream = new FileOutputStream(infoFile);
      try {
        final String infoText = info.toString();
        Intrinsics.checkNotNullExpressionValue(infoText, "toString(...)");
        final byte[] infoBytes = infoText.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(infoBytes, "getBytes(...)");
        infoStream.write(infoBytes);
      } catch (final Throwable t) {
        CloseableKt.closeFinally(infoStream, t);
        throw t;
      }
      CloseableKt.closeFinally(infoStream, null);
      // Mode w opens the target for writing. When the provider returns null, no archive is built
      // and the flow moves straight to the check step.
      final ParcelFileDescriptor output = contentResolver.openFileDescriptor(contentUri, "w");
      if (output != null) {
        try {
          final ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(output.getFileDescriptor())));
          try {
            // Files of one byte or less are left out; the two JSON files go at the archive root.
            if (dataFile.exists() && dataFile.length() > 1L) {
              AppUtils.addFileToZip(dataFile, zipOutputStream, "");
            }
            if (infoFile.exists() && infoFile.length() > 1L) {
              AppUtils.addFileToZip(infoFile, zipOutputStream, "");
            }
            // The Pictures/ directory entry is written even when no entry has images, so every
            // archive built here contains the folder.
            final ZipEntry zipEntry = new ZipEntry("Pictures" + File.separator);
            zipEntry.setTime(picturesDir.lastModified());
            zipEntry.isDirectory();
            zipEntry.setSize(picturesDir.length());
            zipOutputStream.putNextEntry(zipEntry);
            if (entries != null) {
              final int length = entries.length();
              for (int loopIndex = 0; loopIndex < length; loopIndex++) {
                final JSONObject entry = entries.optJSONObject(loopIndex);
                final String images = entry != null ? entry.optString("images") : null;
                final ArrayList<String> names;
                // A null images value, or one the helper check rejects, gives an empty name list;
                // otherwise the string is split on commas, e.g. a.jpg,/data/b.jpg gives two names.
                if (images != null && !u30e0.u2d83_2.㴓(images)) {
                  final Iterable parts = u30e0.u2d83_2.㙽(images, new String[] { "," });
                  names = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10));
                  for (final String part : (Iterable<String>) parts) {
                    names.add(part);
                  }
                } else {
                  names = new ArrayList<>();
                }
                // Remote images are skipped; relative names live in the pictures folder
                final ArrayList<File> imageFiles = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(names, 10));
                for (final String name : names) {
                  File imageFile;
                  if (!StringsKt.startsWith(name, "http://", false) && !StringsKt.startsWith(name, "https://", false)) {
                    if (StringsKt.startsWith(name, "/", false)) {
                      imageFile = new File(name);
                    } else {
                      imageFile = new File(AppUtils.getPicturesDirPath(), name);
                    }
                  } else {
                    imageFile = null;
                  }
                  imageFiles.add(imageFile);
                }
                final ArrayList<File> presentFiles = new ArrayList<>();
                for (final File imageFile : imageFiles) {
                  if (imageFile != null) {
                    presentFiles.add(imageFile);
                  }
                }
                // Only files that exist and hold more than one byte are zipped, under the
                // Pictures/ prefix. An image shared by several entries is handed to addFileToZip
                // once per entry.
                final ArrayList<File> destination = new ArrayList<>();
                for (final File imageFile : presentFiles) {
                  if (imageFile.exists() && imageFile.length() > 1L) {
                    destination.add(imageFile);
                  }
                }
                for (final File imageFile : destination) {
                  AppUtils.addFileToZip(imageFile, zipOutputStream, "Pictures" + File.separator);
                }
              }
            }
          } catch (final Throwable t) {
            CloseableKt.closeFinally(zipOutputStream, t);
            throw t;
          }
          CloseableKt.closeFinally(zipOutputStream, null);
          // Temp files are deleted only after the zip stream closes without error; a failure
          // leaves them in the cache until the next export overwrites them.
          infoFile.delete();
          dataFile.delete();
        } catch (final Throwable t) {
          CloseableKt.closeFinally(output, t);
          throw t;
        }
        CloseableKt.closeFinally(output, null);
      }
      EventBus.getDefault().post(new SyncStatusEvent("SYNC_STATUS_CHECKING", "检测导出文件是否完整"));
      // Reading back from the same Uri lets readZipStats inspect what the provider stored. A null
      // descriptor ends the method without posting any further event.
      final ParcelFileDescriptor input = contentResolver.openFileDescriptor(contentUri, "r");
      if (input == null) {
        return;
      }
      try {
        final FileInputStream fileInputStream = new FileInputStream(input.getFileDescriptor());
        try {
          BackupDateSelectionFragment.readZipStats(fragment, fileInputStream, new ZipEntryVisitor());
        } catch (final Throwable t) {
          CloseableKt.closeFinally(fileInputStream, t);
          throw t;
        }
        CloseableKt.closeFinally(fileInputStream, null);
      } catch (final Throwable t) {
        CloseableKt.closeFinally(input, t);
        throw t;
      }
      CloseableKt.closeFinally(input, null);
    } catch (final Exception closeFinally3) {
      closeFinally3.printStackTrace();
      final SyncStatusEvent value = new SyncStatusEvent("SYNC_STATUS_FINISH", "导出失败");
      EventBus.getDefault().post(value);
    }
  }
}
