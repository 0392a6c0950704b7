package com.brilaria.lazyprofit.bean;

/** One barrage/comment text shown on the purchase page. */
public final class BarrageAndComment {
    public final String nickname;
    public final String avatar;
    public final String content;

    public BarrageAndComment(String nickname, String avatar, String content) {
        this.nickname = nickname;
        this.avatar = avatar;
        this.content = content;
    }

    public final String getNickname() {
        return nickname;
    }

    public final String getAvatar() {
        return avatar;
    }

    public final String getContent() {
        return content;
    }
}
