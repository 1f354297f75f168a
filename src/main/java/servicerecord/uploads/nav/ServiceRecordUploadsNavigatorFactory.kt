/*
 * Dagger factory with no dependencies that creates a new ServiceRecordUploadsNavigator on each get
 * call.
 */
package servicerecord.uploads.nav

import dagger.internal.Factory

object ServiceRecordUploadsNavigatorFactory : Factory<ServiceRecordUploadsNavigator> {
  override fun get(): ServiceRecordUploadsNavigator = ServiceRecordUploadsNavigator()
}
