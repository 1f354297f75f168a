/*
 * Returns a new ImageFileHelper on every get call.
 */
package app.core

import dagger.internal.Factory

object ImageFileHelperProvider:Factory<ImageFileHelper>
{
    override fun get():ImageFileHelper
    {
        return ImageFileHelper()
    }
}
