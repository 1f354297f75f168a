package viewmodel

/** The app graph's view models for a screen, under the name that the tracking tag's kit items import. */
typealias ViewModelProviderFactoryHelper = viewmodelfactory.ViewModelProviderFactoryHelper
