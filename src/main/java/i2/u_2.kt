package i2

import androidx.room.RoomDatabase

/** Room's database, under the name that the generated DAO code takes it. */
abstract class u_2 : RoomDatabase()
