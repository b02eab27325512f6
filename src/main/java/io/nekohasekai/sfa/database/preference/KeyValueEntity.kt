package io.nekohasekai.sfa.database.preference

/** One row of the settings table: a key, the tag of its value's type and the value's bytes. */
class KeyValueEntity() {
    companion object {
        const val TYPE_BOOLEAN = 0
        const val TYPE_LONG = 1
        const val TYPE_STRING = 2
    }

    var key: String = ""
    var valueType: Int = 0
    var value: ByteArray = ByteArray(0)

    constructor(key: String, valueType: Int, value: ByteArray) : this() {
        this.key = key
        this.valueType = valueType
        this.value = value
    }

    /** Implemented by the hand-kept KeyValueEntity_Dao_Impl. */
    interface Dao {
        fun all(): List<KeyValueEntity>
        fun get(key: String): KeyValueEntity?
        fun put(value: KeyValueEntity): Long
        fun insert(values: List<KeyValueEntity>)
        fun delete(key: String): Int
        fun reset(): Int
    }
}
