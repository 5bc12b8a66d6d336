/*
 * A Kotlin coroutine body that saves a bitmap. It either writes the file itself or hands the work
 * to AppUtils.saveBitmapToGallery. The constructor captures the flag, the view, the name, the
 * callback and the bitmap. create copies them into a fresh instance for each run, and
 * invokeSuspend does the work, catching any Exception and showing it as a toast.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.widget.NestedScrollView;

import java.io.File;
import java.io.FileOutputStream;

import toast.ToastHelper;
import util.CloseUtils;
import util.functions.BiFunction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.functions.UnaryFunction;

/**
 * Writes a bitmap either as a JPEG into the app's external "images" folder or into the gallery,
 * then reports the result through the callback.
 */
public final class ImageSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap $bitmap;
    public final UnaryFunction $callback;
    public final String $fileName;
    public final boolean $useExternalStorage;

    public final NestedScrollView this$0;

    /**
     * The 2 passed to super is the arity, matching the two arguments of invoke.
     */
    public ImageSaveJob(boolean z, NestedScrollView nestedScrollView, String str, UnaryFunction unaryFunction, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.$useExternalStorage = z;
        this.this$0 = nestedScrollView;
        this.$fileName = str;
        this.$callback = unaryFunction;
        this.$bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageSaveJob(this.$useExternalStorage, this.this$0, this.$fileName, this.$callback, this.$bitmap, continuation);
    }

    /**
     * Runs the whole body at once and always returns Unit. Nothing here ever suspends.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageSaveJob job = (ImageSaveJob) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        com.bumptech.glide.u3d24_2.ホ(obj);
        try {
            if (this.$useExternalStorage) {
                // Resolves to "images/<fileName>" under the app-specific external files directory,
                // so the name may hold further subfolders.
                File file = new File(this.this$0.getContext().getExternalFilesDir(null), "images/" + this.$fileName);
                // A new path gets its parent folders first. An existing file is deleted, and the
                // FileOutputStream below creates it again.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                } else {
                    file.delete();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    // JPEG at quality 90, so any transparency in the bitmap is not kept.
                    this.$bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                } catch (Throwable th) {
                    // close the stream before passing the failure on
                    CloseUtils.closeFinally(fileOutputStream, th);
                    throw th;
                }
                // Closing before the callback ensures the URI points at a complete file.
                CloseUtils.closeFinally(fileOutputStream, null);
                this.$callback.invoke(Uri.fromFile(file));
            } else {
                Context context = this.this$0.getContext();
                Bitmap bitmap = this.$bitmap;
                AppUtils.saveBitmapToGallery(context, bitmap, this.$fileName, this.$callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showShort(e.getMessage());
        }
        return unit;
    }
}
