package com.ralvalia.onekey.core.di.modules

/** The app's [coroutines.CoroutineScope2], under the name the person's inventory list imports. */
typealias CoroutineScope2 = coroutines.CoroutineScope2
