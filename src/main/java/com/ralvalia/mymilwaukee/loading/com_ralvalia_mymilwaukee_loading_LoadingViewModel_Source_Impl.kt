/*
 * Implements LoadingViewModel.Source with a factory that builds a LoadingViewModel from the
 * provided coroutine scope.
 */
package com.ralvalia.mymilwaukee.loading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.CoroutineScope2
import app.di.Provider

class com_ralvalia_mymilwaukee_loading_LoadingViewModel_Source_Impl(
    val coroutineScope: Provider<CoroutineScope2>,
) : LoadingViewModel.Source {

    override fun create(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and the scope is fetched again, so each call returns a new
            // LoadingViewModel whatever class is requested.
            return LoadingViewModel(coroutineScope.get()) as T
        }
    }
}
