package com.ralvalia.onekey.core.util.resources

import java.io.InputStream

/** The app's strings and raw resources, for code that holds no Context. */
interface ResourceProvider {
    fun getString(id: Int): String

    fun getString(resId: Int, vararg formatArgs: Any): String

    fun getRawResource(resId: Int): InputStream

    fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any): String
}
