/*
 * Keeps one process-wide current MMKV store in kv, plus an optional registry of named stores in
 * kvMap, and forwards typed reads and writes to the current store. initDefault must run first for
 * three reasons: it sets kv, the named-store initializers copy kv into kvMap under "default", and
 * every accessor dereferences kv with !!. setCurrentMMKv sends all later get and put calls to
 * another registered store.
 */
package cn.zenrito.common.httpcommon.kv

import android.content.Context
import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * Description key-value 全局管理
 */
class MMKvManager {
    companion object {
        /**
         * This is the store every get, put, containsKey and removeKey call uses. It stays null
         * until initDefault runs, so those calls throw NullPointerException before then.
         */
        var kv: MMKV? = null
        /**
         * Created by the first initMMKvWithName or initMMKvMultiProcessWithName call. Until then,
         * setCurrentMMKv, getMMKv and removeMMKv throw NullPointerException.
         */
        var kvMap:HashMap<String,MMKV>? = null

        /**
         * Unlike the accessors, this throws IllegalStateException with a hint, not a
         * NullPointerException, when kv is unset.
         */
        fun getCurrentMMKv():MMKV{
            if (kv == null){
                throw  IllegalStateException("You should Call MMKvManager.initDefault() first.")
            }
            return kv!!
        }

        /**
         * An unknown name leaves kv unchanged and raises no error.
         */
        fun setCurrentMMKv(name: String){
            if (kvMap!!.containsKey(name)) {
                kv = kvMap!!.get(name)
            }
        }

        fun getMMKv(name: String): MMKV? {
            // A store comes back only when the map holds more than one entry. After
            // initMMKvWithName("a") the map holds default and a (size 2), so "default" returns kv.
            // After removeMMKv("a") the size is 1, and even "default" returns null.
            if(kvMap!!.size > 1){
                if (kvMap!!.containsKey(name)) {
                    return  kvMap!!.get(name)
                }
            }
            return null
        }

        /**
         * This only drops the map entry. If the removed store is the current kv, kv still points
         * at it.
         */
        fun removeMMKv(name: String) {
            if (kvMap!!.containsKey(name)) {
                kvMap!!.remove(name)
            }
        }
        fun getMMKvId(kv: MMKV): String {
            return kv.mmapID()
        }

        /**
         * 初始化，也可以表明选择用哪个MMKV对象处理
         * */
        fun initDefault(context: Context){
            // Running initDefault again resets kv to the default store and leaves any existing
            // kvMap untouched.
            MMKV.initialize(context)
            kv = MMKV.defaultMMKV()
        }
        fun initDefault(filePath: String){
            MMKV.initialize(filePath)
            kv = MMKV.defaultMMKV()
        }

        fun initMMKvWithName(name: String){
            // The first named store seeds the map with the current kv under "default", so kv must
            // already be set. A later store with the same name replaces the earlier entry.
            if (kvMap == null) {
                kvMap = HashMap()
                kvMap!!["default"] = kv!!
            }
            val mmkv = MMKV.mmkvWithID(name)
            kvMap!![name] = mmkv
        }

        fun initMMKvMultiProcessWithName(name: String){
            if (kvMap == null) {
                kvMap = HashMap()
                kvMap!!["default"] = kv!!
            }
            // Works like initMMKvWithName, except the store opens in MMKV.MULTI_PROCESS_MODE so
            // several processes can share it.
            val mmkv = MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE)
            kvMap!![name] = mmkv
        }


        fun containsKey( key: String):Boolean {
            return kv!!.containsKey(key)
        }

        fun removeKey(key: String) {
            kv!!.removeValueForKey(key)
        }


        fun putString( key: String, value: String) {
            kv!!.encode(key, value)
        }

        /**
         * The overloads without a default return MMKV's own defaults for a missing key, such as
         * null for strings and 0 for numbers.
         */
        fun getString( key: String, defValue: String): String? {
            return kv!!.decodeString(key, defValue)
        }

        fun getString(key: String): String? {
            return kv!!.decodeString(key)
        }

        fun putInt( key: String, value: Int) {
            kv!!.encode(key, value)
        }

        fun getInt( key: String, defValue: Int): Int {
            return kv!!.decodeInt(key, defValue)
        }

        fun getInt( key: String): Int {
            return kv!!.decodeInt(key)
        }

        fun putLong( key: String, value: Long) {
            kv!!.encode(key, value)
        }

        fun getLong( key: String, defValue: Long): Long {
            return kv!!.decodeLong(key, defValue)
        }

        fun getLong( key: String): Long {
            return kv!!.decodeLong(key)
        }

        fun putBoolean( key: String, value: Boolean) {
            kv!!.encode(key, value)
        }

        fun getBoolean( key: String, defValue: Boolean): Boolean {
            return kv!!.decodeBool(key, defValue)
        }

        fun getBoolean(key: String): Boolean {
            return kv!!.decodeBool(key)
        }


        fun putDouble( key: String, value: Double) {
            kv!!.encode(key, value)
        }

        fun getDouble( key: String, defValue: Double): Double {
            return kv!!.decodeDouble(key, defValue)
        }

        fun getDouble( key: String): Double {
            return kv!!.decodeDouble(key)
        }

        fun putFloat( key: String, value: Float) {
            kv!!.encode(key, value)
        }

        fun getFloat( key: String, defValue: Float): Float {
            return kv!!.decodeFloat(key, defValue)
        }

        fun getFloat( key: String): Float {
            return kv!!.decodeFloat(key)
        }

        fun putByte( key: String, value: ByteArray) {
            kv!!.encode(key, value)
        }

        fun getByte( key: String): ByteArray? {
            return kv!!.decodeBytes(key)
        }

        fun putParcelable(key: String, value: Parcelable) {

            kv!!.encode(key, value)
        }

        /**
         * defValue is returned when MMKV has no value for key, so the result is never null.
         */
        fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>, defValue: T): T {
            return kv!!.decodeParcelable(key, clazz, defValue)
        }

        fun  putStringSet( key: String, value: Set<String>) {
            kv!!.encode(key, value)
        }

        fun getStringSet( key: String): Set<String>? {
            return kv!!.decodeStringSet(key)
        }

        fun getStringSet( key: String, defValue: Set<String>): Set<String> {
            return kv!!.decodeStringSet(key, defValue)
        }
    }
}
