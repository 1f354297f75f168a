package daoprovider

import alert.frequency.AlertFrequencyDao
import javax.inject.Provider

/** The alert frequencies' table, as the generated source factory takes it. */
typealias AlertFrequencyDaoProvider = Provider<AlertFrequencyDao>
