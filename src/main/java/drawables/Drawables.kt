package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** The drawable resource [resId] in [context]'s theme. */
fun resolveDrawable(resId: Int, context: Context): Drawable? = AppCompatResources.getDrawable(context, resId)
