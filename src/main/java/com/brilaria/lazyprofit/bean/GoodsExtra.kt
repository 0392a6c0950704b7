/*
 * Immutable Parcelable record of display and pricing attributes for one goods item. Every field
 * except position is a nullable String, and @Parcelize generates the code that writes and reads
 * the parcel.
 */
package com.brilaria.lazyprofit.bean

import android.os.Parcelable
import common.annotation.ConvertBysCode
import kotlinx.android.parcel.Parcelize

@ConvertBysCode
@Parcelize
data class GoodsExtra(
    val position: String,
    val tag: String?,//标签
    val bottom: String?,
    val unitPrice: String?,//单位价格
    val newUnitPrice: String?,//新单位价格
    val underLine: String?,//下划线
    val leftPrice: String?,
    val rightPrice: String?,
    val unitSuffix: String?,//单位
    val isHidden: String?,//是否隐藏
    val payMode: String?,//支付方式
    val bindGoodsId: String?,
    val everyPrice: String?,
):Parcelable
