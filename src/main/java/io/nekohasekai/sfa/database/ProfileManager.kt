package io.nekohasekai.sfa.database

import io.nekohasekai.sfa.database.preference.KeyValueEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/** Profiles are kept as JSON rows of the settings store, one key per profile id. */
object ProfileManager {
    private fun key(id: Long) = "profile_$id"

    private fun entity(profile: Profile) = KeyValueEntity(
        key(profile.id), KeyValueEntity.TYPE_STRING,
        Json.encodeToString(Profile.serializer(), profile).encodeToByteArray(),
    )

    suspend fun get(id: Long): Profile? = withContext(Dispatchers.IO) {
        Settings.dao.get(key(id))?.let { Json.decodeFromString(Profile.serializer(), it.value.decodeToString()) }
    }

    /** Fails if a profile with this id exists already (the DAO's insert aborts on a conflict). */
    suspend fun create(profile: Profile) = withContext(Dispatchers.IO) {
        Settings.dao.insert(listOf(entity(profile)))
    }

    suspend fun update(profile: Profile) = withContext(Dispatchers.IO) {
        Settings.dao.put(entity(profile))
    }
}
