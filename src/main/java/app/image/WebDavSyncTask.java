/*
 * Runs one two-way sync between the local diary database and a WebDAV folder, driven by a remote
 * meta.json that lists entries, tags and resource file names with update times and deleted flags.
 * After checking connectivity and the stored settings, it copies those settings into static fields
 * of AppUtilsWebdav and downloads the meta. It then applies local delete records to the meta,
 * fetches missing images, and reconciles labels and diaries in both directions by comparing update
 * times. The edited meta is uploaded only when its JSON changed, and start and finish are posted
 * as SyncStatusEvents on the default EventBus. AppUtilsWebdav.debugFlag keeps a second run from
 * starting while one is in progress, and a finally block clears it.
 */
package app.image;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.ListViewModel;

import com.bumptech.glide.DBUtil;
import com.bumptech.glide.ResultKt;
import com.mad.android.minimaldaily.model.DiaryRepository;
import com.google.gson.Gson;
import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.AppDatabase_Impl;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.model.Label;
import com.mad.android.minimaldaily.util.Meta;
import com.mad.android.minimaldaily.util.MetaEntry;
import com.mad.android.minimaldaily.util.MetaTag;
import com.mad.android.minimaldaily.util.SpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.EventBus;

import collections.CollectionsKt;
import collections.MutableCollectionsKt;

import app.diary.db.AppComponents;
import app.diary.db.DeleteObject;
import data.DiaryDeleteAction;
import app.diary.db.DiaryListQuery;
import app.diary.db.LabelDeleteAction;
import data.MatchFunction;
import app.diary.db.QueryFunction;

import files.FilesKt;

import storage.BrowserUtils;

import text.StringListUtils;
import text.StringPrefixUtils;

import toast.ToastUtils;

/**
 * Coroutine body in the compiled suspend-lambda form. create builds a fresh instance for a
 * continuation, and invokeSuspend holds the whole sync, which returns Unit on every path instead
 * of suspending, so it runs to completion on the calling thread.
 */
