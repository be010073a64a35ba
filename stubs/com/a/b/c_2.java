/*
 * Stand-in for the animation library's property (obfuscated as com.a.b.c_2): a named value of a
 * target class, read with a(target) and written with a(target, value).
 */
package com.a.b;

public abstract class c_2 {
    /** The type and name identify the property; the subclass's a() methods do the work. */
    public c_2(Class<?> type, String name) {
    }

    /** Reads the value of the target. */
    public abstract Object a(Object target);

    /** Writes the value of the target. */
    public abstract void a(Object target, Object value);
}
