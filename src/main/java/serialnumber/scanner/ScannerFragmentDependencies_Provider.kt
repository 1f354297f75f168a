/*
 * Builds a new ScannerFragment on each get from the results and location settings providers.
 * ScannerFragmentFactoryImpl reads these same providers directly instead of calling get.
 */
package serialnumber.scanner

import app.location.LocationSettings
import app.results.Results
import dagger.internal.Factory
import javax.inject.Provider

class ScannerFragmentDependencies_Provider(
  val resultsProvider: Provider<Results>,
  val permissionCheckerProvider: Provider<LocationSettings>,
) : Factory<ScannerFragment> {
  public override fun `get`(): ScannerFragment {
    val results: Results = this.resultsProvider.get()
    val locationSettings: LocationSettings = this.permissionCheckerProvider.get()
    return ScannerFragment(results, locationSettings)
  }
}
