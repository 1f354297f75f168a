package appinfo

import android.content.Context
import android.net.Uri

/** The address of this app's page in the system settings. */
fun Context.appDetailsUri(): Uri = Uri.fromParts("package", packageName, null)
