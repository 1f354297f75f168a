/*
 * Dagger factory returning a new FragmentScreen per get; INSTANCE is a shared factory exposed as a
 * static field to Java.
 */
package app.screens

import dagger.internal.Factory

class FragmentScreenProvider : Factory<FragmentScreen> {
    override fun get(): FragmentScreen = FragmentScreen()

    companion object {
        @JvmField
        val INSTANCE = FragmentScreenProvider()
    }
}