public final class WebDavSyncTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * arity is passed on to SuspendLambda; create always passes 2, matching the two arguments
     * invoke receives.
     */
    public WebDavSyncTask(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    /**
     * Accepts only a bare name with no directory part. File.getName must return the whole string,
     * so "photo.jpg" passes, while "a/photo.jpg" (getName gives "photo.jpg"), ".", ".." and empty
     * or null names fail. Remote resource names go through this before they are used both as a
     * remote path and as a child of the pictures directory.
     */
    private static boolean isPlainFileName(String name) {
        return name != null && !name.isEmpty() && !name.equals(".") && !name.equals("..")
                && new File(name).getName().equals(name);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; the task captures no state, so a new instance needs only
        // the continuation.
        return new WebDavSyncTask(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // obj must be a CoroutineScope and continuation a Continuation, or these casts throw
        // ClassCastException.
        WebDavSyncTask task = (WebDavSyncTask) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body starts at once with Unit as its prior result. Its return value is dropped and
        // Unit is returned, so callers learn the outcome only through events and toasts.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if obj holds a failed Result; the Unit passed in by invoke goes straight
        // through.
        ResultKt.throwOnFailure(obj);
        // With no active network, or one that is not connected, nothing is read and the
        // network-failure toast at the end is shown.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) AppIns.instance.getSystemService("connectivity"))
                .getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            // The settings are copied into AppUtilsWebdav before they are checked below, so a run
            // that then stops for missing settings still leaves these static fields overwritten.
            String url = SpUtils.get("webdav_url", "");
            Intrinsics.checkNotNull(url);
            AppUtilsWebdav.serverRoot = AppUtilsWebdav.normalizeServerUrl(url);
            String string = SpUtils.get("webdav_username", "");
            Intrinsics.checkNotNullExpressionValue(string, "getWebdavUsername(...)");
            // The username is stored in lastError and the password in lastResult, under those
            // names as they stand in AppUtilsWebdav.
            AppUtilsWebdav.lastError = string;
            String string2 = SpUtils.get("webdav_pwd", "");
            Intrinsics.checkNotNullExpressionValue(string2, "getWebdavPwd(...)");
            AppUtilsWebdav.lastResult = string2;
            // serverUrl is the normalized root with minimaldaily/ appended by plain concatenation;
            // for example, a root ending in dav/ gives dav/minimaldaily/.
            AppUtilsWebdav.serverUrl = AppUtilsWebdav.serverRoot.concat("minimaldaily/");
            String string3 = SpUtils.get("webdav_pwd", "");
            Intrinsics.checkNotNullExpressionValue(string3, "getWebdavPwd(...)");
            // All three settings must be non-empty, the URL judged after normalizing. If any one
            // is empty, the not-configured toast is shown and nothing syncs.
            if (string3.length() > 0) {
                String url2 = SpUtils.get("webdav_url", "");
                Intrinsics.checkNotNull(url2);
                if (AppUtilsWebdav.normalizeServerUrl(url2).length() > 0) {
                    String string4 = SpUtils.get("webdav_username", "");
                    Intrinsics.checkNotNullExpressionValue(string4, "getWebdavUsername(...)");
                    if (string4.length() > 0) {
                        // debugFlag acts as a busy flag: a call that arrives while a sync runs
                        // returns at once and posts nothing. It is set just before the try, so the
                        // finally below clears it on every later exit, including the early return
                        // after a bad meta.
                        if (AppUtilsWebdav.debugFlag) {
                            return Unit.INSTANCE;
                        }
                        AppUtilsWebdav.debugFlag = true;
                        try {
                        String string5 = AppIns.instance.getString(R.string.sync_start);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                        EventBus.getDefault().post(new SyncStatusEvent("SYNC_STATUS_START", string5));
                        // A null or blank meta download is treated as a configuration problem. The
                        // else branch near the end posts a finish event with the check-config
                        // text, and no local data is touched.
                        String loadMetaJson = AppUtilsWebdav.loadMetaJson();

                        if (loadMetaJson != null && !StringListUtils.isBlank(loadMetaJson)) {
                            // One Gson instance serves both the meta and every diary read or
                            // written below.
                            Gson gson = new Gson();
                            Meta meta;
                            // Malformed meta JSON ends the run with a finish event carrying the
                            // check-config text; the return still goes through the finally that
                            // clears debugFlag.
                            try {
                                meta = (Meta) gson.fromJson(loadMetaJson, Meta.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                                String stringErr = AppIns.instance.getString(R.string.sync_check_config);
                                EventBus.getDefault().post(new SyncStatusEvent("SYNC_STATUS_FINISH", stringErr));
                                return Unit.INSTANCE;
                            }
                            // The remote entry and tag lists are filtered with predicate objects
                            // before anything else reads them, so all later matching sees only
                            // what remains.
                            MutableCollectionsKt.removeAll(meta.entries, new QueryFunction(5));
                            MutableCollectionsKt.removeAll(meta.tags, new QueryFunction(6));
                            DiaryRepository repository = AppIns.instance.getRepository();
                            QueryFunction deleteQuery = new QueryFunction(2);
                            // Reads the local delete records in one blocking query. Each record
                            // carries a type, the id of the deleted object and the time of the
                            // delete.
                            List<DeleteObject> deleteObject = (List<DeleteObject>) DBUtil.performBlocking(
                                    (AppDatabase_Impl) ((AppComponents) repository.dao).database, true, false,
                                    deleteQuery);

                            // Mark locally deleted entries and tags as deleted in the remote meta
                            for (DeleteObject dt : deleteObject) {
                                int type = dt.type;
                                String deleteId = dt.deleteId;
                                Object found;
                                // Type 0 records are applied to entries and type 1 records to
                                // tags; records of any other type are skipped. A record whose id
                                // matches nothing in the meta changes nothing.
                                if (type != 0) {
                                    if (type != 1) {
                                        continue;
                                    }
                                    Iterator<MetaTag> it = meta.tags.iterator();
                                    while (true) {
                                        if (!it.hasNext()) {
                                            found = null;
                                            break;
                                        } else {
                                            found = it.next();
                                            if (Intrinsics.areEqual(((MetaTag) found).objectId, deleteId)) {
                                                break;
                                            }
                                        }
                                    }
                                    MetaTag metaTag = (MetaTag) found;
                                    if (metaTag != null) {
                                        // The delete time becomes the tag's updatedAt and the tag
                                        // is flagged deleted. If no local label has that id, the
                                        // label pass below then skips the tag instead of
                                        // recreating the label.
                                        metaTag.updatedAt = dt.updateAt;
                                        metaTag.isDeleted = true;
                                    }
                                } else {
                                    Iterator<MetaEntry> it = meta.entries.iterator();
                                    while (true) {
                                        if (!it.hasNext()) {
                                            found = null;
                                            break;
                                        } else {
                                            found = it.next();
                                            if (Intrinsics.areEqual(((MetaEntry) found).objectId, deleteId)) {
                                                break;
                                            }
                                        }
                                    }
                                    MetaEntry metaEntry = (MetaEntry) found;
                                    if (metaEntry != null) {
                                        // The images of a deleted entry are taken out of
                                        // meta.resources, so the missing-resource pass below does
                                        // not download them again. Only names actually listed in
                                        // resources are collected and removed.
                                        ArrayList<String> arrayList = new ArrayList<>();
                                        for (String image : metaEntry.imageList()) {
                                            if (meta.resources.contains(image)) {
                                                arrayList.add(image);
                                            }
                                        }
                                        meta.resources.removeAll(arrayList);
                                        metaEntry.updatedAt = dt.updateAt;
                                        metaEntry.isDeleted = true;
                                    }
                                }
                            }

                            // Collect remote resources that are missing locally
                            ArrayList<String> arrayList2 = new ArrayList<>();
                            String downloadDir = AppUtilsWebdav.getPicturesDirPath();
                            // listFiles returns null when the directory is missing or cannot be
                            // read. That case is treated as an empty folder, so every listed
                            // resource counts as missing.
                            File[] array = new File(downloadDir).listFiles();
                            if (array == null) {
                                array = new File[0];
                            }
                            // A resource counts as missing when no file in the pictures directory
                            // has exactly its name; size and content are not compared.
                            for (String fileName : meta.resources) {
                                File file = null;
                                for (File localFile : array) {
                                    if (Intrinsics.areEqual(fileName, localFile.getName())) {
                                        file = localFile;
                                        break;
                                    }
                                }
                                if (file == null) {
                                    arrayList2.add(fileName);
                                }
                            }
                            String imageResDir = AppUtilsWebdav.getPicturesDirPath();
                            for (String fileName2 : arrayList2) {
                                // Names that fail the plain-name check are neither downloaded nor
                                // removed, so they stay listed in the meta.
                                if (!isPlainFileName(fileName2)) {
                                    continue;
                                }
                                // downloadFile gives null, the marker -1, or a local path. Null
                                // skips the name and leaves it listed. -1 removes every resource
                                // equal to this name. A path is copied into the pictures directory
                                // under the same name.
                                String downloadPath = AppUtilsWebdav.downloadFile("res/" + fileName2);
                                if (downloadPath != null) {
                                    if (downloadPath.equals("-1")) {
                                        MutableCollectionsKt.removeAll(meta.resources, new MatchFunction(fileName2, 2));
                                        continue;
                                    }
                                    FilesKt.copyTo(new File(downloadPath), new File(imageResDir, fileName2));
                                }
                            }

                            // Reconcile local labels with the remote tags
                            ArrayList mutableList = CollectionsKt.toMutableList(repository.getLabels());
                            // Label pass. mutableList is a snapshot of the local labels taken
                            // before this loop, so labels created from tags below are not in it
                            // and get no second tag in the loop after this one.
                            Iterator<MetaTag> it4 = meta.tags.iterator();
                            AppComponents dao;
                            while (true) {
                                boolean hasNext = it4.hasNext();
                                // dao is reassigned on every pass, including the last one that
                                // breaks, so it is set both for the label deletes here and for the
                                // diary queries after the loop.
                                dao = (AppComponents) repository.dao;
                                if (!hasNext) {
                                    break;
                                }
                                MetaTag metaTag = it4.next();
                                Iterator it5 = mutableList.iterator();
                                Object found;
                                while (true) {
                                    if (it5.hasNext()) {
                                        found = it5.next();
                                        if (!Intrinsics.areEqual(metaTag.objectId, ((Label) found).getId()))
                                            continue;
                                    } else {
                                        found = null;
                                    }
                                    break;
                                }
                                Label label = (Label) found;
                                // No local label has the tag's id. A deleted tag is left alone.
                                // Otherwise a local label with the same text is looked for before
                                // a new one is created, so a name present on both sides is not
                                // duplicated.
                                if (label == null) {
                                    if (metaTag.isDeleted) {
                                        continue;
                                    }
                                    Iterator it6 = mutableList.iterator();
                                    while (true) {
                                        if (!it6.hasNext()) {
                                            found = null;
                                            break;
                                        } else {
                                            found = it6.next();
                                            if (Intrinsics.areEqual(metaTag.name, ((Label) found).getText()))
                                                break;
                                        }
                                    }
                                    Label label2 = (Label) found;
                                    // A local label with the same name takes over the tag, and
                                    // every other tag still carrying the old remote id is given
                                    // the local id as well. Example: if two tags carry id r1 and a
                                    // local label of that name has id l1, both tags end with l1.
                                    if (label2 != null) {
                                        String objectId = metaTag.objectId;
                                        metaTag.objectId = label2.getId();
                                        String objectId2 = metaTag.objectId;
                                        List<MetaTag> tags = meta.tags;
                                        ArrayList<MetaTag> al = new ArrayList<>();
                                        Iterator<MetaTag> it7 = tags.iterator();
                                        while (true) {
                                            if (it7.hasNext()) {
                                                MetaTag tag = it7.next();
                                                if (Intrinsics.areEqual(tag.objectId, objectId))
                                                    al.add(tag);
                                            } else
                                                break;
                                        }
                                        Iterator<MetaTag> it8 = al.iterator();
                                        while (it8.hasNext()) {
                                            MetaTag metaTag2 = it8.next();
                                            metaTag2.objectId = objectId2;
                                        }
                                    } else {
                                        // No label matches by id or by name, so one is created
                                        // locally with the tag's id and both timestamps, which
                                        // keeps the ids the same on both sides.
                                        String name = metaTag.name;
                                        Label label3 = new Label(name);
                                        label3.setId(metaTag.objectId);
                                        label3.setCreatedAt(metaTag.createdAt);
                                        label3.setUpdateAt(metaTag.updatedAt);
                                        repository.saveLabel(label3);
                                    }
                                } else {
                                    // The label was found by id, and the newer side wins. A newer
                                    // local label overwrites the tag and clears its deleted flag.
                                    // A newer tag either deletes the local label, when the tag is
                                    // flagged deleted, or overwrites the label's fields. Equal
                                    // times change nothing.
                                    if (label.getUpdateAt() > metaTag.updatedAt) {
                                        AppUtilsWebdav.fillMetaTag(metaTag, label);
                                        metaTag.isDeleted = false;
                                    } else if (label.getUpdateAt() < metaTag.updatedAt) {
                                        if (metaTag.isDeleted) {
                                            LabelDeleteAction deleteAction = new LabelDeleteAction(dao, label, 1);
                                            DBUtil.performBlocking((AppDatabase_Impl) dao.database, false, true,
                                                    deleteAction);
                                            mutableList.remove(label);
                                        } else {
                                            label.setId(metaTag.objectId);
                                            label.setText(metaTag.name);
                                            label.setCreatedAt(metaTag.createdAt);
                                            label.setUpdateAt(metaTag.updatedAt);
                                            repository.saveLabel(label);
                                        }
                                    }
                                }
                            }
                            // Every local label in the snapshot whose id appears in no tag,
                            // deleted or not, is added to the meta as a new tag filled from the
                            // label.
                            for (Object item : mutableList) {
                                Label label = (Label) item;
                                Iterator<MetaTag> it9 = meta.tags.iterator();
                                Object found;
                                while (true) {
                                    if (!it9.hasNext()) {
                                        found = null;
                                        break;
                                    } else {
                                        found = it9.next();
                                        if (Intrinsics.areEqual(label.getId(), ((MetaTag) found).objectId)) {
                                            break;
                                        }
                                    }
                                }
                                if (found == null) {
                                    MetaTag metaTag3 = new MetaTag();
                                    AppUtilsWebdav.fillMetaTag(metaTag3, label);
                                    meta.tags.add(metaTag3);
                                }
                            }

                            // Reconcile local diaries with the remote entries
                            DiaryListQuery diaryQuery = new DiaryListQuery(dao, 0);
                            AppDatabase_Impl impl = (AppDatabase_Impl) dao.database;
                            // Diaries are read once into a mutable list. The entry loop compares
                            // against this list, and the upload pass after it walks whatever
                            // remains.
                            ArrayList diaries = CollectionsKt.toMutableList(
                                    (List) DBUtil.performBlocking(impl, true, false, diaryQuery));
                            for (MetaEntry metaEntry : meta.entries) {
                                Iterator it10 = diaries.iterator();
                                Object found;
                                while (true) {
                                    if (!it10.hasNext()) {
                                        found = null;
                                        break;
                                    } else {
                                        found = it10.next();
                                        if (Intrinsics.areEqual(metaEntry.objectId, ((Diary) found).getId())) {
                                            break;
                                        }
                                    }
                                }
                                Diary diary = (Diary) found;
                                // The JSON file for each entry uses one path, built from entries/,
                                // the entry id and .json. The same path is used in the remote
                                // folder and, under the cache directory, for the local copy
                                // written before upload.
                                String path = ListViewModel.buildPath("entries/", metaEntry.objectId, ".json");
                                // No local diary has this id. A live entry is downloaded and saved
                                // under the entry's id, and a deleted one is skipped. A -1 result
                                // blanks the entry's objectId, and the entry keeps that empty id
                                // from then on.
                                if (diary == null) {
                                    if (!metaEntry.isDeleted) {
                                        String downloadPath2 = AppUtilsWebdav.downloadFile(path);
                                        if (downloadPath2 != null) {
                                            if (downloadPath2.equals("-1")) {
                                                metaEntry.objectId = "";
                                            } else {
                                                String json = FilesKt.readText(new File(downloadPath2));
                                                // Blank file text is turned into null, for which
                                                // Gson's fromJson returns null, so an empty download
                                                // saves nothing.
                                                if (StringListUtils.isBlank(json)) {
                                                    json = null;
                                                }
                                                Diary remoteDiary = (Diary) gson.fromJson(json, Diary.class);
                                                if (remoteDiary != null) {
                                                    remoteDiary.setId(metaEntry.objectId);
                                                    repository.saveDiary(remoteDiary);
                                                }
                                            }
                                        }
                                    }
                                } else if (diary.getUpdateAt() > metaEntry.updatedAt) {
                                    String str3 = AppUtilsWebdav.getCacheDirPath() + "/" + path;
                                    BrowserUtils.writeText(str3, gson.toJson(diary));
                                    AppUtilsWebdav.uploadFile(path, str3);
                                    metaEntry.updatedAt = diary.getUpdateAt();
                                    metaEntry.isDeleted = false;
                                } else if (diary.getUpdateAt() < metaEntry.updatedAt) {
                                    if (metaEntry.isDeleted) {
                                        Diary[] diaryArr = {diary};
                                        DiaryDeleteAction deleteAction = new DiaryDeleteAction(2, dao, diaryArr);
                                        DBUtil.performBlocking((AppDatabase_Impl) dao.database, false, true,
                                                deleteAction);
                                        diaries.remove(diary);
                                    } else {
                                        String downloadPath3 = AppUtilsWebdav.downloadFile(path);
                                        if (downloadPath3 != null) {
                                            if (downloadPath3.equals("-1")) {
                                                metaEntry.objectId = "";
                                            } else {
                                                String json2 = FilesKt.readText(new File(downloadPath3));
                                                if (StringListUtils.isBlank(json2)) {
                                                    json2 = null;
                                                }
                                                Diary remoteDiary2 = (Diary) gson.fromJson(json2, Diary.class);
                                                if (remoteDiary2 != null) {
                                                    diary.copyFromOther(remoteDiary2);
                                                    repository.saveDiary(diary);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Upload diaries unknown to the remote meta and collect their new images
                            ArrayList<File> files = new ArrayList<>();
                            // Upload pass. Each diary with no entry of the same id gets a new
                            // entry, and its JSON is uploaded at the entry path.
                            for (Object item : diaries) {
                                Diary diary1 = (Diary) item;
                                Iterator<MetaEntry> it13 = meta.entries.iterator();
                                Object found;
                                while (true) {
                                    if (!it13.hasNext()) {
                                        found = null;
                                        break;
                                    } else {
                                        found = it13.next();
                                        if (Intrinsics.areEqual(((MetaEntry) found).objectId, diary1.getId())) {
                                            break;
                                        }
                                    }
                                }
                                if (found == null) {
                                    MetaEntry metaEntry7 = new MetaEntry();
                                    metaEntry7.objectId = diary1.getId();
                                    metaEntry7.createdAt = diary1.getCreatedAt();
                                    metaEntry7.updatedAt = diary1.getUpdateAt();
                                    List<String> images = diary1.getImages();
                                    String strImages;
                                    // The image and label lists are joined with commas, so [a.jpg,
                                    // b.jpg] gives a.jpg,b.jpg; a null list gives an empty string.
                                    if (images == null
                                            || (strImages = CollectionsKt.joinToString(images, ",", null, null, null,
                                                    62)) == null) {
                                        strImages = "";
                                    }
                                    metaEntry7.images = strImages;
                                    List<String> labelIds = diary1.getLabelIds();
                                    String strTags;
                                    if (labelIds == null
                                            || (strTags = CollectionsKt.joinToString(labelIds, ",", null, null, null,
                                                    62)) == null) {
                                        strTags = "";
                                    }
                                    metaEntry7.tags = strTags;
                                    meta.entries.add(metaEntry7);
                                    String version = ListViewModel.buildPath("entries/", diary1.getId(), ".json");
                                    String str4 = AppUtilsWebdav.getCacheDirPath() + "/" + version;
                                    BrowserUtils.writeText(str4, gson.toJson(diary1));
                                    AppUtilsWebdav.uploadFile(version, str4);
                                }

                                // Every diary, whether newly listed or not, then adds its image
                                // files that are not yet resources. An image is kept only if it is
                                // non-null, not blank, not an http or https URL, not exactly equal
                                // to a listed resource name, and an existing file larger than 100
                                // bytes.
                                List<String> images2 = diary1.getImages();
                                List<String> metaFiles = meta.resources;
                                Intrinsics.checkNotNullParameter(metaFiles, "metaFiles");
                                ArrayList<File> imagesFile;
                                if (images2 != null && !images2.isEmpty()) {
                                    imagesFile = new ArrayList<>();
                                    for (String str5 : images2) {
                                        if (str5 != null && !StringListUtils.isBlank(str5)
                                                && !StringPrefixUtils.startsWith(str5, "http://", false)
                                                && !StringPrefixUtils.startsWith(str5, "https://", false)) {
                                            Iterator<String> it16 = metaFiles.iterator();
                                            Object known;
                                            while (true) {
                                                if (!it16.hasNext()) {
                                                    known = null;
                                                    break;
                                                }
                                                known = it16.next();
                                                if (Intrinsics.areEqual(known, str5)) {
                                                    break;
                                                }
                                            }
                                            if (known == null) {
                                                File imageFile = new File(str5);
                                                if (imageFile.exists() && imageFile.length() > 100L) {
                                                    imagesFile.add(imageFile);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    imagesFile = null;
                                }
                                if (imagesFile != null) {
                                    files.addAll(imagesFile);
                                }
                            }

                            // A LinkedHashSet keeps the resource names in order while dropping
                            // duplicates.
                            Set<String> resourcesSet = new LinkedHashSet<>();
                            Iterator<String> it18 = meta.resources.iterator();
                            while (it18.hasNext()) {
                                resourcesSet.add(it18.next());
                            }
                            for (File file : files) {
                                // Files are checked by file name, so two images with the same name
                                // in different folders are uploaded to res/ only once: the first
                                // adds the name to the set and the second is skipped.
                                if (!resourcesSet.contains(file.getName())) {
                                    String portraitPath = ListViewModel.joinPath("res/", file.getName());
                                    String absolutePath = file.getAbsolutePath();
                                    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                                    AppUtilsWebdav.uploadFile(portraitPath, absolutePath);
                                    String name = file.getName();
                                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                                    resourcesSet.add(name);
                                    meta.resources.add(file.getName());
                                }
                            }

                            // The list is rebuilt from the set, which also removes any duplicate
                            // names the remote meta carried while keeping first-seen order.
                            meta.resources.clear();
                            meta.resources.addAll(resourcesSet);
                            // Entries are filtered again after all downloads and uploads, before
                            // tags are checked against them.
                            MutableCollectionsKt.removeAll(meta.entries, new QueryFunction(7));

                            // Clear tags that no entry refers to any more
                            for (MetaTag metaTag4 : meta.tags) {
                                Iterator<MetaEntry> it21 = meta.entries.iterator();
                                Object found;
                                while (true) {
                                    if (!it21.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = it21.next();
                                    if (StringListUtils.contains(((MetaEntry) found).tags, metaTag4.objectId)) {
                                        break;
                                    }
                                }
                                if (found == null) {
                                    metaTag4.objectId = "";
                                }
                            }

                            MutableCollectionsKt.removeAll(meta.tags, new QueryFunction(8));
                            // The meta is stamped with the current time before it is serialized.
                            // It is uploaded only when the new JSON differs from the downloaded
                            // text, and the cache file is written first because uploadFile takes a
                            // local path.
                            meta.updateAt = System.currentTimeMillis();
                            final String cachePath = AppUtilsWebdav.getCacheDirPath().concat("/meta.json");
                            final String json3 = gson.toJson(meta);
                            if (!Intrinsics.areEqual(json3, loadMetaJson)) {
                                BrowserUtils.writeText(cachePath, json3);
                                AppUtilsWebdav.uploadFile("meta.json", cachePath);
                            }

                            // One more database block runs after the meta upload, with the same
                            // flag pair as the label and diary deletes, before the finish event is
                            // posted.
                            DBUtil.performBlocking(impl, false, true, new QueryFunction(1));
                            String string6 = AppIns.instance.getString(R.string.sysn_finish);
                            Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                            // Finish events come only from this path, the bad-meta path and the
                            // missing-meta path. The not-configured and network checks show a
                            // toast instead and post nothing.
                            EventBus.getDefault().post(new SyncStatusEvent("SYNC_STATUS_FINISH", string6));
                        } else {
                            String string7 = AppIns.instance.getString(R.string.sync_check_config);
                            Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                            EventBus.getDefault().post(new SyncStatusEvent("SYNC_STATUS_FINISH", string7));
                        }
                        } finally {
                            // Clears the busy flag on every exit from the try, including
                            // exceptions thrown by network or database calls, so a failed run does
                            // not block later ones.
                            AppUtilsWebdav.debugFlag = false;
                        }
                    } else
                        ToastUtils.showShort(R.string.tip_webdav_not_config);
                } else
                    ToastUtils.showShort(R.string.tip_webdav_not_config);
            } else
                ToastUtils.showShort(R.string.tip_webdav_not_config);
        } else
            ToastUtils.showShort(R.string.toast_sync_data_net_fail);
        // Every path that has not already returned ends here with Unit, and the outcome reaches
        // the user only through the events or toasts above.
        return Unit.INSTANCE;
    }
}
