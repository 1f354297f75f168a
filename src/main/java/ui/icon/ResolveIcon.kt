package ui.icon

import android.content.Context
import android.graphics.drawable.Drawable

/** The drawable of this resource id. */
fun Int.resolveIcon(context: Context): Drawable? = drawables.resolveDrawable(this, context)
