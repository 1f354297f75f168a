package division

/** A group's item count of package model, under the name that the manufacturer DAO imports. */
typealias DivisionWithTotals = model.DivisionWithTotals
