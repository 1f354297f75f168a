package com.ralvalia.mymilwaukee.people.management

/** What the app's object graph gives the person screen's activity. */
interface PersonManagementActivityComponent {
    val personManagementActivityNavigation: PersonManagementActivityNavigation
}
