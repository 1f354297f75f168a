package addflow.purchaseinfo

/** The screen that the purchase screen's control [id] opens: the purchase date's picker. */
internal fun PurchaseFragment.sendFragmentTransactionEffect(id: Int) {
    if (id == R.id.addItemPurchaseDate) ShowDatePickerAction(viewModel).invoke()
}
