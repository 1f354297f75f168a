package system

import android.content.Context
import android.net.Uri

/** The address of the app's page in the system's settings. */
fun Context.settingsUri(): Uri = Uri.fromParts("package", packageName, null)
