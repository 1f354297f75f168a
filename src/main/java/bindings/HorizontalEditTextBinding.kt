/*
 * Exposes databinding.EditTextRowBinding as HorizontalEditTextBinding within this package.
 */
package bindings

typealias HorizontalEditTextBinding = databinding.EditTextRowBinding
