/*
 * Factory whose every get call builds a new AuditSummaryItemsNavigationImpl.
 */
package Tf

import app.di.Factory

object JalroRexProvider : Factory<Any> {
    override fun get(): Any = AuditSummaryItemsNavigationImpl()
}
