/*
 * Emits the app-settings navigation target as a view-model effect.
 */
package velreTra

class AppSettingsEffectGetter(
    private val viewModel: VelreTraViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.effect(
            viewModel.navigation.appSettings,
        )
    }
}
