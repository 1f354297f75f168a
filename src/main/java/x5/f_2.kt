package x5

import android.content.Context

/** Holds [a_2], the way a link opens in a browser when no trusted web activity takes it. */
class f_2 {
    fun interface a_2 {
        /** Opens [link] from [context], limited to [targetPackage] if given, then runs [onCompletion] if given. */
        fun a(context: Context, link: r.f_2, targetPackage: String?, onCompletion: Runnable?)
    }
}
