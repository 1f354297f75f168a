/*
 * Holds a shared ads UI constant, a default index of zero.
 */
package ads.ui

internal object AdsUiConstants {

    const val DEFAULT_INDEX = 0
}
