package com.ralvalia.mymilwaukee.itemdetail

/** What the item-detail activity takes from the app's object graph. */
interface ItemDetailActivityComponent {
    val itemDetailActivityNavigation: ItemDetailActivityNavigation
    val itemDetailActivityViewModelSource: ItemDetailActivityViewModel.Source
}
