package slider

/** The same [app.viewmodel.ViewModelFactoryBase], under the name some view models import. */
typealias ViewModelFactoryBase<VM> = app.viewmodel.ViewModelFactoryBase<VM>
