package app.support

import android.content.Context

/** This app's address for the system's app details page: [appinfo.packageUri], where the multi-item add's navigation imports it. */
fun packageUri(context: Context) = appinfo.packageUri(context)
