/*
 * Models one diary entry: its text, label ids and resolved labels, rating, note, emotion, image
 * paths, display flags and timestamps, kept Serializable so it can be passed whole. Label ids are
 * resolved to Label objects in two ways: idsToList follows the order of labelIds, while
 * setLabelsValue follows the order of the supplied list. Image paths are turned into local files
 * through AppUtils, and clearUnusedFile removes picture files owned by this id that images no
 * longer lists. The hand-written equals and hashCode use the same fields, and both leave out
 * images.
 */
package com.mad.android.minimaldaily.model

import app.image.AppUtils
import java.io.File
import java.io.Serializable

/**
 * 日记类
 * @property id String
 * @property labelIds List<String>?
 * @property labels List<Label>
 * @property rate Int
 * @property images List<String>?
 * @property emotion String
 * @property note String
 * @property isBlurred Boolean
 * @property isCollapsed Boolean
 * @property createdAt Long
 * @property updateAt Long
 * @constructor
 */
data class Diary(var text: String) : Serializable {
    /**
     * Empty until assigned. clearUnusedFile picks this diary's pictures by the prefix id + "_".
     */
    var id: String = ""
    /**
     * Null means no labels: idsToList and setLabelsValue then give empty results, and labelIdArray
     * gives an empty list.
     */
    var labelIds: List<String>? = null
    /**
     * Filled only by setLabelsValue. copyFromOther does not copy it, but equals compares it.
     */
    var labels: MutableList<Label> = mutableListOf()
    var rate: Int = 0
    var note = ""
    var emotion = ""
    var images: List<String>? = null
    var isBlurred = false
    var isCollapsed = false
    /**
     * Both timestamps start at construction time in milliseconds; copyFromOther overwrites them.
     */
    var createdAt = System.currentTimeMillis()
    var updateAt = System.currentTimeMillis()

    /**
     * @param list List<Label>?
     * @return List<Label>
     */
    fun idsToList(list: List<Label>?): List<Label> {
        val result = arrayListOf<Label>()
        // Output follows labelIds order. Ids with no match are skipped, and repeated ids repeat
        // the label: with labelIds ["b","x","b"] and labels a and b, the result is [b, b].
        if (!list.isNullOrEmpty() && labelIds != null) {
            labelIds?.forEach {
                val uid = it
                list.find { label -> label.id == uid }?.let { label ->
                    result.add(label)
                }
            }
        }
        return result;
    }

    /**
     * 第一张图片对应的文件，不存在时返回 null
     */
    fun firstImageFile(): File? {
        // A path that does not exist gives null. An "http" path passes firstImage unchanged, so it
        // usually fails exists() here.
        val path = firstImage() ?: return null
        try {
            val file = File(path)
            if (file.exists()) return file

        } catch (e: Exception) {
            return null
        }
        return null
    }

    fun firstImage(): String? {
        var res: String? = null
        if (!images.isNullOrEmpty()) {
            res = images?.first()
        }
        // Absolute paths and URLs are kept as they are. Any other entry, such as a bare file name,
        // is resolved through AppUtils.getLocalImagePath.
        if (res != null && !res.startsWith("/") && !res.startsWith("http")) {
            res = AppUtils.getLocalImagePath(res)
        }
        return res;
    }

    /**
     * 清理无用的文件
     */
    fun clearUnusedFile() {
        val parent = File(AppUtils.getPicturesDirPath())
        // Only files named with this diary's id followed by "_" are candidates.
        val files = parent.listFiles { directory, fileName ->
            fileName!!.startsWith(id.plus("_"))
        }
        // listFiles returns null when the directory is missing or unreadable, so the loop then
        // does nothing.
        for (file in files ?: arrayOf()) {
            // Matching is by substring, so a file is kept whether images stores its full path or
            // only its name.
            val find = images?.find { it.contains(file.name) }
            if (find == null) file.delete()
        }
    }

    /**
     * 是不是有效的内容，必须有文本或者附件，二者至少中一个
     * @return Boolean
     */
    fun isValidContent(): Boolean {
        // Text of only spaces counts as empty. For example, "  " with one image is valid, while "
        // " with null images is not.
        return text.isNotBlank().or(!images.isNullOrEmpty())
    }

    /**
     * 存储标签id
     * @return List<String>
     */
    fun labelIdArray(): List<String> {
        // Blank ids are dropped. Order and duplicates are kept.
        val list = arrayListOf<String>()
        labelIds?.forEach {
            if (it.isNotBlank()) {
                list.add(it)
            }
        }
        return list;
    }

    /**
     * 更新标签数据
     * @param labels List<Label>?
     */
    fun setLabelsValue(labels: List<Label>?) {
        // Cleared first, so a null argument leaves labels empty.
        this.labels.clear()
        labels?.forEach {
            if (this.labelIds?.contains(it.id) == true) {
                this.labels.add(it)
            }
        }
    }

    fun copyFromOther(diary: Diary?) {
        // A null source leaves this diary unchanged. labelIds and images are assigned by
        // reference, so both diaries then share the same list objects.
        if (diary == null) return
        text = diary.text
        id = diary.id
        note = diary.note
        rate = diary.rate
        emotion = diary.emotion
        isBlurred = diary.isBlurred
        isCollapsed = diary.isCollapsed
        createdAt = diary.createdAt
        updateAt = diary.updateAt
        labelIds = diary.labelIds
        images = diary.images
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so an instance of another class is never equal, even a subclass of
        // Diary.
        if (javaClass != other?.javaClass) return false

        other as Diary

        if (text != other.text) return false
        if (id != other.id) return false
        if (note != other.note) return false
        if (rate != other.rate) return false
        if (emotion != other.emotion) return false
        if (isBlurred != other.isBlurred) return false
        if (isCollapsed != other.isCollapsed) return false
        if (createdAt != other.createdAt) return false
        if (updateAt != other.updateAt) return false
        if (labelIds != other.labelIds) return false
        // images is not compared.
        if (labels != other.labels) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals with the usual 31 multiplier, so diaries that are equal
        // also hash equal.
        var result = text.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + note.hashCode()
        result = 31 * result + rate
        result = 31 * result + emotion.hashCode()
        result = 31 * result + isBlurred.hashCode()
        result = 31 * result + isCollapsed.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updateAt.hashCode()
        result = 31 * result + (labelIds?.hashCode() ?: 0)
        result = 31 * result + labels.hashCode()
        return result
    }
}
