/*
 * Implements UploadDetailViewModel.Source by holding a javax.inject Provider for each shared
 * dependency and returning a factory that builds the ViewModel with them plus the given upload and
 * result key.
 */
package com.ralvalia.mymilwaukee.itemdetail.uploads.detail

import javax.inject.Provider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ApiStatus
import com.ralvalia.mymilwaukee.itemdetail.uploads.UploadsNavigation
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import app.core.NetworkMonitor
import coroutines.AppCoroutineScope
import firebase.FirebaseLogger
import model.Upload
import onekey.base.ui.navigation.results.ResultKey
import app.results.Results
import app.uploads.UploadsRepository

public class com_ralvalia_mymilwaukee_itemdetail_uploads_detail_UploadDetailViewModel_Source_Impl(
  public val coroutineScope: Provider<AppCoroutineScope>,
  public val navigation: Provider<UploadDetailNavigation>,
  public val results: Provider<Results>,
  public val uploads: Provider<UploadsRepository>,
  public val apiStatus: Provider<ApiStatus>,
  public val network: Provider<NetworkMonitor>,
  public val firebase: Provider<FirebaseLogger>,
  public val resourceProvider: Provider<ResourceProvider>,
) : UploadDetailViewModel.Source {
  /**
   * Each returned factory captures one upload and result key; dependencies are fetched with get()
   * only when the factory's create runs, so each ViewModel gets whatever its Provider returns at
   * that moment.
   */
  override fun create(upload: Upload, resultKey: ResultKey<UploadsNavigation.UploadDetailResult>) :
      ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    // modelClass is ignored and the result is cast to T, so this factory only ever yields
    // UploadDetailViewModel.
    public override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return UploadDetailViewModel(
              coroutineScope.get(),
              navigation.get(),
              results.get(),
              uploads.get(),
              apiStatus.get(),
              network.get(),
              firebase.get(),
              resourceProvider.get(), upload, resultKey) as T
    }
  }
}
