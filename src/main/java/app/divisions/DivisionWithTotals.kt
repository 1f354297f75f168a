/*
 * Lets this package use model.DivisionWithTotals by this name.
 */
package app.divisions

typealias DivisionWithTotals = model.DivisionWithTotals
