/*
 * Holds the ten string fields of a WeChat payment request, all non-null and fixed at construction.
 * The no-argument constructor goes through the mask-based constructor, which replaces each
 * argument whose bit is set with an empty string, so a default instance has every field set to "".
 * equals and hashCode cover all ten fields, and toString lists them in declaration order.
 */
package app.webbridge.data.equity;

import app.config.BytesHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 微信支付参数。
 *
 * 无参构造时各字段默认为空字符串。
 */
public final class WxPayParams {
	public final String appId;
	public final String appSecret;
	public final String partnerId;
	public final String prepayId;
	public final String nonceStr;
	public final String timestamp;
	public final String packageValue;
	public final String signType;
	public final String sign;
	public final String extra;
	
	public WxPayParams() {
		// Mask 1023 sets bits 0 through 9, one per field, so all ten nulls are replaced by empty
		// strings before the null checks run.
		this(null, null, null, null, null, null, null, null, null, null, 1023, null);
	}
	
	/**
	 * Every argument must be non-null; a null makes the Kotlin null check throw before any field
	 * is assigned.
	 */
	public WxPayParams(String appId, String appSecret, String partnerId, String prepayId, String nonceStr, String timestamp, String packageValue, String signType, String sign, String extra) {
		Intrinsics.checkNotNullParameter(appId, BytesHelper.concat(new byte[]{}, new byte[]{}));
		Intrinsics.checkNotNullParameter(appSecret, BytesHelper.concat(new byte[]{}, new byte[]{}));
		Intrinsics.checkNotNullParameter(partnerId, BytesHelper.concat(new byte[]{}, new byte[]{}));
		Intrinsics.checkNotNullParameter(prepayId, BytesHelper.concat(new byte[]{}, new byte[]{}));
		Intrinsics.checkNotNullParameter(nonceStr, BytesHelper.concat(new byte[]{}, new byte[]{}));
		Intrinsics.checkNotNullParameter(timestamp, BytesHelper.concat(new byte[]{}, new byte[]{}));
		Intrinsics.checkNotNullParameter(packageValue, BytesHelper.concat(new byte[]{}, new byte[]{}));
		Intrinsics.checkNotNullParameter(signType, BytesHelper.concat(new byte[]{}, new byte[]{}));
		Intrinsics.checkNotNullParameter(sign, BytesHelper.concat(new byte[]{}, new byte[]{}));
		Intrinsics.checkNotNullParameter(extra, BytesHelper.concat(new byte[]{}, new byte[]{}));
		this.appId = appId;
		this.appSecret = appSecret;
		this.partnerId = partnerId;
		this.prepayId = prepayId;
		this.nonceStr = nonceStr;
		this.timestamp = timestamp;
		this.packageValue = packageValue;
		this.signType = signType;
		this.sign = sign;
		this.extra = extra;
	}
	
	/**
	 * Bit n of i (1, 2, 4 ... 512) selects the empty-string default for argument n+1. For example,
	 * i = 3 replaces appId and appSecret with "" and keeps the other eight arguments.
	 */
	public WxPayParams(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, int i, DefaultConstructorMarker marker) {
		// The last test is written with == 0 and the branches swapped, but it behaves like the
		// others: bit 512 set gives "", and bit 512 clear keeps str10.
		this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3, (i & 8) != 0 ? "" : str4, (i & 16) != 0 ? "" : str5, (i & 32) != 0 ? "" : str6, (i & 64) != 0 ? "" : str7, (i & 128) != 0 ? "" : str8, (i & 256) != 0 ? "" : str9, (i & 512) == 0 ? str10 : "");
	}
	
	public final String getPartnerId() {
		return this.partnerId;
	}
	
	public final String getAppId() {
		return this.appId;
	}
	
	public final String getAppSecret() {
		return this.appSecret;
	}
	
	public final String getPrepayId() {
		return this.prepayId;
	}
	
	public int hashCode() {
		// Folds the field hashes in declaration order, multiplying by 31 before each addition; for
		// example, appId hash 1 and appSecret hash 2 give 33 before partnerId is folded in.
		int result = this.appId.hashCode() * 31;
		result += this.appSecret.hashCode();
		result *= 31;
		result += this.partnerId.hashCode();
		result *= 31;
		result += this.prepayId.hashCode();
		result *= 31;
		result += this.nonceStr.hashCode();
		result *= 31;
		// Continues the same fold for timestamp, packageValue, signType, sign and extra in one
		// expression.
		return ((((((((result + this.timestamp.hashCode()) * 31) + this.packageValue.hashCode()) * 31) + this.signType.hashCode()) * 31) + this.sign.hashCode()) * 31) + this.extra.hashCode();
	}
	
	public String toString() {
		return BytesHelper.concat(new byte[]{},
				new byte[]{}) + this.appId + BytesHelper.concat(new byte[]{},
				new byte[]{}) + this.appSecret + BytesHelper.concat(new byte[]{},
				new byte[]{}) + this.partnerId + BytesHelper.concat(new byte[]{},
				new byte[]{}) + this.prepayId + BytesHelper.concat(new byte[]{},
				new byte[]{}) + this.nonceStr + BytesHelper.concat(new byte[]{},
				new byte[]{}) + this.timestamp + BytesHelper.concat(new byte[]{},
				new byte[]{}) + this.packageValue + BytesHelper.concat(new byte[]{},
				new byte[]{}) + this.signType + BytesHelper.concat(new byte[]{},
				new byte[]{}) + this.sign + BytesHelper.concat(new byte[]{},
				new byte[]{}) + this.extra + ")";
	}
	
	public boolean equals(Object object) {
		if(this == object) {
			return true;
		}
		if(!(object instanceof WxPayParams)) {
			return false;
		}
		WxPayParams v = (WxPayParams) object;
		// Fields are compared one by one in declaration order, and the first mismatch returns
		// false.
		if(!Intrinsics.areEqual(this.appId, v.appId)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.appSecret, v.appSecret)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.partnerId, v.partnerId)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.prepayId, v.prepayId)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.nonceStr, v.nonceStr)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.timestamp, v.timestamp)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.packageValue, v.packageValue)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.signType, v.signType)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.sign, v.sign)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.extra, v.extra)) {
			return false;
		}
		return true;
	}
}
