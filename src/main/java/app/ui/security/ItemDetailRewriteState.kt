package app.ui.security

/** The item detail screen's state ([app.devicedetail.ItemDetailRewriteState]), under the name that the connected screen reads its delay by. */
typealias ItemDetailRewriteState = app.devicedetail.ItemDetailRewriteState
