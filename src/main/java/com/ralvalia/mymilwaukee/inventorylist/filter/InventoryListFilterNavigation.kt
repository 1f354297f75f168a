/*
 * Navigation contract for the inventory filter screen, adding no members to
 * BaseInventoryListFilterNavigation.
 */
package com.ralvalia.mymilwaukee.inventorylist.filter

interface InventoryListFilterNavigation : BaseInventoryListFilterNavigation
