package placeedit

import androidx.lifecycle.ViewModelProvider

/** The place edit view model's maker for one screen's params, as `PlaceEditViewModel.ViewModelFactory` hands it out. */
interface MaterialScreenState : ViewModelProvider.Factory
