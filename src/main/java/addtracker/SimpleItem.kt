/*
 * Value holder whose text fields default to empty strings and whose drawable defaults to null.
 */
package addtracker

data class SimpleItem(
    val modelNumber: String = "",
    val url: String = "",
    val description: String = "",
    val identifier: String = "",
    val drawable: Int? = null
)
