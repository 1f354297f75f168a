/*
 * Declares the division data operations as asynchronous calls. Reads and writes return Deferred
 * values that callers await, and writes wrap the affected entity in Result. insertOrUpdateDivision
 * returns only a Job, with no result.
 */
package app.divisions.data

import app.core.Result

import totals.DivisionWithTotals

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

interface DivisionRepository {
    /**
     * This can complete with null, unlike getAllDivisionsExcept, so callers must handle both.
     */
    fun getAllDivisions(): Deferred<List<DivisionEntity>?>
    fun getDivisionById(divisionId: Long): Deferred<DivisionEntity?>
    fun getDivisionsCount(): Deferred<Int>
    /**
     * The ids are the divisions to leave out of the list.
     */
    fun getAllDivisionsExcept(ids: List<Long>): Deferred<List<DivisionEntity>>
    fun deleteDivision(divisionEntity: DivisionEntity, flag: Boolean): Deferred<Result<DivisionEntity>>
    fun addDivision(divisionName: String): Deferred<Result<DivisionEntity>>
    fun editDivision(divisionEntity: DivisionEntity): Deferred<Result<DivisionEntity>>
    fun insertOrUpdateDivision(divisionEntity: DivisionEntity): Job
    /**
     * Both totals queries return one DivisionWithTotals per division.
     */
    fun getAllDivisionsWithPeopleTotalsForEachDeferred(): Deferred<List<DivisionWithTotals>>
    fun getAllDivisionsWithCount(): Deferred<List<DivisionWithTotals>>
}
