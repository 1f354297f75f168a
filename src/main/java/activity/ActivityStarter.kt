package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Starts an activity from any context. */
object ActivityStarter {
    /** Puts [extras] and [flags] on [intent], and starts [started] (the intent itself, as its callers pass it) from [context]. */
    fun start(intent: Intent, extras: Bundle, flags: Int, context: Context, started: Intent) {
        intent.putExtras(extras)
        intent.addFlags(flags)
        context.startActivity(started)
    }
}
