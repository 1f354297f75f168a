package app.roles

import app.featureflags.FeatureFlagSource
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.util.AppResourceProvider
import coroutines.CoroutineScope2
import id.fragment.nav.DefaultNavigation
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import onekey.data.permission.PermissionType
import onekey.unauthenticated.router.RouterActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoleDetailViewModelTest {

    /** The remote flags, with only the rental-rates flag answered as given. */
    private fun flags(rentalRates: Boolean) = Proxy.newProxyInstance(
        FeatureFlagSource::class.java.classLoader, arrayOf(FeatureFlagSource::class.java)
    ) { _, method, _ -> method.name == "isDiagnosticsUploading" && rentalRates } as FeatureFlagSource

    private fun roleDetail(rentalRates: Boolean, vararg granted: PermissionType): RoleDetailViewModel {
        Robolectric.buildActivity(RouterActivity::class.java).setup()
        val app = CoreApplication.instance
        val permissions = app.appComponent.rolePermissions
        permissions.roleName = "Crew"
        permissions.updatePermissionTypes(granted.toList() + null)
        return RoleViewModelFactory(
            { CoroutineScope2(Dispatchers.Main) },
            { DefaultNavigation() },
            { permissions },
            { AppResourceProvider(app) },
            { flags(rentalRates) },
        ).create().create(RoleDetailViewModel::class.java)
    }

    @Test
    fun rentalRatesStayHiddenWhileTheirFeatureIsOff() {
        val state = roleDetail(false, PermissionType.VIEW_RENTAL_RATES, PermissionType.ADMIN).viewState
        assertFalse(state.viewRentalRatesVisible)
        assertFalse(state.iCanSubHeaderVisible)
        assertTrue(state.convertToMemberVisible)
    }
}
