/*
 * Lazily compiles a regex for attribute-free tags: group 1 holds any closing slash, group 2 the
 * name.
 */
package app.ui.components

internal object HtmlTagPatterns {
    val htmlTagRegex: Regex by
        lazy {
            Regex(pattern = "<(/?)([a-zA-Z]+)>")
        }
}
