/*
 * Holds one VIP order's user, identifiers, status, time span, goods, channel, price and period
 * data, and turns it into an org.json JSONObject through toJson.
 */
package com.brilaria.lazyprofit.bean

import app.config.text.codec.bindto
import common.annotation.ConvertBysCode
import org.json.JSONObject

@ConvertBysCode
data class VipOrder (
    val userId: String,

    val orderId: String,
    val orderStatus: Int,
    val payTime: Long,
    val startTime: Long,
    val endTime: Long,
    val goodsName: String,
    val channelId: String,
    val price: String,
    val periodType: Int,
    val times: Int ) {
    /**
     * Builds a new JSONObject on each call and puts every field once, in declaration order,
     * keeping Int and Long values numeric rather than as strings.
     */
    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        // Each key is computed at call time by bindto from two byte arrays, not written as a
        // literal.
        jsonObject.put(byteArrayOf() bindto byteArrayOf(), userId)
        jsonObject.put(byteArrayOf() bindto byteArrayOf(), orderId)
        jsonObject.put(byteArrayOf() bindto byteArrayOf(), orderStatus)
        jsonObject.put(byteArrayOf() bindto byteArrayOf(), payTime)
        jsonObject.put(byteArrayOf() bindto byteArrayOf(), startTime)
        jsonObject.put(byteArrayOf() bindto byteArrayOf(), endTime)
        jsonObject.put(byteArrayOf() bindto byteArrayOf(), goodsName)
        jsonObject.put(byteArrayOf() bindto byteArrayOf(), channelId)
        jsonObject.put(byteArrayOf() bindto byteArrayOf(), price)
        jsonObject.put(byteArrayOf() bindto byteArrayOf(), periodType)
        jsonObject.put(byteArrayOf() bindto byteArrayOf(), times)

        return jsonObject
    }

}
