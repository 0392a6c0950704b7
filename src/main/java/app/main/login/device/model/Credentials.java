/*
 * Holds a serializable value with secretId, secretKey, token and endTime, and Gson maps each field
 * to the JSON key of the same name. Equality compares all four fields and treats two null strings
 * as equal. The hash, however, requires all three strings to be non-null. toString joins decoded
 * label pieces with every field value, including the key and the token, and closes with a
 * parenthesis.
 */
package app.main.login.device.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.config.BytesHelper;

public final class Credentials implements Serializable {
    @SerializedName("secretId")
    public String secretId;
    @SerializedName("secretKey")
    public String secretKey;
    @SerializedName("token")
    public String token;
    /**
     * This long stays 0 when the JSON has no endTime key.
     */
    @SerializedName("endTime")
    public long endTime;


    public final String getSecretId() {
        return this.secretId;
    }

    public final String getSecretKey() {
        return this.secretKey;
    }

    public final String getToken() {
        return this.token;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public final void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        return BytesHelper.decode(new byte[]{}, new byte[]{}) + this.secretId
                + BytesHelper.decode(new byte[]{}, new byte[]{}) + this.secretKey
                + BytesHelper.decode(new byte[]{}, new byte[]{}) + this.token
                + BytesHelper.decode(new byte[]{}, new byte[]{}) + this.endTime
                + ")";
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if secretId, secretKey or token is null, for example on an
        // instance Gson filled from JSON that lacks one of those keys.
        return (((((this.secretId.hashCode() * 31) + this.secretKey.hashCode()) * 31) + this.token.hashCode()) * 31) + Long.hashCode(this.endTime);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Credentials)) {
            return false;
        }
        Credentials credentials = (Credentials) obj;
        // Intrinsics.areEqual tolerates null, so null matches null and never matches a non-null
        // string.
        if (!Intrinsics.areEqual(this.secretId, credentials.secretId) || !Intrinsics.areEqual(this.secretKey, credentials.secretKey) || !Intrinsics.areEqual(this.token, credentials.token) || this.endTime != credentials.endTime) {
            return false;
        }
        return true;
    }
}
