package utils

import android.content.Context
import util.ColorResolver

/** The authority of the app's file provider (the manifest's), under which a file of the app is handed to another. */
fun Context.fileProviderAuthority(): String = ColorResolver.fileProviderAuthority(this)
