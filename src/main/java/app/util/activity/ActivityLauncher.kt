package app.util.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

object ActivityLauncher {
    /**
     * Starts [launched] from [context] once [intent] holds [extras] and [flags]; every caller passes
     * the same intent twice.
     */
    fun start(intent: Intent, extras: Bundle, flags: Int, context: Context, launched: Intent) {
        intent.putExtras(extras)
        intent.addFlags(flags)
        context.startActivity(launched)
    }
}
