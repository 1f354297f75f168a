package appinfo

import android.content.Context
import android.net.Uri

/** The app's package as a "package:" address, as the system's app-details screen takes it. */
fun packageUri(context: Context): Uri = Uri.fromParts("package", context.packageName, null)
