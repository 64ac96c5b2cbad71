/*
 * Defines link annotations for annotated text. Clickable is identified by a tag and Url by an
 * address, and each has an optional TextStyle and LinkStyle override. Both compare by value over
 * their three properties and hash those same properties.
 */
package app.core

sealed class LinkAnnotation : AnnotatedText.Annotation {
    abstract val styleOverride: LinkStyle?

    class Clickable(
        val tag: String,
        val style: TextStyle?,
        styleOverride: LinkStyle?,
    ) : LinkAnnotation() {
        override val styleOverride: LinkStyle? = styleOverride

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Clickable) return false

            if (tag != other.tag) return false
            if (style != other.style) return false
            if (styleOverride != other.styleOverride) return false

            return true
        }

        override fun hashCode(): Int {
            var result = tag.hashCode()
            // Each field is folded in with a factor of 31, and a null field contributes 0. Values
            // that are equal therefore always produce equal hashes.
            result = 31 * result + (style?.hashCode() ?: 0)
            result = 31 * result + (styleOverride?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Only the tag is printed, so two unequal Clickables with the same tag print
            // identically.
            return "LinkAnnotation.Clickable(tag=$tag)"
        }
    }

    class Url(
        val url: String,
        val style: TextStyle? = null,
        styleOverride: LinkStyle? = null,
    ) : LinkAnnotation() {
        /**
         * Unlike Clickable, Url defaults both style and styleOverride to null, so it can be built
         * from a URL alone.
         */
        override val styleOverride: LinkStyle? = styleOverride

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Url) return false

            if (url != other.url) return false
            if (style != other.style) return false
            if (styleOverride != other.styleOverride) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + (style?.hashCode() ?: 0)
            result = 31 * result + (styleOverride?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Only the URL is printed, and the styles are left out.
            return "LinkAnnotation.Url(url=$url)"
        }
    }
}
