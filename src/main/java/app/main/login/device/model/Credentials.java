package app.main.login.device.model;

import a5puNttis.ssp9N.s25N26N.i69_2;

import i69.s5.i6oN.solritec.i6oN;

import java.io.Serializable;

import app.config.BytesHelper;

public final class Credentials implements Serializable {
    @i6oN("secretId")
    public String secretId;
    @i6oN("secretKey")
    public String secretKey;
    @i6oN("token")
    public String token;
    @i6oN("endTime")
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
        if (!i69_2.eu(this.secretId, credentials.secretId) || !i69_2.eu(this.secretKey, credentials.secretKey) || !i69_2.eu(this.token, credentials.token) || this.endTime != credentials.endTime) {
            return false;
        }
        return true;
    }
}
