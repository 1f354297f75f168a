/*
 * Declares a CommandSource contract with two groups of calls. The first group is suspend loaders,
 * each returning a Result that holds a list of BinaryData. The second group is plain save calls,
 * each storing one query setting such as a sort order, a filter or a date range. Every call takes
 * a LockCode, and some loaders also take a pageIndex.
 */
package app.device.command

import app.core.BinaryData
import app.device.query.ColumnFilter
import app.device.query.DateRange
import app.device.query.GroupingOption
import app.device.query.InventoryItemDetails
import app.device.query.SearchQuery
import app.device.query.Selection
import app.device.query.SelectionState
import app.device.query.SortDirection
import app.device.query.SortOrder
import app.device.query.ViewOptions
import app.result.Result
import device.connection.CommandSource
import device.connection.LockCode

interface ItemQueryService : CommandSource {
  /**
   * The loaders are suspend functions, so they must be called from a coroutine or another suspend
   * function.
   */
  suspend fun loadDefaultItems(lockCode: LockCode): Result<List<BinaryData>>
  suspend fun loadFavoriteItems(lockCode: LockCode): Result<List<BinaryData>>
  suspend fun loadAvailableItems(pageIndex: Int, lockCode: LockCode): Result<List<BinaryData>>
  suspend fun loadAllItems(lockCode: LockCode): Result<List<BinaryData>>
  suspend fun loadSortedItems(pageIndex: Int, lockCode: LockCode): Result<List<BinaryData>>
  suspend fun loadRecentItems(lockCode: LockCode): Result<List<BinaryData>>
  suspend fun loadSummaryItems(pageIndex: Int, lockCode: LockCode): Result<List<BinaryData>>
  suspend fun loadFilteredItems(pageIndex: Int, lockCode: LockCode): Result<List<BinaryData>>
  suspend fun loadItemsForPage(pageIndex: Int, lockCode: LockCode): Result<List<BinaryData>>
  /**
   * Unlike loadItemsForPage, this call and loadNextPage take no page index, while loadPreviousPage
   * does; the implementing class decides which page each one returns.
   */
  suspend fun loadPageAt(lockCode: LockCode): Result<List<BinaryData>>
  suspend fun loadNextPage(lockCode: LockCode): Result<List<BinaryData>>
  suspend fun loadPreviousPage(pageIndex: Int, lockCode: LockCode): Result<List<BinaryData>>
  suspend fun loadItemsAfter(lockCode: LockCode): Result<List<BinaryData>>
  suspend fun refreshItems(lockCode: LockCode): Result<List<BinaryData>>
  suspend fun reloadItemsForPage(lockCode: LockCode): Result<List<BinaryData>>
  /**
   * The save methods are not suspend functions, so they can be called outside a coroutine. Their
   * Any? return type promises nothing about what comes back, and the result may be null.
   */
  fun saveSelectionState(lockCode: LockCode, state: SelectionState): Any?
  fun saveFilterCriteria(lockCode: LockCode, criteria: InventoryItemDetails): Any?
  fun saveSortOrder(lockCode: LockCode, sort: SortOrder): Any?
  fun saveViewOptions(lockCode: LockCode, options: ViewOptions): Any?
  fun saveSearchQuery(lockCode: LockCode, query: SearchQuery): Any?
  fun saveSelection(lockCode: LockCode, selection: Selection): Any?
  fun saveGroupingOption(lockCode: LockCode, option: GroupingOption): Any?
  fun saveSortDirection(lockCode: LockCode, direction: SortDirection): Any?
  fun saveColumnFilter(lockCode: LockCode, filter: ColumnFilter): Any?
  fun saveDateRange(lockCode: LockCode, range: DateRange): Any?
}
