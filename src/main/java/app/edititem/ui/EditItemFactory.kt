package app.edititem.ui

/** The item form's factory, under the name that the item detail's navigator provider takes it by. */
typealias EditItemFactory = app.createitem.CreateItemFragment.CreateItemFactory
