package onekey.places.activity

/** The component that gives PlaceActivity its view model's factory. */
interface PlaceActivityComponent {
    fun placeViewModelFactory(): PlaceViewModel.Factory
}
