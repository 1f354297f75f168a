package screen

/** A screen that shows its view model's view state; it declares nothing that the add-item form calls. */
interface ViewStateScreen
