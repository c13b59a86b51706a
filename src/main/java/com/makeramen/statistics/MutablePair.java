/*
 * Mutable two-value holder whose fields change in place through setValues, and which compares
 * equal to another MutablePair or to a support-library Pair holding equal elements.
 */
package com.makeramen.statistics;

import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;
import android.support.v4.util.Pair;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class MutablePair<T> {
    @Nullable
    public T first;
    @Nullable
    public T second;

    public static boolean equalsNullable(Object o1, Object o2) {
        // The same reference, including both null, counts as equal; otherwise a null o1 is never
        // equal, and the decision goes to o1.equals.
        return o1 == o2 || o1 != null && o1.equals(o2);
    }

    public void setValues(T f, T s) {
        this.first = f;
        this.second = s;
    }

    @Override
    public boolean equals(Object o) {
        // Equal to a Pair or to another MutablePair holding equal values.
        if (o instanceof MutablePair) {
            MutablePair<?> p = (MutablePair<?>) o;
            return equalsNullable(p.first, this.first) && equalsNullable(p.second, this.second);
        }
        if (!(o instanceof Pair)) {
            return false;
        } else {
            Pair<T, T> p = (Pair)o;
            return equalsNullable(p.first, this.first) && equalsNullable(p.second, this.second);
        }
    }

    @Override
    public int hashCode() {
        int h1 = this.first == null ? 0 : this.first.hashCode();
        int h2 = this.second == null ? 0 : this.second.hashCode();
        // XOR of the element hashes: swapped elements give the same hash, and two equal elements
        // such as (5, 5) give 5 ^ 5 = 0.
        return h1 ^ h2;
    }

    @Override
    public String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
