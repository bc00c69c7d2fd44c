/*
 * Decodes a result, cast to ByteArray, as UTF-8 text and parses it with fastjson into the type
 * mType.
 */
package cn.zenrito.http.adapter

import cn.zenrito.okhttp.core.http.response.adapter.BaseResultAdapter

import com.alibaba.fastjson.JSON

import java.lang.reflect.Type

import kotlin.text.Charsets

class JsonResultAdapter<T, R>(val mType: Type) : BaseResultAdapter<T, R> {

    override fun adapter(result: R): T {
        return JSON.parseObject(String(result as ByteArray, Charsets.UTF_8), mType)
    }
}
