package base

/** An app activity that shows its binding's view and takes no launch argument. */
typealias BindingActivity<B> = observers.BaseActivity<B, Unit>
