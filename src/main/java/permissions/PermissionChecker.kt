/*
 * Makes app.permissions.PermissionChecker reachable by the same name in this package.
 */
package permissions

typealias PermissionChecker = app.permissions.PermissionChecker
