/*
 * Extension functions on DeviceState that take inventory item details, a scope source and a
 * consumer; recordUsage renders the scope owner's qualified path and reads the consumer's string
 * form.
 */
package app.checks

import app.support.Consumer
import app.support.DataSource
import app.support.DeviceState
import app.support.InventoryItemDetails
import app.support.ScopeOwner

fun DeviceState.checkAccessible(  r: InventoryItemDetails,
                                  scopeOwner: DataSource,
                                  name: Consumer ) { }

fun DeviceState.recordUsage(details: InventoryItemDetails,
                            scopeOwner: ScopeOwner,
                            name: Consumer) {
    scopeOwner.qualifiedPath().render()
    name.asString()
}
