package totals

/** A group's item count of package model, under the name that the division repository imports. */
typealias DivisionWithTotals = model.DivisionWithTotals
