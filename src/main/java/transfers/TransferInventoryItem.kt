/*
 * Gives records.TransferInventoryItem this package's name.
 */
package transfers

typealias TransferInventoryItem = records.TransferInventoryItem
