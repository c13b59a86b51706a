/*
 * Immutable value object for one permission: its name, whether it is granted, and whether a
 * rationale should be shown. Equality and hashing use all three fields.
 */
package com.makeramen.statistics;

/**
 * 权限状态类
 * 
 * 记录单个权限的授予状态以及是否应显示权限说明。
 */
public class Permission {
    
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes makes a subclass instance never equal to a Permission.
        if (o == null || Permission.class != o.getClass()) {
            return false;
        }

        Permission that = (Permission) o;

        if (granted != that.granted) {
            return false;
        }

        if (shouldShowRequestPermissionRationale != that.shouldShowRequestPermissionRationale) {
            return false;
        }

        // Name is compared last and must be non-null; a null name makes equals and hashCode throw.
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // Example: for a name hash h, granted true and rationale false, the result is
        // (31*h+1)*31+0 = 961*h+31.
        int result = name.hashCode();

        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRequestPermissionRationale ? 1 : 0);

        return result;
    }

    @Override
    public String toString() {
        return "Permission{" +
                "name='" + name + '\'' +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale +
                '}';
    }
}
