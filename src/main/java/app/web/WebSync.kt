/*
 * Exposes websync.WebSync under the app.web package name.
 */
package app.web

typealias WebSync = websync.WebSync
