package app.viewmodel

/**
 * Marks the factory that a screen takes to make its view model VM; each declares its own create.
 */
interface ViewModelFactoryBase<VM>
