package trades

/** The trades selector, under the name that the notification settings' navigation opens. */
typealias TradesSelectorFragment = com.ralvalia.mymilwaukee.createaccount.TradesSelectorDialogFragment
