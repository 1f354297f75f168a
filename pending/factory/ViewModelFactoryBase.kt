package factory

import androidx.lifecycle.ViewModel

/** What a view model's factory is known by in the object graph: the factory of VM. */
interface ViewModelFactoryBase<VM : ViewModel>
