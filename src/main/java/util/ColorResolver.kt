package util

import android.content.Context

/** Names the app's file provider (the manifest's), which shares the files that the app writes. */
object ColorResolver {
    fun fileProviderAuthority(context: Context): String = "${context.packageName}.fileprovider"
}
