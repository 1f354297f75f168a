package factories

/** [app.viewmodel.ViewModelFactoryBase], under the name that the change-items screen imports. */
typealias ViewModelFactoryBase<VM> = app.viewmodel.ViewModelFactoryBase<VM>
