package lanrilin

/** A tool's DTW event row ([DtwEventEntity]), under the name that the repository's paged events give. */
typealias ButtonStyle = DtwEventEntity
