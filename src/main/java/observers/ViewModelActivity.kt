package observers

/** An app activity whose screens run through its view model (a ui.screen.ViewModelHost); it takes no launch argument. */
typealias ViewModelActivity<B> = BaseActivity<B, Unit>
