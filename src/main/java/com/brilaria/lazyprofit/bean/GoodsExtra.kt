package com.brilaria.lazyprofit.bean

import android.os.Parcel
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
):Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        for (value in listOf(position, tag, bottom, unitPrice, newUnitPrice, underLine, leftPrice, rightPrice,
                unitSuffix, isHidden, payMode, bindGoodsId, everyPrice)) {
            parcel.writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoodsExtra> {
            override fun createFromParcel(parcel: Parcel): GoodsExtra = GoodsExtra(parcel.readString() ?: "",
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<GoodsExtra?> = arrayOfNulls(size)
        }
    }
}
