package app.di

/** A screen's view model factory ([app.viewmodel.ViewModelFactoryBase]), under the package that the pending uploads import. */
typealias ViewModelFactoryBase<VM> = app.viewmodel.ViewModelFactoryBase<VM>
