/*
 * Implements a Dagger Factory that builds InitialCommandsFactory from a DateProvider provider. It
 * resolves that provider on every get call.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import javax.inject.Provider
import dagger.internal.Factory
import time.DateProvider

class InitialCommandsFactory_Factory(
    private val dateProvider: Provider<DateProvider>,
) : Factory<InitialCommandsFactory> {

    /**
     * Each call asks the provider for a DateProvider again and returns a new
     * InitialCommandsFactory.
     */
    override fun get(): InitialCommandsFactory {
        return newInstance(dateProvider.get())
    }

    companion object {
        /**
         * Static entry point that wraps the given provider in a new factory.
         */
        @JvmStatic
        fun create(dateProvider: Provider<DateProvider>): InitialCommandsFactory_Factory {
            return InitialCommandsFactory_Factory(dateProvider)
        }

        /**
         * Builds the instance directly from an already resolved DateProvider.
         */
        @JvmStatic
        fun newInstance(dateProvider: DateProvider): InitialCommandsFactory {
            return InitialCommandsFactory(dateProvider)
        }
    }
}
