/*
 * Gives records.TransferInventoryItem a name in itemmodels; both name one type.
 */
package itemmodels

typealias TransferInventoryItem = records.TransferInventoryItem
