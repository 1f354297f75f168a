package app.divisions.data

import app.core.Result

import totals.DivisionWithTotals

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

interface DivisionRepository {
    /**
     * This can complete with null, unlike getDivisionsByIds, so callers must handle both.
     */
    fun getAllDivisions(): Deferred<List<DivisionEntity>?>
    fun getDivisionById(id: Long): Deferred<DivisionEntity?>
    fun getDivisionCount(): Deferred<Int>
    fun getDivisionsByIds(ids: List<Long>): Deferred<List<DivisionEntity>>
    /**
     * Returns a Job, not a Deferred, so no result is reported.
     */
    fun deleteDivision(entity: DivisionEntity): Job
    fun createDivision(token: DivisionEntity): Deferred<Result<DivisionEntity>>
    fun saveDivision(token: DivisionEntity, reset: Boolean): Deferred<Result<DivisionEntity>>
    fun fetchByName(name: String): Deferred<Result<DivisionEntity>>
    fun fetchStatuses(): Deferred<List<DivisionWithTotals>>
    fun fetchTypes(): Deferred<List<DivisionWithTotals>>
}
