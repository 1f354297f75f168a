package scopes

import androidx.lifecycle.ViewModelStoreOwner

/** A view-model store owner scoped to part of a screen; the opt-out screen refuses to make its view model in one. */
interface ScopedViewModelStoreOwner : ViewModelStoreOwner
