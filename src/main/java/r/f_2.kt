package r

import android.content.Intent
import android.net.Uri

/** A link to open: its address [a] and [b], which builds the intent that opens it. */
class f_2(@JvmField val a: Uri, @JvmField val b: Builder) {
    /** Builds a fresh view intent on each call of [a]. */
    class Builder {
        fun a(): Built = Built(Intent(Intent.ACTION_VIEW))
    }

    /** The built intent [a]. */
    class Built(@JvmField val a: Intent)
}
