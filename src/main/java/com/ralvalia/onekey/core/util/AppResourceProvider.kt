/*
 * Implements ResourceProvider by forwarding every call to the held Android Context. Callers can
 * then fetch strings, plurals and raw streams without depending on Context.
 */
package com.ralvalia.onekey.core.util

import android.content.Context
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import java.io.InputStream

class AppResourceProvider(val context: Context) : ResourceProvider {
    override fun getString(id: Int): String {
        return context.getString(id)
    }

    override fun getString(resId: Int, vararg formatArgs: Any): String {
        return context.getString(resId, *formatArgs)
    }

    /**
     * The caller owns the returned stream and must close it. An unknown id throws
     * Resources.NotFoundException.
     */
    override fun getRawResource(resId: Int): InputStream {
        return context.resources.openRawResource(resId)
    }

    /**
     * quantity only chooses the plural form. If the text should show the number, it must also be
     * passed in formatArgs.
     */
    override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any): String {
        return context.resources.getQuantityString(resId, quantity, *formatArgs)
    }
}
