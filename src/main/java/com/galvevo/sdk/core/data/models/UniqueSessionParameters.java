/*
 * Holds per-user session settings as a chainable value object. Each setter stores its field and
 * returns the same instance, so calls can be strung together. Equality and hashing cover all five
 * fields, so two instances built from the same values compare equal.
 */
package com.galvevo.sdk.core.data.models;

import java.util.Locale;
import java.util.Objects;

public class UniqueSessionParameters {
    private String userId;
    private String userSign;
    private boolean anonymous;
    private boolean sendStatistic;
    private String locale;

    public UniqueSessionParameters anonymous(boolean anonymous) {
        this.anonymous = anonymous;
        return this;
    }

    /**
     * A subclass instance never equals a base instance because of the getClass check. Null ids and
     * signs match only other nulls. The boxed boolean comparison gives the same result as ==.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UniqueSessionParameters that = (UniqueSessionParameters) o;
        return Objects.equals(userSign, that.userSign) &&
                Objects.equals(userId, that.userId) &&
                Objects.equals(anonymous, that.anonymous) &&
                Objects.equals(sendStatistic, that.sendStatistic) &&
                Objects.equals(locale, that.locale);
    }

    /**
     * Hashes the same five fields that equals compares, so equal objects always share a hash; the
     * differing field order only changes the hash value.
     */
    @Override
    public int hashCode() {
        return Objects.hash(userSign, userId, locale, anonymous, sendStatistic);
    }

    /**
     * Keeps only the language tag string, so Locale.US is stored as "en-US". A null argument
     * throws NullPointerException on the dereference.
     */
    public UniqueSessionParameters locale(Locale locale) {
        this.locale = locale.toLanguageTag();
        return this;
    }


    public UniqueSessionParameters sendStatistic(boolean sendStatistic) {
        this.sendStatistic = sendStatistic;
        return this;
    }

    @Override
    public String toString() {
        return "UniqueSessionParameters{" +
                "userId='" + userId + '\'' +
                ", userSign='" + userSign + '\'' +
                ", anonymous='" + anonymous + '\'' +
                ", send stat='" + sendStatistic + '\'' +
                ", locale='" + locale + '\'' +
                '}';
    }

    public UniqueSessionParameters userId(String userId) {
        this.userId = userId;
        return this;
    }


    public UniqueSessionParameters userSign(String userSign) {
        this.userSign = userSign;
        return this;
    }


    public boolean anonymous() {
        return anonymous;
    }

    public String locale() {
        return locale;
    }

    public boolean sendStatistic() {
        return sendStatistic;
    }

    public String userId() {
        return userId;
    }

    public String userSign() {
        return userSign;
    }
}
