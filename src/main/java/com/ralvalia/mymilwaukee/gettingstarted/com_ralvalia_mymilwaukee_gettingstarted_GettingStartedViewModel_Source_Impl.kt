/*
 * Builds GettingStartedViewModel instances for the ViewModel framework from five injected
 * providers. Each provider is read only when a view model is built, not when this Source is made.
 */
package com.ralvalia.mymilwaukee.gettingstarted

import coroutines.CoroutineScope2
import javax.inject.Provider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import app.core.AppVersion
import firebase.FirebaseLogger

public class com_ralvalia_mymilwaukee_gettingstarted_GettingStartedViewModel_Source_Impl(
  public val coroutineScope: Provider<CoroutineScope2>,
  public val navigation: Provider<GettingStartedNavigation>,
  public val resourceProvider: Provider<ResourceProvider>,
  public val firebase: Provider<FirebaseLogger>,
  public val appVersion: Provider<AppVersion>,
) : GettingStartedViewModel.Source {
  public override fun create(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    // modelClass is never read: every call builds a GettingStartedViewModel and casts it to VM.
    public override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = GettingStartedViewModel(coroutineScope.get(),
        navigation.get(), resourceProvider.get(), firebase.get(), appVersion.get()) as VM
  }
}
