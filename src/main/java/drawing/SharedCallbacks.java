/*
 * Collects assorted callback bodies: logging to standard output, bitmap creation and recycling, a
 * Glide loader for URL models, empty listener hooks, package signature lookup and a lazily built
 * Room database. Its static helpers delete text around the cursor so that emoji spans are removed
 * whole, split comma lists, and binary-search a sorted, newline-separated byte table of dot-joined
 * rules. The instance methods keep no state of their own; the database lives in
 * AppDatabase.instance and is shared by every caller.
 */
package drawing;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.view.View;

import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.model.AppDatabase;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;

import androidx.room.Room;

import android.view.inputmethod.InputConnection;

import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.emoji2.text.EmojiSpan;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.UrlLoader;
import com.google.android.material.shape.ShapePath;

import app.creation.ExtrasKey;
import app.wrapper.Wrapper;
import bitmap.BitmapPool;
import collections.CollectionUtils;
import database.DatabaseBuilders;
import guide.GuidePreparedListener;
import input.BatchEditor;
import app.diary.db.ImageColumnMigration;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import label.LabelProvider;
import label.LabelProviderImpl;
import listeners.ViewListener;
import loader.LoaderFactory;
import loader.Registry;
import loader.StreamModel;
import log.Logger;
import strings.StringListUtils;
import stream.StreamModelLoader;
import kotlin.text.StringsKt;

public class SharedCallbacks implements ExtrasKey {

    /**
     * Writes to standard output in the form [level] message, for example [INFO] started.
     */
    public void logMessage(Level level, String message) {
        System.out.println("[" + level + "] " + message);
    }

    public void recycleBitmap(Bitmap bitmap) {
        bitmap.recycle();
    }

    public Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    public ModelLoader createLoader(MultiModelLoaderFactory registry) {
        // Wraps whichever loader is registered for GlideUrl to InputStream.
        ModelLoader modelLoader = registry.build(GlideUrl.class, InputStream.class);
        return new UrlLoader(modelLoader);
    }

    public void onReset() {
    }

    public void onBoundsChanged(int left, int top, int right, int bottom) {
    }

    public void onIndexChanged(int index) {
    }

    /**
     * Prints the same prefix as logMessage, then the stack trace to standard output; a null
     * throwable throws NullPointerException.
     */
    public void logWithTrace(Level level, String message, Throwable throwable) {
        System.out.println("[" + level + "] " + message);
        throwable.printStackTrace(System.out);
    }

    public void onRangeUpdated(int positionStart, int itemCount, int updateType, boolean isInitialLoad) {
    }

    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    /**
     * Only offsetX is used: the path gets a straight line to (offsetX, 0), and offsetY and stableY
     * are never read.
     */
    public void applyOffset(float offsetX, float offsetY, float stableY, ShapePath pathBuilder) {
        pathBuilder.lineTo(offsetX, 0.0f);
    }

    public boolean isSpecialType() {
        return this instanceof SpecialType;
    }

