package utils

import android.content.Context
import android.net.Uri

/** This app's package as a URI ("package:<name>"), as the system's app settings take it. */
val Context.packageUri: Uri get() = appinfo.packageUri(this)
