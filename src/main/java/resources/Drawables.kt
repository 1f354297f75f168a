package resources

import android.content.Context

/** [drawables.resolveDrawable], under the package that the item info screen imports. */
fun resolveDrawable(resId: Int, context: Context) = drawables.resolveDrawable(resId, context)
