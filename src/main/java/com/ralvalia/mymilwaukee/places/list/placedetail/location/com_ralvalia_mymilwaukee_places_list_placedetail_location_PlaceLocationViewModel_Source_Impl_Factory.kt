/*
 * Supplies the view-model source through the get() method of slider.Factory, holding the same ten
 * providers the source needs. Each get() call hands the stored providers, not resolved values, to
 * newInstance, which constructs a new source. The providers are only resolved later, when a view
 * model is requested from that source. The companion's create builds this factory from providers,
 * while newInstance builds a source directly, so a caller can obtain a source without a factory
 * object.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.location

import slider.Factory
import inject.Provider
import scope.AppCoroutineScope
import analytics.FirebaseLogger
import api.ApiStatus
import places.PlacesRepository
import com.ralvalia.onekey.core.util.geocodewrapper.GeocodeWrapper
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import rolepermissions.RolePermissions
import app.core.ImageFileHelper
import permissionguard.PermissionGuardFactory

/**
 * The providers are private here and passed on unchanged, so every source built from one factory
 * shares the same provider objects.
 */
public class com_ralvalia_mymilwaukee_places_list_placedetail_location_PlaceLocationViewModel_Source_Impl_Factory(
  private val coroutineScope: Provider<AppCoroutineScope>,
  private val places: Provider<PlacesRepository>,
  private val apiStatus: Provider<ApiStatus>,
  private val gecodeWrapper: Provider<GeocodeWrapper>,
  private val accountPermissions: Provider<RolePermissions>,
  private val navigation: Provider<PlaceLocationNavigation>,
  private val firebase: Provider<FirebaseLogger>,
  private val imageUtil: Provider<ImageFileHelper>,
  private val resourceProvider: Provider<ResourceProvider>,
  private val permissionGuardFactory: Provider<PermissionGuardFactory>,
) : Factory<com_ralvalia_mymilwaukee_places_list_placedetail_location_PlaceLocationViewModel_Source_Impl> {
  /**
   * Returns a distinct source on every call, since no instance is cached in this class.
   */
  override fun `get`(): com_ralvalia_mymilwaukee_places_list_placedetail_location_PlaceLocationViewModel_Source_Impl
      = newInstance(coroutineScope, places, apiStatus, gecodeWrapper, accountPermissions, navigation,
      firebase, imageUtil, resourceProvider, permissionGuardFactory)

  public companion object {
    // create only wraps its arguments in a new factory; nothing is resolved or checked at this
    // point.
    @JvmStatic
    public fun create(
      coroutineScope: Provider<AppCoroutineScope>,
      places: Provider<PlacesRepository>,
      apiStatus: Provider<ApiStatus>,
      gecodeWrapper: Provider<GeocodeWrapper>,
      accountPermissions: Provider<RolePermissions>,
      navigation: Provider<PlaceLocationNavigation>,
      firebase: Provider<FirebaseLogger>,
      imageUtil: Provider<ImageFileHelper>,
      resourceProvider: Provider<ResourceProvider>,
      permissionGuardFactory: Provider<PermissionGuardFactory>,
    ):
        com_ralvalia_mymilwaukee_places_list_placedetail_location_PlaceLocationViewModel_Source_Impl_Factory
        =
        com_ralvalia_mymilwaukee_places_list_placedetail_location_PlaceLocationViewModel_Source_Impl_Factory(
        coroutineScope, places, apiStatus, gecodeWrapper, accountPermissions, navigation, firebase,
        imageUtil, resourceProvider, permissionGuardFactory)

    // newInstance forwards the providers straight to the source constructor in the same parameter
    // order. Every argument is matched by position, so changing one parameter list means keeping
    // both orders aligned.
    @JvmStatic
    public fun newInstance(
      coroutineScope: Provider<AppCoroutineScope>,
      places: Provider<PlacesRepository>,
      apiStatus: Provider<ApiStatus>,
      gecodeWrapper: Provider<GeocodeWrapper>,
      accountPermissions: Provider<RolePermissions>,
      navigation: Provider<PlaceLocationNavigation>,
      firebase: Provider<FirebaseLogger>,
      imageUtil: Provider<ImageFileHelper>,
      resourceProvider: Provider<ResourceProvider>,
      permissionGuardFactory: Provider<PermissionGuardFactory>,
    ):
        com_ralvalia_mymilwaukee_places_list_placedetail_location_PlaceLocationViewModel_Source_Impl
        =
        com_ralvalia_mymilwaukee_places_list_placedetail_location_PlaceLocationViewModel_Source_Impl(
        coroutineScope, places, apiStatus, gecodeWrapper, accountPermissions, navigation, firebase,
        imageUtil, resourceProvider, permissionGuardFactory)
  }
}
