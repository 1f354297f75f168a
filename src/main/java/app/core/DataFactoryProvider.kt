/*
 * Hands out a new DataFactoryImpl on every get call, with no caching.
 */
package app.core

import dagger.internal.Factory

object DataFactoryProvider:Factory<DataFactoryImpl>
{
    override fun get():DataFactoryImpl
    {
        return DataFactoryImpl()
    }
}
