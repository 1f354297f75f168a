/*
 * Builds the coaching view-model source from three injected providers. The factory stores the
 * providers, and both get() and newInstance hand them on unresolved, so no scope, navigation or
 * coaching instance is created here; the source decides when to call each provider. newInstance
 * casts the scope provider to Provider<CoroutineScope2> without a check, and because of type
 * erasure that cast always succeeds at this point.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.coaching

import coaching.Coaching
import dagger.internal.Factory
import javax.inject.Provider
import coroutines.CoroutineScope2
import kotlinx.coroutines.CoroutineScope

class com_ralvalia_mymilwaukee_places_list_placedetail_transferitems_coaching_TransferCoachingViewModel_Source_Impl_Factory(
    private val coroutineScope: Provider<CoroutineScope>,
    private val navigation: Provider<TransferCoachingNavigation>,
    private val coaching: Provider<Coaching>,
) : Factory<com_ralvalia_mymilwaukee_places_list_placedetail_transferitems_coaching_TransferCoachingViewModel_Source_Impl> {
  /**
   * Each call yields a new source object built over the same three providers.
   */
  override fun get(): com_ralvalia_mymilwaukee_places_list_placedetail_transferitems_coaching_TransferCoachingViewModel_Source_Impl =
      newInstance(coroutineScope, navigation, coaching)

  companion object {
    // Only wraps the providers; nothing is resolved until the source uses them.
    @JvmStatic
    fun create(
      coroutineScope: Provider<CoroutineScope>,
      navigation: Provider<TransferCoachingNavigation>,
      coaching: Provider<Coaching>,
    ): com_ralvalia_mymilwaukee_places_list_placedetail_transferitems_coaching_TransferCoachingViewModel_Source_Impl_Factory =
        com_ralvalia_mymilwaukee_places_list_placedetail_transferitems_coaching_TransferCoachingViewModel_Source_Impl_Factory(coroutineScope, navigation, coaching)

    // The source keeps the providers themselves, not resolved instances.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun newInstance(
      coroutineScope: Provider<CoroutineScope>,
      navigation: Provider<TransferCoachingNavigation>,
      coaching: Provider<Coaching>,
    ): com_ralvalia_mymilwaukee_places_list_placedetail_transferitems_coaching_TransferCoachingViewModel_Source_Impl =
        com_ralvalia_mymilwaukee_places_list_placedetail_transferitems_coaching_TransferCoachingViewModel_Source_Impl(coroutineScope as Provider<CoroutineScope2>, navigation, coaching)
  }
}
