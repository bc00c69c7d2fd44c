package cn.zenrito.main.article

/**
 * Helpers for the HTML that RichEditor produces.
 */
object RichUtils {
    private val IMG_SRC = Regex(
        """<img\b[^>]*?\bsrc\s*=\s*(?:"([^"]*)"|'([^']*)'|([^\s>]+))""",
        RegexOption.IGNORE_CASE
    )

    /**
     * The src of each img in html, in document order, as written in the HTML (duplicates kept,
     * empty values left out). A null or blank html gives an empty list.
     */
    @JvmStatic
    fun returnImageUrlsFromHtml(html: String?): ArrayList<String> {
        val urls = ArrayList<String>()
        if (html.isNullOrBlank()) return urls
        for (match in IMG_SRC.findAll(html)) {
            val groups = match.groupValues
            val src = groups[1].ifEmpty { groups[2].ifEmpty { groups[3] } }
            if (src.isNotEmpty()) urls.add(src)
        }
        return urls
    }
}
