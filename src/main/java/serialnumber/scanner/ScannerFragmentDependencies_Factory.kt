/*
 * Builds a ScannerFragment from a results provider and a location settings provider, taking a
 * fresh value from each on every get.
 */
package serialnumber.scanner

import app.location.LocationSettings
import app.permissions.PermissionCheckerFactory
import app.results.Results
import dagger.internal.Factory
import javax.inject.Provider

class ScannerFragmentDependencies_Factory(
  val resultsProvider: Provider<Results>,
  permissionCheckerProvider: PermissionCheckerFactory,
) : Factory<ScannerFragment> {
  /**
   * The permission checker constructor argument is cast to a provider of LocationSettings.
   */
  val permissionCheckerProvider: Provider<LocationSettings> = permissionCheckerProvider as
      Provider<LocationSettings>


  /**
   * Each call returns a new fragment without arguments, so the caller must attach them.
   */
  public override fun `get`(): ScannerFragment {
    val results: Results = this.resultsProvider.get()
    val locationSettings: LocationSettings = this.permissionCheckerProvider.get()
    return ScannerFragment(results, locationSettings)
  }
}
