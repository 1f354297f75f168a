package factory

/** What makes the factory of a screen's view model VM; each source declares its own create. */
interface ViewModelSource<VM>
