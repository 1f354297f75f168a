/*
 * Gives records.TransferInventoryItem this package's name.
 */
package transferdata

typealias TransferInventoryItem = records.TransferInventoryItem
