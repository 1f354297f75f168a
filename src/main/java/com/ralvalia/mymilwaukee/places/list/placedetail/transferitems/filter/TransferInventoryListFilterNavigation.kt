package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.filter

import com.ralvalia.mymilwaukee.inventorylist.filter.BaseInventoryListFilterNavigation

// Uses the default navigation of BaseInventoryListFilterNavigation unchanged.
interface TransferInventoryListFilterNavigation : BaseInventoryListFilterNavigation
