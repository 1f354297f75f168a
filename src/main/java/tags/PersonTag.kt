package tags

/** A tag that marks a person, as PersonRepository lists them. */
class PersonTag
