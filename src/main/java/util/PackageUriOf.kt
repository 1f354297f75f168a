package util

import android.content.Context
import android.net.Uri

/** This app's address for the system's app-details settings screen ([appinfo.packageUri]). */
fun Context.packageUri(): Uri = appinfo.packageUri(this)
