/*
 * Suspend job that inspects the image at $url and reports three facts. It writes the GIF flag into
 * $dao.isGif and the EXIF rotation into $tag.rotation, then returns the image size as the job's
 * result. Callers therefore read the two side fields after the job completes. apply2 is the entry
 * point: it builds a fresh copy bound to the given continuation and runs it with Unit.
 */
package app.imagedetail;

import scope.JobScope;

import core.Unit;

import util.functions.BiFunction;

import coroutines.SuspendBase;

import continuation.ResultContinuation;

import jvm.ImageDatabase;
import jvm.ImageSink;

import app.image.AppUtils;

public final class ImagePrefetchJob extends SuspendBase implements BiFunction {
    public final ImageDatabase $dao;
    public final ImageSink $tag;
    public final String $url;

    public ImagePrefetchJob(ImageDatabase imageDatabase, String str, ImageSink imageSink, ResultContinuation resultContinuation) {
        super(2, resultContinuation);
        this.$dao = imageDatabase;
        this.$url = str;
        this.$tag = imageSink;
    }

    @Override
    public final ResultContinuation create(Object obj, ResultContinuation resultContinuation) {
        String str = this.$url;
        // Each copy shares the same $dao and $tag objects, so every run writes to the same
        // targets.
        return new ImagePrefetchJob(this.$dao, str, this.$tag, resultContinuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.u3d24_2.ホ(obj);
        String str = this.$url;
        this.$dao.isGif = AppUtils.isGifFile(str);
        this.$tag.rotation = AppUtils.getExifRotation(str);
        return AppUtils.getImageSize(str);
    }

    @Override
    public final Object apply2(Object obj, Object obj2) {
        return ((ImagePrefetchJob) create((JobScope) obj, (ResultContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
