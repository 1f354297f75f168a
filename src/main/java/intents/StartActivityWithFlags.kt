package intents

import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Starts [launch] from [context] after [intent] takes the [extras] and the [flags]; the navigators pass the same intent twice. */
fun startActivityWithFlags(intent: Intent, extras: Bundle, flags: Int, context: Context, launch: Intent) {
    intent.putExtras(extras)
    intent.addFlags(flags)
    context.startActivity(launch)
}
