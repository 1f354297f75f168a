package util

/** Marks a screen that other screens may navigate from; it adds no members. */
interface TransferKitItemsNavigator
