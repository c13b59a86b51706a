package com.makeramen.statistics;

import com.bumptech.glide.util.Util;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A two- or three-class key. init makes it mutable, so do not reinitialise a key while it is
 * stored in a hash map.
 */
public class MultiClassKey {
    public Class<?> first;
    public Class<?> second;

    @Nullable
    public Class<?> third;

    /**
     * Empty constructor
     */
    public MultiClassKey() {
    }

    /**
     * Constructor for a MultiClassKey.
     *
     * @param first  The class of the first item
     * @param second The class of the second item
     * @param third  The class of the third item
     */
    public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
        init(first, second, third);
    }

    /**
     * Initialized the key with the given classes.
     *
     * @param first  The class of the first item
     * @param second The class of the second item
     * @param third  The class of the third item
     */
    public void init(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * 比较key
     *
     * @param o 比较对象
     * @return 是否相等
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so a subclass instance is never equal to this one.
        if (o == null || MultiClassKey.class != o.getClass()) return false;

        MultiClassKey that = (MultiClassKey) o;

        // first and second must be non-null, or equals and hashCode throw NullPointerException.
        if (!first.equals(that.first)) return false;
        if (!second.equals(that.second)) return false;
        // third may be null, and two nulls compare equal.
        return Util.bothNullOrEqual(third, that.third);

    }

    @Override
    public int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        // A null third contributes 0, matching the null-safe comparison in equals.
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MultiClassKey{" +
                "first=" + first +
                ", second=" + second +
                '}';
    }
}
