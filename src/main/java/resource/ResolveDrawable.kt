package resource

import android.content.Context

/** The drawable of this resource id ([drawables.resolveDrawable]). */
fun Int.resolveDrawable(context: Context) = drawables.resolveDrawable(this, context)
