package util

import android.content.Context
import android.net.Uri
import androidx.core.content.ContextCompat

/** Names the app's file provider (the manifest's), which shares the files that the app writes, and its package address. */
object ColorResolver {
    /** [fileProviderAuthority], under the name that the audit's summary calls. */
    fun getFileProviderAuthority(context: Context): String = fileProviderAuthority(context)

    fun fileProviderAuthority(context: Context): String = "${context.packageName}.fileprovider"

    /** The app's package address, which the system's app-details settings screen opens. */
    fun packageUri(context: Context): Uri = appinfo.packageUri(context)

    /** The colour whose resource id is [colorRes], in [context]'s theme. */
    fun resolveColor(colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)

    /** The drawable whose resource id is [resId] ([drawables.resolveDrawable]). */
    fun resolveDrawable(resId: Int, context: Context) = drawables.resolveDrawable(resId, context)

    /** [resolveColor], as the setup panels call it. */
    fun getColor(colorRes: Int, context: Context): Int = resolveColor(colorRes, context)

    /** The drawable whose resource id is [drawableRes], a copy of its own that may be tinted; null when there is none. */
    fun getDrawable(drawableRes: Int, context: Context) = ContextCompat.getDrawable(context, drawableRes)?.mutate()

    /** [getDrawable], as the battery component calls it. */
    fun createDrawable(drawableRes: Int, context: Context) = getDrawable(drawableRes, context)
}