    /**
     * An unknown package name throws NameNotFoundException to the caller.
     */
    public Signature[] getSignatures(PackageManager packageManager, String domain) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(domain, 64).signatures;
    }

    public AppDatabase getDatabase(Context application) {
        Intrinsics.checkNotNullParameter(application, "context");
        AppDatabase appDatabase = AppDatabase.instance;
        // Double-checked locking: the unlocked read covers the common case, and the second read
        // inside the lock stops two threads that both saw null from each building a database.
        if (appDatabase == null) {
            synchronized (AppDatabase.class) {
                appDatabase = AppDatabase.instance;
                if (appDatabase == null) {
                    // Builds from the application context rather than the given one, so the shared
                    // instance keeps no reference to the caller's own context.
                    Context applicationContext = application.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    appDatabase = (AppDatabase) Room.databaseBuilder(applicationContext, AppDatabase.class, "minimaldiary.db").addMigrations(new ImageColumnMigration(1, 2)).build();
                    AppDatabase.instance = appDatabase;
                }
            }
        }
        return appDatabase;
    }

    // Deletes around a collapsed selection, widening the range to cover every span it touches
    public static boolean deleteSpannedRange(InputConnection batchEditor, Editable editable, int codePointBefore, int codePointAfter, boolean isComposing) {
        // Returns false without editing when the editable is null, either count is negative, there
        // is no selection, or the selection is not collapsed.
        if (editable != null) {
            if (codePointBefore >= 0 && codePointAfter >= 0) {
                int selectionStart = Selection.getSelectionStart(editable);
                int selectionEnd = Selection.getSelectionEnd(editable);
                if (selectionStart != -1) {
                    if (selectionEnd != -1) {
                        if (selectionStart == selectionEnd) {
                            int deleteStart;
                            int deleteEnd;
                            // While composing, the counts are code points, so a surrogate pair
                            // counts as one; otherwise they are plain char counts clamped to the
                            // text.
                            if (isComposing) {
                                int remaining = Math.max(codePointBefore, 0);
                                int length = editable.length();
                                // Steps back from the cursor one char at a time; a low surrogate
                                // waits for its high surrogate, and any unpaired surrogate gives
                                // -1. Example: "ab" followed by one emoji stored as chars 2 and 3,
                                // with the cursor at 4 and codePointBefore 1: char 3 is a low
                                // surrogate, char 2 completes the pair, so deleteStart is 2.
                                if (selectionStart < 0 || length < selectionStart || remaining < 0) {
                                    deleteStart = -1;
                                } else {
                                    boolean pendingSurrogate = false;
                                    while (true) {
                                        if (remaining == 0) {
                                            deleteStart = selectionStart;
                                            break;
                                        }
                                        selectionStart--;
                                        if (selectionStart < 0) {
                                            // Running off the start is accepted unless it splits a
                                            // pair, so asking for more code points than exist just
                                            // stops at 0.
                                            deleteStart = pendingSurrogate ? -1 : 0;
                                            break;
                                        }
                                        char ch = editable.charAt(selectionStart);
                                        if (pendingSurrogate) {
                                            if (!Character.isHighSurrogate(ch)) {
                                                deleteStart = -1;
                                                break;
                                            }
                                            remaining--;
                                            pendingSurrogate = false;
                                        } else if (!Character.isSurrogate(ch)) {
                                            remaining--;
                                        } else if (Character.isHighSurrogate(ch)) {
                                            deleteStart = -1;
                                            break;
                                        } else {
                                            pendingSurrogate = true;
                                        }
                                    }
                                }
                                remaining = Math.max(codePointAfter, 0);
                                length = editable.length();
                                // Mirrors the backward walk: it steps forward, a high surrogate
                                // must be followed by its low surrogate, and reaching the end
                                // stops at length unless that cuts a pair.
                                if (selectionEnd < 0 || length < selectionEnd || remaining < 0) {
                                    deleteEnd = -1;
                                } else {
                                    boolean pendingSurrogate = false;
                                    while (true) {
                                        if (remaining == 0) {
                                            deleteEnd = selectionEnd;
                                            break;
                                        }
                                        if (selectionEnd >= length) {
                                            deleteEnd = pendingSurrogate ? -1 : length;
                                            break;
                                        }
                                        char ch = editable.charAt(selectionEnd);
                                        if (pendingSurrogate) {
                                            if (!Character.isLowSurrogate(ch)) {
                                                deleteEnd = -1;
                                                break;
                                            }
                                            remaining--;
                                            selectionEnd++;
                                            pendingSurrogate = false;
                                        } else if (!Character.isSurrogate(ch)) {
                                            remaining--;
                                            selectionEnd++;
                                        } else if (Character.isLowSurrogate(ch)) {
                                            deleteEnd = -1;
                                            break;
                                        } else {
                                            selectionEnd++;
                                            pendingSurrogate = true;
                                        }
                                    }
                                }
                                // A broken pair on either side ends the call with no deletion.
                                if (deleteStart == -1 || deleteEnd == -1) {
                                    return false;
                                }
                            } else {
                                // Example: cursor 10 with counts 3 and 2 gives [7,12], clamped to
                                // 0 and the text length.
                                deleteStart = Math.max(selectionStart - codePointBefore, 0);
                                deleteEnd = Math.min(selectionEnd + codePointAfter, editable.length());
                            }
                            // Text is deleted only if an EmojiSpan overlaps the
                            // range. The range then grows to cover each span fully, for example
                            // cursor 10 and span [5,12] delete [5,12].
                            EmojiSpan[] spans = (EmojiSpan[]) editable.getSpans(deleteStart, deleteEnd, EmojiSpan.class);
                            if (spans != null && spans.length > 0) {
                                for (EmojiSpan span : spans) {
                                    int spanStart = editable.getSpanStart(span);
                                    int spanEnd = editable.getSpanEnd(span);
                                    deleteStart = Math.min(spanStart, deleteStart);
                                    deleteEnd = Math.max(spanEnd, deleteEnd);
                                }
                                int start = Math.max(deleteStart, 0);
                                int end = Math.min(deleteEnd, editable.length());
                                // The batch edit brackets the delete, so the input connection sees
                                // it as a single change.
                                batchEditor.beginBatchEdit();
                                editable.delete(start, end);
                                batchEditor.endBatchEdit();
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Null or empty input gives a new empty list; otherwise every comma splits and empty pieces
     * are kept, so "a,,b" gives [a, , b] and "a," gives [a, ].
     */
    public static ArrayList<String> splitCommaList(String commaList) {
        if (commaList != null) {
            if (!commaList.isEmpty()) {
                Iterable parts = StringsKt.split(commaList, new String[]{","}, false, 0);
                // Sized from the split result, so the copy does not have to grow while items are
                // added.
                ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                Iterator iterator = parts.iterator();
                while (iterator.hasNext()) {
                    arrayList.add((String) iterator.next());
                }
                return arrayList;
            }
        }
        return new ArrayList<>();
    }

    // Binary search over the newline-separated rules in table for the labels from the given index on
    public static final String findDomainRule(byte[] table, byte[][] lineByteArray, int localeByteArray) {
        int low = 0;
        int high = table.length;
        while (low < high) {
            int mid;
            // Walks back from mid to the previous newline, or to -1 at the start of the table, so
            // lineStart is the first byte of the line that holds mid.
            for (mid = (low + high) / 2; mid > -1 && table[mid] != (byte) 10; mid--) {
            }
            int lineStart = mid + 1;
            // Starts one byte past lineStart, so every line is taken to hold at least one byte;
            // the scan also needs a newline after the last line, because it never checks the end
            // of the table.
            int lineEnd = lineStart + 1;
            while (table[lineEnd] != (byte) 10) {
                lineEnd++;
            }
            int lineLength = lineEnd - lineStart;

            // The key is the labels from index localeByteArray onward, joined with '.', compared
            // as unsigned bytes against the line; for example, labels [a, foo, com] with index 1
            // form foo.com.
            int currentLabel = localeByteArray;
            boolean expectDot = false;
            int labelByte = 0;
            int lineByte = 0;
            int compareResult;
            while (true) {
                int value;
                if (expectDot) {
                    value = '.';
                    expectDot = false;
                } else {
                    value = lineByteArray[currentLabel][labelByte] & 0xff;
                }
                compareResult = value - (table[lineStart + lineByte] & 0xff);
                if (compareResult != 0) {
                    break;
                }
                lineByte++;
                labelByte++;
                if (lineByte == lineLength) {
                    break;
                }
                if (lineByteArray[currentLabel].length != labelByte) {
                    continue;
                }
                // The loop ends once the last label is used up; otherwise the next pass emits a
                // dot, and labelByte -1 becomes 0 after that pass's increment.
                if (currentLabel == lineByteArray.length - 1) {
                    break;
                }
                currentLabel++;
                expectDot = true;
                labelByte = -1;
            }

            // A negative difference means the key sorts before this line, so the search continues
            // below it through high = mid; a positive difference moves low past lineEnd.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = lineEnd + 1;
                    continue;
                }
                // All compared bytes matched, so the longer of key and line sorts after: leftover
                // key bytes send the search right, leftover line bytes send it left, and equal
                // lengths are an exact match, returned as UTF-8. Example: key foo.com against line
                // foo.co leaves 1 key byte and 0 line bytes, so the search moves right.
                int lineRemaining = lineLength - lineByte;
                int labelRemaining = lineByteArray[currentLabel].length - labelByte;
                for (int i = currentLabel + 1; i < lineByteArray.length; i++) {
                    labelRemaining += lineByteArray[i].length;
                }
                if (labelRemaining >= lineRemaining) {
                    if (labelRemaining <= lineRemaining) {
                        Charset charset = StandardCharsets.UTF_8;
                        Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                        return new String(table, lineStart, lineLength, charset);
                    }
                    low = lineEnd + 1;
                    continue;
                }
            }
            high = mid;
        }
        // Null when no line equals the key.
        return null;
    }

    public SharedCallbacks(View view, int i) {
        // Only i == 24 does anything. It constructs a SoftwareKeyboardControllerCompat on API 30+ and
        // otherwise a SharedCallbacks with 23; the latter falls through to default and does
        // nothing.
        switch (i) {
            case 24:
                if (Build.VERSION.SDK_INT >= 30) {
                    new SoftwareKeyboardControllerCompat(view);
                } else {
                    new SharedCallbacks(view, 23);
                }
                return;
            default:
                return;
        }
    }

    public SharedCallbacks() {
    }
}
