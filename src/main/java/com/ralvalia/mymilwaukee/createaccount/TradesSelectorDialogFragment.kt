package com.ralvalia.mymilwaukee.createaccount

import app.results.Results
import com.ralvalia.mymilwaukee.R

/** The trades to pick from; the trade picked is the result. */
class TradesSelectorDialogFragment(results: Results) : SelectorDialogFragment<String>(results) {
    override fun items() = resources.getStringArray(R.array.trades).toList()

    override fun label(item: String) = item
}
