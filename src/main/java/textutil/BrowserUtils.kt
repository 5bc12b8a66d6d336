package textutil

/**
 * Text width counts for length limits.
 */
object BrowserUtils {
    /**
     * Display width of text: a full-width character (CJK, full-width forms) counts 2, any other
     * character 1.
     */
    @JvmStatic
    fun textWidth(text: String): Int {
        var width = 0
        for (c in text) {
            width += if (c.code in 0x1100..0x115F || c.code in 0x2E80..0xA4CF || c.code in 0xAC00..0xD7A3 ||
                c.code in 0xF900..0xFAFF || c.code in 0xFE30..0xFE4F || c.code in 0xFF00..0xFF60 ||
                c.code in 0xFFE0..0xFFE6) 2 else 1
        }
        return width
    }
}
