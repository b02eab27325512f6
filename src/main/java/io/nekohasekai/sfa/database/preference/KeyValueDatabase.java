/*
 * Room database class whose only declared member returns the key-value DAO.
 */
package io.nekohasekai.sfa.database.preference;

import androidx.room.RoomDatabase;

public abstract class KeyValueDatabase extends RoomDatabase {

    public abstract KeyValueEntity.Dao keyValuePairDao();
}
