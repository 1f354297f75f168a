package app.util.resources

import android.content.Context

/** [drawables.resolveDrawable], under the package that the editor's binders import. */
fun resolveDrawable(resId: Int, context: Context) = drawables.resolveDrawable(resId, context)
