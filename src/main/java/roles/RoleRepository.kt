package roles

import app.core.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import onekey.data.role.AvatarIndex
import onekey.data.role.RoleOnly
import retrofit2.http.GET

/** The account's roles at the API: {"roles": [{"roleId", "name", "avatarIndex"}]}. */
interface RoleService {
    @GET("accounts/admin/roles")
    suspend fun getRoles(): Result<Map<String, @JvmSuppressWildcards List<Map<String, Any?>>>>
}

/** The account's roles; none while the API can't be reached. */
class RoleRepository(private val service: RoleService) {

    suspend fun getRoles(): List<RoleOnly> = when (val result = service.getRoles()) {
        is Result.Success -> result.data["roles"].orEmpty().map {
            RoleOnly((it["roleId"] as Number).toLong(), it["name"] as String, AvatarIndex.of((it["avatarIndex"] as? Number)?.toInt()))
        }
        else -> emptyList()
    }

    fun observeRoles(): Flow<List<RoleOnly>> = flow { emit(getRoles()) }
}
