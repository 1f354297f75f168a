package com.ralvalia.onekey.openlink.connected.refactor.tool

import L9.a_2
import dagger.internal.Factory
import time.DateProvider

class InitialCommandsFactory_Factory(
    private val dateProvider: a_2<DateProvider>,
) : Factory<InitialCommandsFactory> {

    /**
     * Builds a new InitialCommandsFactory on every call and reads dateProvider each time.
     */
    override fun get(): InitialCommandsFactory {
        return newInstance(dateProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(dateProvider: a_2<DateProvider>): InitialCommandsFactory_Factory {
            return InitialCommandsFactory_Factory(dateProvider)
        }

        /**
         * Direct construction path that get() uses once it has a DateProvider.
         */
        @JvmStatic
        fun newInstance(dateProvider: DateProvider): InitialCommandsFactory {
            return InitialCommandsFactory(dateProvider)
        }
    }
}
