package servicerecord.uploads.nav

import G9.d_2

object ServiceRecordUploadsNavigatorFactory : d_2<ServiceRecordUploadsNavigator> {
  /**
   * Each call builds a fresh navigator, so callers never share its destination.
   */
  override fun get(): ServiceRecordUploadsNavigator = ServiceRecordUploadsNavigator()
}
