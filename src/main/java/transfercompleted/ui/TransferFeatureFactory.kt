package transfercompleted.ui

import javax.inject.Provider

/** The provider of the completed transfer's screen that `app.transfer2.TransferScreenFactoryProvider` takes. */
interface TransferFeatureFactory : Provider<TransferFeature.TransferCompletedUseCase>
