/*
 * Holds the diary editor's fields as LiveData and copies them onto a Diary when the entry is
 * saved. The alias fields are the same objects as the primary ones, so a write through either name
 * shows up through both. buildDiary reuses the Diary it is given or creates one from the current
 * text. It then overwrites text, note, creation time, label IDs, emotion, rate and image paths
 * from the current LiveData values. Text, note, creation time, emotion and rate must hold values
 * when it runs; a null label or image list is stored as null.
 */
package app.diary.async;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.model.Label;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import checks.Intrinsics;
import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;

/**
 * 日记编辑页面ViewModel
 * 管理日记编辑状态
 */
public final class DiaryEditViewModel extends ViewModel {

    // 日记内容
    public final MutableLiveData text = new MutableLiveData("");
    // 留言/便利贴
    public final MutableLiveData note = new MutableLiveData("");
    // 日记创建时间戳
    public final MutableLiveData createdAt = new MutableLiveData(System.currentTimeMillis());
    // 心情/情绪标签
    public final MutableLiveData emotion = new MutableLiveData("");
    // 评分/等级
    public final MutableLiveData rate = new MutableLiveData(0);
    // 关联的标签IDs
    public final MutableLiveData labelIds = new MutableLiveData(new ArrayList<String>());
    // 日记图片列表
    public final MutableLiveData images = new MutableLiveData(new ArrayList<EditImageModel>());

    // The same LiveData under the names the editor's click handler reads.
    public final MutableLiveData labels = labelIds;
    public final MutableLiveData rating = rate;
    public final MutableLiveData selectedEmoji = emotion;
    public final MutableLiveData dateTimestamp = createdAt;

    /**
     * 从当前编辑状态构建/更新 Diary 实体
     * @param existingDiary 已存在的日记（编辑模式）或 null（新建模式）
     * @return 构建完成的 Diary 对象
     */
    public final Diary buildDiary(Diary existingDiary, ArrayList<Label> labels) {
        // Inside this method `labels` is the parameter, which hides the aliased LiveData field of
        // the same name; an empty list is allowed and selects the unfiltered branch below.
        Intrinsics.checkNotNullParameter(labels, "allLabels");

        Diary diary;
        // In edit mode the caller's Diary is changed in place and returned, so the caller's
        // reference sees every field set below.
        if (existingDiary == null) {
            Object text = this.text.getValue();
            Intrinsics.checkNotNull(text);
            diary = new Diary((String) text);
        } else {
            diary = existingDiary;
        }

        // Runs in both modes, so for a new diary it only writes again the string just given to the
        // constructor.
        Object text2 = this.text.getValue();
        Intrinsics.checkNotNull(text2);
        diary.setText((String) text2);

        Object note = this.note.getValue();
        Intrinsics.checkNotNull(note);
        diary.setNote((String) note);

        Object createdAt = this.createdAt.getValue();
        Intrinsics.checkNotNull(createdAt);
        // Stored as a Number because the field is untyped; its starting value is the clock time
        // when this view model was created.
        diary.setCreatedAt(((Number) createdAt).longValue());

        // 关联标签ID
        if (!labels.isEmpty()) {
            // Keeps only IDs that match some label, in their original order, and keeps duplicates.
            // Example: IDs ["a","x","a"] with labels a and b gives ["a","a"]. A null LiveData
            // value stores null rather than an empty list.
            List<String> labelIds = (List<String>) this.labelIds.getValue();
            ArrayList<String> filteredLabelIds = null;
            if (labelIds != null) {
                // 只保留在现有标签中能找到的ID
                ArrayList<String> filteredLabels = new ArrayList<>();
                for (String id : labelIds) {
                    Label match = null;
                    for (Label label : labels) {
                        if (Intrinsics.areEqual(label.getId(), id)) {
                            match = label;
                            break;
                        }
                    }
                    if (match != null) {
                        filteredLabels.add(id);
                    }
                }
                // The matches are copied into a new list with the same order and contents, and
                // that list is what the diary stores.
                filteredLabelIds = new ArrayList<>(CollectionUtils.sizeOrDefault(filteredLabels));
                for (String id : filteredLabels) {
                    filteredLabelIds.add(id);
                }
            }
            diary.setLabelIds(filteredLabelIds);
        } else {
            // With no labels to check against, every ID is kept as it is; String.toString returns
            // the same characters.
            List<String> labelIds = (List<String>) this.labelIds.getValue();
            ArrayList<String> stringIds = null;
            if (labelIds != null) {
                int size = CollectionUtils.sizeOrDefault(labelIds);
                stringIds = new ArrayList<>(size);
                for (String id : labelIds) {
                    stringIds.add(id.toString());
                }
            }
            diary.setLabelIds(stringIds);
        }

        Object emotion = this.emotion.getValue();
        Intrinsics.checkNotNull(emotion);
        diary.setEmotion((String) emotion);

        Object rate = this.rate.getValue();
        Intrinsics.checkNotNull(rate);
        diary.setRate(((Number) rate).intValue());

        // 图片列表：仅持久化路径字符串
        List<EditImageModel> currentImages = (List<EditImageModel>) this.images.getValue();
        // Only each image's path is kept, so any other data on EditImageModel is not written to
        // the diary. collectionSizeOrDefault uses the list's size, or 10 when the value is not a
        // Collection, as the starting capacity.
        ArrayList<String> pathList = null;
        if (currentImages != null) {
            int size2 = CollectionsKt.collectionSizeOrDefault(currentImages, 10);
            pathList = new ArrayList<>(size2);
            Iterator<EditImageModel> iterator2 = currentImages.iterator();
            while (iterator2.hasNext()) {
                EditImageModel image = iterator2.next();
                pathList.add(image.path);
            }
        }
        diary.setImages(pathList);

        return diary;
    }

}
