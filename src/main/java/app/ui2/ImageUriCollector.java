/*
 * Merges picked image uris into the edit view model's image list and yields that list as the
 * result of a coroutine body. create copies the fragment and the uri list into a fresh instance
 * for each call, and invoke runs invokeSuspend on that instance. Each uri is first checked against
 * the image cap, then against existing entries by uri string, then by the local file path derived
 * from it. Only uris passing all three checks are appended as EditImageModel entries. When the
 * view model already holds a list, entries are added to that same list object.
 */
package app.ui2;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.diary.async.EditImageModel;
import app.image.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ImageUriCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<? extends Uri> $uris;
    public final EditDiaryFragment this$0;

    public ImageUriCollector(EditDiaryFragment fragment, List<? extends Uri> uris, Continuation continuation) {
        super(2, continuation);
        this.this$0 = fragment;
        this.$uris = uris;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ImageUriCollector(this.this$0, this.$uris, completion);
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        return ((ImageUriCollector) create(p1, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object existingByUri;
        Object existingByPath;
        com.bumptech.glide.u3d24_2.ホ($result);
        List currentImages = (List) this.this$0.getEditViewModel().images.getValue();
        // With no current value an empty list is used, so the first pick still works and the
        // caller gets a fresh list back.
        if (currentImages == null) {
            currentImages = new ArrayList();
        }
        for (Uri uri : this.$uris) {
            try {
                // An image is added only while the list is below maxImages. When isLimit is
                // set, at most one image is allowed in total. Uris beyond the cap are skipped, not
                // reported.
                if (currentImages.size() < this.this$0.maxImages && (!this.this$0.getMainViewModel().isLimit || currentImages.size() < 1)) {
                    // Skip images whose uri is already in the list
                    Iterator it = currentImages.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            existingByUri = null;
                            break;
                        }
                        Object element = it.next();
                        if (Intrinsics.areEqual(((EditImageModel) element).uri, uri.toString())) {
                            existingByUri = element;
                            break;
                        }
                    }
                    if (((EditImageModel) existingByUri) == null) {
                        // The file name is the md5 hex of the uri string plus .png, so one uri
                        // always yields the same name and passes the same name to createImageFile
                        // each time.
                        String imageName = AppUtils.md5Hex(uri.toString()) + ".png";
                        String imagePath = this.this$0.createImageFile(imageName).getPath();
                        // Skip images whose local copy is already in the list
                        Iterator it2 = currentImages.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                existingByPath = null;
                                break;
                            }
                            Object element2 = it2.next();
                            if (Intrinsics.areEqual(((EditImageModel) element2).path, imagePath)) {
                                existingByPath = element2;
                                break;
                            }
                        }
                        if (existingByPath == null) {
                            String uriString = uri.toString();
                            // The original uri string and the local path are both kept, and true
                            // is passed for every image added here.
                            currentImages.add(new EditImageModel(uriString, imagePath, true));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The caller receives this list, with any new entries appended after the existing ones.
        return currentImages;
    }
}
