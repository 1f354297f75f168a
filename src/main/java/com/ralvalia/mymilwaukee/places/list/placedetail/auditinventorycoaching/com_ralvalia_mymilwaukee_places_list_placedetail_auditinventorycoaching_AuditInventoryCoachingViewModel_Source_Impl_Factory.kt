/*
 * Supplies new AuditInventoryCoachingViewModel Source_Impl objects through Dagger's Factory
 * interface. The three dependencies stay wrapped as Provider holders and are passed on unresolved,
 * so Source_Impl decides if and when to call get on them. create builds the factory from those
 * providers, and get passes the same providers to newInstance.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventorycoaching

import dagger.internal.Factory
import coroutines.CoroutineScope2
import javax.inject.Provider
import app.education.EducationSettings

/**
 * The constructor only stores the providers. Nothing is resolved until Source_Impl calls get on
 * one of them.
 */
public class com_ralvalia_mymilwaukee_places_list_placedetail_auditinventorycoaching_AuditInventoryCoachingViewModel_Source_Impl_Factory(
  private val coroutineScope: Provider<CoroutineScope2>,
  private val navigation: Provider<AuditInventoryCoachingNavigation>,
  private val coaching: Provider<EducationSettings>,
):
    Factory<com_ralvalia_mymilwaukee_places_list_placedetail_auditinventorycoaching_AuditInventoryCoachingViewModel_Source_Impl> {
  /**
   * Hands the three Provider holders to Source_Impl unchanged, without calling get on any of them. Each
   * get call builds a new Source_Impl around the same holders.
   */
  override fun `get`():
      com_ralvalia_mymilwaukee_places_list_placedetail_auditinventorycoaching_AuditInventoryCoachingViewModel_Source_Impl =
      newInstance(coroutineScope, navigation, coaching)

  public companion object {
    // Gives Java callers a static entry point. It only wraps the three providers in a new factory.
    @JvmStatic
    public fun create(
      coroutineScope: Provider<CoroutineScope2>,
      navigation: Provider<AuditInventoryCoachingNavigation>,
      coaching: Provider<EducationSettings>,
    ):
        com_ralvalia_mymilwaukee_places_list_placedetail_auditinventorycoaching_AuditInventoryCoachingViewModel_Source_Impl_Factory = com_ralvalia_mymilwaukee_places_list_placedetail_auditinventorycoaching_AuditInventoryCoachingViewModel_Source_Impl_Factory(coroutineScope,
        navigation, coaching)

    // Builds a Source_Impl directly from the providers. get passes its stored fields through this
    // same path.
    @JvmStatic
    public fun newInstance(
      coroutineScope: Provider<CoroutineScope2>,
      navigation: Provider<AuditInventoryCoachingNavigation>,
      coaching: Provider<EducationSettings>,
    ):
        com_ralvalia_mymilwaukee_places_list_placedetail_auditinventorycoaching_AuditInventoryCoachingViewModel_Source_Impl =
        com_ralvalia_mymilwaukee_places_list_placedetail_auditinventorycoaching_AuditInventoryCoachingViewModel_Source_Impl(coroutineScope,
        navigation, coaching)
  }
}
