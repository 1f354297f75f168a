package guardprovider

import javax.inject.Provider

/** The provider of the permission guards' factory, under the name that the purchase information's factory takes. */
typealias PermissionGuardFactory_Factory = Provider<permissions.PermissionGuardFactory>
