/*
 * Declares suspend commands on a CommandSource that fetch lists of BinaryData, by page or by
 * explicit ids, each taking a LockCode and returning a Result.
 */
package app.device.command

import app.core.BinaryData
import app.result.Result
import device.connection.CommandSource
import device.connection.LockCode
import device.connection.PayloadBuilder
import device.scope.ItemScope
import onekey.openlink.data.address.ObjectAddress

interface ItemListSource : CommandSource {
  suspend fun fetchItemsPage(scopeAddress: ObjectAddress, pageIndex: Int, payload: PayloadBuilder<List<BinaryData>>, lockCode: LockCode): Result<List<BinaryData>>
  suspend fun fetchAddressItems(scopeAddress: ItemScope, pageIndex: Int, payload: PayloadBuilder<List<BinaryData>>, lockCode: LockCode): Result<List<BinaryData>>
  /**
   * Takes item ids as bytes instead of a page index, and is the only call here without a
   * PayloadBuilder.
   */
  suspend fun fetchItemsByIds(scopeAddress: ItemScope, itemIds: List<Byte>, lockCode: LockCode): Result<List<BinaryData>>
}
