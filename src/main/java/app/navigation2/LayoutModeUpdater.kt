/*
 * Sets the view model's material version from an integer: TWO when it equals MATERIAL_DESIGN_2's
 * value, otherwise THREE.
 */
package app.navigation2

class LayoutModeUpdater(private val viewModel: MaterialViewModel) : Function1<Int, Unit> {

    override fun invoke(value: Int) {
        viewModel.materialVersion = if (DesignSystem.MATERIAL_DESIGN_2.value == value) {
            NavigationEffectOne.TWO
        } else {
            NavigationEffectOne.THREE
        }
    }
}
