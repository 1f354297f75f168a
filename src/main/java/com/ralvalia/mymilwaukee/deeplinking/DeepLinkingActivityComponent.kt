package com.ralvalia.mymilwaukee.deeplinking

/** What the deep-link activity takes from the app's object graph. */
interface DeepLinkingActivityComponent {
    val deepLinkingActivityViewModelSource: DeepLinkingActivityViewModel.Source
}
