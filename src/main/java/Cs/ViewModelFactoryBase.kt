package Cs

/** The same [app.viewmodel.ViewModelFactoryBase], under the name the item entries view model imports. */
typealias ViewModelFactoryBase<VM> = app.viewmodel.ViewModelFactoryBase<VM>
