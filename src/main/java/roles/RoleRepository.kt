package roles

import app.api.RoleApi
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

/** A role with what it grants. */
data class RoleWithPermissions(val name: String, val description: String, val avatarIndex: AvatarIndex, val permissions: List<Permission>) {
    data class Permission(val name: String)
}

/** The account's roles; none while the API can't be reached. */
class RoleRepository(private val service: RoleService, private val roleApi: RoleApi) {

    suspend fun getRoles(): List<RoleOnly> = when (val result = service.getRoles()) {
        is Result.Success -> result.data["roles"].orEmpty().map {
            RoleOnly((it["roleId"] as Number).toLong(), it["name"] as String, AvatarIndex.of((it["avatarIndex"] as? Number)?.toInt()))
        }
        else -> emptyList()
    }

    /** The role from [RoleApi] (`GET accounts/admin/roles/{id}`). */
    suspend fun getRoleWithPermissions(roleId: Long): Result<RoleWithPermissions> = when (val result = roleApi.getRole(roleId)) {
        is Result.Success -> result.data.let {
            Result.Success(RoleWithPermissions(
                it.name,
                it.description ?: "",
                AvatarIndex.of(it.avatarIndex),
                it.permissions.map { permission -> RoleWithPermissions.Permission(permission.name) },
            ))
        }
        is Result.Error -> result
        is Result.Failure -> result
    }

    /** One of the account's roles, or null when the account has none of that id. */
    suspend fun getRole(roleId: Long): RoleOnly? = getRoles().firstOrNull { it.id == roleId }

    fun observeRoles(): Flow<List<RoleOnly>> = flow { emit(getRoles()) }
}
