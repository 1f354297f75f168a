package z1

import android.content.Context
import androidx.core.content.ContextCompat

/** AndroidX's ContextCompat under the name that the gallery picker calls it. */
object a_2 {
    /** The shared object that the link launcher reads before it starts an activity. */
    @JvmField
    val a = Any()

    /** Whether [permission] is granted to [context]'s app (PackageManager's GRANTED or DENIED). */
    @JvmStatic
    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
