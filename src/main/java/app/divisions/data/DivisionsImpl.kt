/*
 * Implements the division repository by pairing remote services with a local data source, running
 * every operation in the shared tool coroutine scope and handing back a Deferred or Job. Add, edit
 * and delete call the server first and touch the local store only after a Result.Success. Each of
 * them waits for that local write before completing, so a caller who awaits the result sees the
 * store already updated. Error and Failure results are rebuilt with the same fields and leave
 * local data unchanged. Reads go straight to the local data source.
 */
package app.divisions.data

import app.coroutines.ToolCoroutineScope
import app.core.Result
import app.divisions.local.DivisionDataSource
import app.divisions.remote.DeleteDivisionsService
import app.divisions.remote.UserDivisionsService
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import onekey.divisions.data.DivisionRequest
import onekey.divisions.data.DivisionResponse

class DivisionsImpl(
    private val userDivisionsService: UserDivisionsService,
    private val deleteDivisionsService: DeleteDivisionsService,
    private val dataSource: DivisionDataSource,
    private val coroutineScope: ToolCoroutineScope
) : DivisionRepository {


    override fun addDivision(divisionName: String): Deferred<Result<DivisionEntity>> = coroutineScope.async {
        when (val response = userDivisionsService.addDivision(request = DivisionRequest(divisionName = divisionName))) {
            is Result.Success -> {
                // The mapped entity is saved and joined before returning, so the local copy exists
                // once the Deferred completes. The response data is cast to DivisionResponse, so a
                // payload of another type makes the Deferred fail with a ClassCastException.
                insertOrUpdateDivision(DivisionMapper.toDivisionEntity(response.data as DivisionResponse)).join()
                Result.Success((DivisionMapper.toDivisionEntity((response.data) as DivisionResponse)))
            }
            is Result.Error -> {
                Result.Error(
                    errorCode = response.errorCode,
                    errorMessage = response.errorMessage,
                    apiErrorCode = response.apiErrorCode
                )
            }
            is Result.Failure -> Result.Failure(errorMessage = response.errorMessage)
        }
    }

    /**
     * The division id is sent to the delete service as a string, and flag is passed through
     * unchanged.
     */
    override fun deleteDivision(divisionEntity: DivisionEntity, flag: Boolean) = coroutineScope.async {
            with(
                deleteDivisionsService.deleteDivision(
                    id = divisionEntity.divisionId.toString(),
                    flag = flag
                )
            ) {
                when (this) {
                    is Result.Success -> {
                        // Remove the division locally once the server has deleted it
                        coroutineScope.launch {
                            dataSource.delete(divisionEntity)
                        }.join()
                        // The local delete runs in its own launched job, but join suspends this
                        // coroutine until it ends, so success is reported only after the row is
                        // removed.
                        Result.Success(divisionEntity)
                    }

                    is Result.Error -> Result.Error(
                        errorMessage = this.errorMessage,
                        apiErrorCode = this.apiErrorCode,
                        errorCode = this.errorCode
                    )

                    is Result.Failure -> Result.Failure(errorMessage = this.errorMessage)
                }
            }
        }

    /**
     * The entity's id is sent as userId and its name as the request body. On success the entity
     * exactly as given, not anything from the server response, is stored and returned.
     */
    override fun editDivision(divisionEntity: DivisionEntity) = coroutineScope.async {
        with(
            userDivisionsService.editDivision(
                userId = divisionEntity.divisionId,
                request = DivisionRequest(divisionName = divisionEntity.divisionName)
            ).also { response ->
                if (response is Result.Success){
                    // Joining makes the upsert finish before the when below builds the result.
                    insertOrUpdateDivision(divisionEntity).join()
                }
            }
        ) {
            when (this) {
                is Result.Success -> {
                    Result.Success(divisionEntity)
                }

                is Result.Error -> Result.Error(
                    errorMessage = this.errorMessage,
                    apiErrorCode = this.apiErrorCode,
                    errorCode = this.errorCode
                )

                is Result.Failure -> Result.Failure(errorMessage = this.errorMessage)
            }
        }
    }

    override fun getAllDivisionsWithPeopleTotalsForEachDeferred() = coroutineScope.async {
        dataSource.getAllDivisionsWithPeopleTotals()
    }

    override fun getAllDivisionsWithCount() = coroutineScope.async {
         dataSource.getAllDivisionsWithCount()
    }

    override fun getDivisionsCount() = coroutineScope.async {
        dataSource.getDivisionsCount()
    }

    override fun getDivisionById(divisionId: Long)= coroutineScope.async {
        dataSource.getDivisionById(divisionId)
    }

    /**
     * Returns a Job rather than a Deferred. Callers that need the write done, as the write methods
     * above do, must join it.
     */
    override fun insertOrUpdateDivision(divisionEntity: DivisionEntity) = coroutineScope.launch {
        dataSource.insertOrUpdate(divisionEntity)
    }

    override fun getAllDivisions() = coroutineScope.async {
        dataSource.getAllDivisions()
    }

    override fun getAllDivisionsExcept(ids: List<Long>) = coroutineScope.async {
        dataSource.getAllDivisionsExcept(ids)
    }

}
