package com.mad.android.minimaldaily.model

import java.io.Serializable

/**
 * 标签
 * @property id String
 * @property text String
 * @property diaryCount Int
 * @property createdAt Long
 * @property updateAt Long
 * @constructor
 */
data class Label(var text: String) : Serializable {
    var id: String = ""
    var diaryCount = 0

    var createdAt = System.currentTimeMillis()
    var updateAt = System.currentTimeMillis()

    override fun toString(): String {
        return "Label(text=$text)"
    }

    /**
     * Only text counts. Labels with the same text but different id or count are equal and collapse
     * in sets.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Label) {
            if (this.text != other.text) return false
            return true
        }
        return false
    }

    /**
     * Hashes text alone, to match equals.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        return result
    }
}
