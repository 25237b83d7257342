package com.omes.scorpion;

/** Temporary: stands where a method body was lost, until every body is restored. */
public final class OmasStub {
    private OmasStub() {}

    public static void omasVoid(int n, Object[] args) {
        throw new UnsupportedOperationException("lost body " + n);
    }

    public static Object omasObject(int n, Object[] args) {
        throw new UnsupportedOperationException("lost body " + n);
    }

    public static int omasInt(int n, Object[] args) {
        throw new UnsupportedOperationException("lost body " + n);
    }

    public static boolean omasBoolean(int n, Object[] args) {
        throw new UnsupportedOperationException("lost body " + n);
    }
}
