/*
 * Names app.views.ViewFinder in this views package.
 */
package views

typealias ViewFinder = app.views.ViewFinder
