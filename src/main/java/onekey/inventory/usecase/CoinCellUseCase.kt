package onekey.inventory.usecase

/** A tool's coin cell state; the item info's view model is handed it and asks it nothing (its coin cell section stays hidden). */
interface CoinCellUseCase
