package app.deleteaccount.ui

/** Whether the last attempt to delete the account failed. */
data class DeleteAccountState(val failed: Boolean = false)
