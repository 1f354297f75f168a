package com.ralvalia.mymilwaukee.di

import app.coroutines.AppSettingsStore
import app.coroutines.CoroutineScope2
import app.coroutines.MainImmediateCoroutineScope
import app.coroutines.Navigator
import app.coroutines.ToolCoroutineScope
import app.versioning.AppPreferences

/** What the OpenLink activity takes from the app's object graph: the app's settings and its coroutine scopes. */
interface MetOpenLinkActivityComponent {
    val appSettings: AppPreferences
    val defaultCoroutineScope: CoroutineScope2
    val ioCoroutineScope: ToolCoroutineScope
    val mainCoroutineScope: AppSettingsStore
    val mainImmediateCoroutineScope: MainImmediateCoroutineScope
    val unconfinedCoroutineScope: Navigator
}
