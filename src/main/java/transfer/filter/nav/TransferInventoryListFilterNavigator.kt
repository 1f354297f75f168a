/*
 * Implements TransferInventoryListFilterNavigation with no members of its own, relying entirely on
 * what that interface defines.
 */
package transfer.filter.nav

import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.filter.TransferInventoryListFilterNavigation

class TransferInventoryListFilterNavigator : TransferInventoryListFilterNavigation
