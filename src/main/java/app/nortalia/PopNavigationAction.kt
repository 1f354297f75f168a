/*
 * Emits the search screen's navigation pop as an effect.
 */
package app.nortalia

class PopNavigationAction(private val screen: ProductSearchViewModel) : () -> Unit {
  override fun invoke() {
    screen.effect(screen.navigation.pop)
  }
}
