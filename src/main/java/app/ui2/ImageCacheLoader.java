/*
 * Copies an image's content URI into a file from createImageFile, named by the URI's hash plus
 * ".png". It then stores that file's path on the model and clears its loading flag. The copy goes
 * either straight to the file or through a temporary file in the external cache, depending on
 * useExternalCache. create builds a fresh instance carrying the same image, fragment and flag.
 * apply2 builds that instance and runs its body at once, returning Unit.
 */
package app.ui2;

import android.content.Context;
import android.net.Uri;

import com.mad.android.minimaldaily.AppIns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.UUID;

import app.diary.async.EditImageModel;
import coroutines.SuspendLambda;
import util.functions.BiFunction;
import app.image.AppUtils;
import internal.Intrinsics;
import streams.BrowserUtils;
import streams.CloseUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ImageCacheLoader extends SuspendLambda implements BiFunction {
    public final EditImageModel $image;
    public final EditDiaryFragment viewModel;
    /**
     * When true, the content is written directly to the target file. When false, it is staged in a
     * temporary file first.
     */
    public final boolean useExternalCache;

    public ImageCacheLoader(EditImageModel image, EditDiaryFragment fragment, boolean useExternalCache, Continuation completion) {
        super(2, completion);
        this.$image = image;
        this.viewModel = fragment;
        this.useExternalCache = useExternalCache;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        EditDiaryFragment path = this.viewModel;
        EditImageModel model = this.$image;
        String uri = model.uri;
        com.bumptech.glide.u3d24_2.ホ($result);
        try {
            File outputStream = path.createImageFile(AppUtils.hash(uri.toString()) + ".png");
            System.currentTimeMillis();
            // When openInputStream returns null, no copy happens, yet the target path is still
            // recorded below.
            InputStream inputStream = AppIns.instance.getContentResolver().openInputStream(Uri.parse(uri));
            if (inputStream != null) {
                try {
                    if (useExternalCache) {
                        FileOutputStream out = new FileOutputStream(outputStream);
                        try {
                            // The copy uses an 8192-byte buffer. On failure, closeFinally closes
                            // the output with the error attached, and then the error is rethrown.
                            long copied = BrowserUtils.copyTo(inputStream, out, 8192);
                            new Long(copied);
                        } catch (Throwable th) {
                            CloseUtils.closeFinally(out, th);
                            throw th;
                        }
                        CloseUtils.closeFinally(out, null);
                    } else {
                        // copy through a temporary file in the external cache first
                        Context context = path.getContext();
                        // The temporary name is a random UUID with ".tmp", so concurrent loads do
                        // not share a file. Without a context, the parent is null and the name is
                        // resolved as a relative path.
                        File tempFile = new File(context != null ? context.getExternalCacheDir() : null, UUID.randomUUID() + ".tmp");
                        System.currentTimeMillis();
                        FileOutputStream out2 = new FileOutputStream(tempFile);
                        try {
                            BrowserUtils.copyTo(inputStream, out2, 8192);
                        } catch (Throwable th3) {
                            CloseUtils.closeFinally(out2, th3);
                            throw th3;
                        }
                        CloseUtils.closeFinally(out2, null);
                        System.currentTimeMillis();
                        // The temporary file is copied to the target only after its stream is
                        // closed, and then it is deleted. The result of delete is not checked.
                        AppUtils.copyFile(tempFile, outputStream);
                        System.currentTimeMillis();
                        tempFile.delete();
                    }
                    outputStream.getAbsolutePath();
                } catch (Throwable th5) {
                    CloseUtils.closeFinally(inputStream, th5);
                    throw th5;
                }
                CloseUtils.closeFinally(inputStream, null);
            }
            String absolutePath = outputStream.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            model.path = absolutePath;
            model.isLoading = false;
        } catch (Exception e) {
            e.printStackTrace();
            model.isLoading = false;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        EditDiaryFragment editDiaryFragment = viewModel;
        EditImageModel image = $image;
        boolean useExternalCache = this.useExternalCache;
        return new ImageCacheLoader(image, editDiaryFragment, useExternalCache, completion);
    }

    @Override
    public final Object apply2(Object p1, Object p2) {
        // p1 is passed to create, which ignores it, and p2 must be a Continuation. invokeSuspend
        // runs on the calling thread.
        ImageCacheLoader imageCacheLoader = (ImageCacheLoader) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        imageCacheLoader.invokeSuspend(unit);
        return unit;
    }
}
