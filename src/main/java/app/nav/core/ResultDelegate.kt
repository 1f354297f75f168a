package app.nav.core

/** [DelegateResponse], under the name that the audit's manual entry holds one by. */
typealias ResultDelegate<T> = DelegateResponse<T>
