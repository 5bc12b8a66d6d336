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
import util.functions.UnaryFunction;

/**
 * Writes a bitmap either as a JPEG into the app's external "images" folder or into the gallery,
 * then reports the result through the callback.
 */
public final class ImageSaveJob extends u386e.u403c_2 implements BiFunction {
    /**
     * Four captured values copied unchanged into every job built by ⶃ.
     */
    public final Bitmap $bitmap;
    public final UnaryFunction $callback;
    public final String $fileName;
    public final boolean $useExternalStorage;

    public final NestedScrollView this$0;

    public ImageSaveJob(boolean z, NestedScrollView nestedScrollView, String str, UnaryFunction unaryFunction, Bitmap bitmap, u1580.u723_2 continuation) {
        super(2, continuation);
        this.$useExternalStorage = z;
        this.this$0 = nestedScrollView;
        this.$fileName = str;
        this.$callback = unaryFunction;
        this.$bitmap = bitmap;
    }

    @Override
    public final u1580.u723_2 ⶃ(Object obj, u1580.u723_2 continuation) {
        // Builds a fresh job bound to the given continuation. The first argument is ignored, and
        // all captured values carry over.
        return new ImageSaveJob(this.$useExternalStorage, this.this$0, this.$fileName, this.$callback, this.$bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a new job rather than this instance, so one instance can be invoked
        // repeatedly.
        ImageSaveJob job = (ImageSaveJob) ⶃ(obj, (u1580.u723_2) obj2);
        u1a08.u3a4d_2 unit = u1a08.u3a4d_2.ᓴ;
        job.ₑ(unit);
        return unit;
    }

    @Override
    public final Object ₑ(Object obj) {
        u1a08.u3a4d_2 unit = u1a08.u3a4d_2.ᓴ;
        com.bumptech.glide.u3d24_2.ホ(obj);
        try {
            if (this.$useExternalStorage) {
                File file = new File(this.this$0.getContext().getExternalFilesDir(null), "images/" + this.$fileName);
                // A missing file needs its parent "images" folder created first, or opening the
                // stream fails. An existing file is deleted and then recreated by the stream.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                } else {
                    file.delete();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    this.$bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                } catch (Throwable th) {
                    // close the stream before passing the failure on
                    CloseUtils.closeFinally(fileOutputStream, th);
                    throw th;
                }
                // The callback runs only after the stream is closed, so the file is complete when
                // its Uri is handed on.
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
