package onekey.tools.legacy.tool.management

import ixdavex.ResultsBinding

/** The results that the legacy tool management's screens hand back, as [LegacyIxdaVexResultsProvider] gives them. */
interface IxdaVexResults

class IxdaVexResultsImpl(val binding: ResultsBinding) : IxdaVexResults

/** What makes the legacy tool management's view model ([LegacyIxdaVexViewModelFactory]): its scope's and navigation's providers. */
interface IxdaVexFactory
