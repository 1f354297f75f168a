/*
 * Dagger factory that produces the GettingStartedViewModel Source implementation. It passes the
 * providers themselves, not their values, to newInstance, so each dependency is resolved only when
 * the Source's view model factory builds a view model. create wraps the five providers in a
 * factory, and get builds a new Source.
 */
package com.ralvalia.mymilwaukee.gettingstarted

import dagger.internal.Factory
import coroutines.CoroutineScope2
import javax.inject.Provider
import app.core.AppVersion
import firebase.FirebaseLogger
import com.ralvalia.onekey.core.util.resources.ResourceProvider

public class com_ralvalia_mymilwaukee_gettingstarted_GettingStartedViewModel_Source_Impl_Factory(
  private val coroutineScope: Provider<CoroutineScope2>,
  private val navigation: Provider<GettingStartedNavigation>,
  private val resourceProvider: Provider<ResourceProvider>,
  private val firebase: Provider<FirebaseLogger>,
  private val appVersion: Provider<AppVersion>,
) : Factory<com_ralvalia_mymilwaukee_gettingstarted_GettingStartedViewModel_Source_Impl> {
  /**
   * Each call returns a new Source instance; nothing is cached here.
   */
  public override fun get():
      com_ralvalia_mymilwaukee_gettingstarted_GettingStartedViewModel_Source_Impl =
      newInstance(coroutineScope, navigation, resourceProvider, firebase, appVersion)

  public companion object {
    // JvmStatic lets Java callers reach create and newInstance as static methods on the class.
    @JvmStatic
    public fun create(
      coroutineScope: Provider<CoroutineScope2>,
      navigation: Provider<GettingStartedNavigation>,
      resourceProvider: Provider<ResourceProvider>,
      firebase: Provider<FirebaseLogger>,
      appVersion: Provider<AppVersion>,
    ): com_ralvalia_mymilwaukee_gettingstarted_GettingStartedViewModel_Source_Impl_Factory =
        com_ralvalia_mymilwaukee_gettingstarted_GettingStartedViewModel_Source_Impl_Factory(coroutineScope,
        navigation, resourceProvider, firebase, appVersion)

    // Builds the Source directly from the given providers, without a factory object.
    @JvmStatic
    public fun newInstance(
      coroutineScope: Provider<CoroutineScope2>,
      navigation: Provider<GettingStartedNavigation>,
      resourceProvider: Provider<ResourceProvider>,
      firebase: Provider<FirebaseLogger>,
      appVersion: Provider<AppVersion>,
    ): com_ralvalia_mymilwaukee_gettingstarted_GettingStartedViewModel_Source_Impl =
        com_ralvalia_mymilwaukee_gettingstarted_GettingStartedViewModel_Source_Impl(coroutineScope,
        navigation, resourceProvider, firebase, appVersion)
  }
}
