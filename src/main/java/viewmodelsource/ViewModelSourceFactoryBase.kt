package viewmodelsource

/** The factory of a screen's view model ([slider.ViewModelSource]), under the name that the assigned people import. */
typealias ViewModelSourceFactoryBase<VM> = slider.ViewModelSource<VM>
