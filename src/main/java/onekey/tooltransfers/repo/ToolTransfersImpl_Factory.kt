/*
 * Dagger factory that builds a new ToolTransfersImpl on every get call by calling get on each of
 * its five providers, in constructor order.
 */
package onekey.tooltransfers.repo

import app.coroutines.ToolCoroutineScope
import app.places.local.ToolTransferApi
import app.places.local.TransferListApi
import app.places.local.TransferReportApi
import app.places.local.UserItemTransferApi
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideIOCoroutineScopeFactory
import dagger.internal.Factory
import javax.inject.Provider

class ToolTransfersImpl_Factory(
	private val apiProvider: Provider<UserItemTransferApi>,
	private val involvedSourceProvider: Provider<TransferListApi>,
	private val transferSourceProvider: Provider<ToolTransferApi>,
	private val reportSourceProvider: Provider<TransferReportApi>,
	scopeProvider: CoroutineScopeModule_ProvideIOCoroutineScopeFactory
) : Factory<ToolTransfersImpl> {
	/**
	 * The scope module factory is kept under its Provider of ToolCoroutineScope type, so get reads
	 * it like the other four providers.
	 */
	private val scopeProvider: Provider<ToolCoroutineScope> = scopeProvider

	/**
	 * Nothing is cached between calls, so each call yields a separate ToolTransfersImpl instance.
	 */
	override fun get(): ToolTransfersImpl {
		return ToolTransfersImpl(
			(apiProvider.get()),
			(involvedSourceProvider.get()),
			(transferSourceProvider.get()),
			(reportSourceProvider.get()),
			(scopeProvider.get())
		)
	}
}
