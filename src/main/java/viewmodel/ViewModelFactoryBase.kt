/*
 * Names assisted.AssistedViewModelFactory, with its view-model type, in this package.
 */
package viewmodel

typealias ViewModelFactoryBase<VM> = assisted.AssistedViewModelFactory<VM>
