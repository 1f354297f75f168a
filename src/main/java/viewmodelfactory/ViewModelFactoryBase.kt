package viewmodelfactory

/** A view model's factory, under the name that these callers use. */
typealias ViewModelFactoryBase<VM> = factory.ViewModelFactoryBase<VM>
