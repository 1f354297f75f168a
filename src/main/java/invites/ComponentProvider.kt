package invites

/** A registered component that gives PendingInviteActivity its part of the object graph. */
interface ComponentProvider {
    fun provideComponent(): PendingInviteComponent
}
