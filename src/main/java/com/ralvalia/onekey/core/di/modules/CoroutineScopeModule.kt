package com.ralvalia.onekey.core.di.modules

import coroutines.AppSettingsStore
import coroutines.CoroutineScope2
import coroutines.DispatcherProvider
import coroutines.MainImmediateCoroutineScope
import coroutines.ToolCoroutineScope
import coroutines.UnconfinedCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The module behind the CoroutineScopeModule_Provide*Factory classes. The scopes live as long as
 * the app, so each is made once and shares one supervisor job: one failing child cancels no other.
 */
object CoroutineScopeModule {
    private val job = SupervisorJob()
    private val dispatchers = DispatcherProvider(
        main = Dispatchers.Main,
        mainImmediate = Dispatchers.Main.immediate,
        default = Dispatchers.Default,
        io = Dispatchers.IO,
        unconfined = Dispatchers.Unconfined,
    )
    private val defaultScope = CoroutineScope2(job + dispatchers.default)
    private val mainImmediateScope = MainImmediateCoroutineScope(job + dispatchers.mainImmediate)
    private val ioScope = ToolCoroutineScope(job + dispatchers.io)
    private val unconfinedScope = UnconfinedCoroutineScope(job + dispatchers.unconfined)

    fun provideCoroutineScope(): CoroutineScope = defaultScope
    fun provideDispatcherProvider(): DispatcherProvider = dispatchers
    /** A new scope on each call: the view model that gets it cancels it when it is cleared. */
    fun provideMainCoroutineScope(): AppSettingsStore = AppSettingsStore(SupervisorJob() + dispatchers.main)
    /** The view models' scope, new on each call for the same reason. */
    fun provideDefaultCoroutineScope(): CoroutineScope2 = CoroutineScope2(SupervisorJob() + dispatchers.default)
    fun provideMainImmediateCoroutineScope(): MainImmediateCoroutineScope = mainImmediateScope
    fun provideIOCoroutineScope(): ToolCoroutineScope = ioScope
    fun provideUnconfinedCoroutineScope(): UnconfinedCoroutineScope = unconfinedScope
}
