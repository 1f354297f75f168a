/*
 * Abstract binding that maps DateProviderImpl to the DateProvider interface. The method has no
 * body to run.
 */
package com.ralvalia.onekey.core.di.modules

import time.DateProvider
import time.DateProviderImpl

abstract class TimeModule {
    abstract fun bindDateProvider(dateProviderImpl: DateProviderImpl): DateProvider
}
