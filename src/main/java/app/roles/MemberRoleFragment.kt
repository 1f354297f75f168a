/*
 * Makes memberrole.MemberRoleFragment reachable under the app.roles package.
 */
package app.roles

typealias MemberRoleFragment = memberrole.MemberRoleFragment
