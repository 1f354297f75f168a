/*
 * Builds PlaceLocationViewModel instances for the Android lifecycle ViewModelProvider from ten
 * held dependency providers and a Boolean placeId. Calling create(placeId) returns a
 * ViewModelProvider.Factory that captures placeId. When the lifecycle library asks that factory
 * for a model, it calls get() once on every provider. It then passes the ten results plus placeId
 * to the PlaceLocationViewModel constructor. Nothing is resolved from the providers until a model
 * is actually requested.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.location

import inject.Provider
import scope.AppCoroutineScope
import analytics.FirebaseLogger
import api.ApiStatus
import places.PlacesRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.geocodewrapper.GeocodeWrapper
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import rolepermissions.RolePermissions
import app.core.ImageFileHelper
import permissionguard.PermissionGuardFactory

/**
 * Keeps the providers themselves as public properties rather than resolved values. The nested
 * factory reads them through the qualified this reference, so it uses the providers this instance
 * was built with.
 */
public class com_ralvalia_mymilwaukee_places_list_placedetail_location_PlaceLocationViewModel_Source_Impl(
  public val coroutineScope: Provider<AppCoroutineScope>,
  public val places: Provider<PlacesRepository>,
  public val apiStatus: Provider<ApiStatus>,
  public val gecodeWrapper: Provider<GeocodeWrapper>,
  public val accountPermissions: Provider<RolePermissions>,
  public val navigation: Provider<PlaceLocationNavigation>,
  public val firebase: Provider<FirebaseLogger>,
  public val imageUtil: Provider<ImageFileHelper>,
  public val resourceProvider: Provider<ResourceProvider>,
  public val permissionGuardFactory: Provider<PermissionGuardFactory>,
) : PlaceLocationViewModel.Source {
  // Each created view model receives fresh instances from the providers.
  public override fun create(placeId: Boolean): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    // Builds a PlaceLocationViewModel whatever modelClass names, because modelClass is never read.
    // The result is then cast to VM without a check.
    public override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
      // Each of these get() calls runs on every model creation, once per provider, in the same
      // order as the constructor arguments below.
      val coroutineScope: AppCoroutineScope = this@com_ralvalia_mymilwaukee_places_list_placedetail_location_PlaceLocationViewModel_Source_Impl.coroutineScope.get()
      val places: PlacesRepository = this@com_ralvalia_mymilwaukee_places_list_placedetail_location_PlaceLocationViewModel_Source_Impl.places.get()
      val apiStatus: ApiStatus = this@com_ralvalia_mymilwaukee_places_list_placedetail_location_PlaceLocationViewModel_Source_Impl.apiStatus.get()
      val gecodeWrapper: GeocodeWrapper = this@com_ralvalia_mymilwaukee_places_list_placedetail_location_PlaceLocationViewModel_Source_Impl.gecodeWrapper.get()
      val accountPermissions: RolePermissions =
          this@com_ralvalia_mymilwaukee_places_list_placedetail_location_PlaceLocationViewModel_Source_Impl.accountPermissions.get()
      val navigation: PlaceLocationNavigation =
          this@com_ralvalia_mymilwaukee_places_list_placedetail_location_PlaceLocationViewModel_Source_Impl.navigation.get()
      val firebase: FirebaseLogger = this@com_ralvalia_mymilwaukee_places_list_placedetail_location_PlaceLocationViewModel_Source_Impl.firebase.get()
      val imageUtil: ImageFileHelper = this@com_ralvalia_mymilwaukee_places_list_placedetail_location_PlaceLocationViewModel_Source_Impl.imageUtil.get()
      val resourceProvider: ResourceProvider =
          this@com_ralvalia_mymilwaukee_places_list_placedetail_location_PlaceLocationViewModel_Source_Impl.resourceProvider.get()
      val permissionGuardFactory: PermissionGuardFactory =
          this@com_ralvalia_mymilwaukee_places_list_placedetail_location_PlaceLocationViewModel_Source_Impl.permissionGuardFactory.get()
      // placeId is the value captured when the outer create was called. Two factories from
      // different calls can therefore build models with different placeId values while sharing the
      // same providers.
      return PlaceLocationViewModel(coroutineScope, places, apiStatus, gecodeWrapper, accountPermissions,
          navigation, firebase, imageUtil, resourceProvider, permissionGuardFactory, placeId) as VM
    }
  }
}
