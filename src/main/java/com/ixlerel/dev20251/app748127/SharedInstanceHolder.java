/*
 * Holds one instance in the nested InstanceHolder class, which the JVM initializes on first
 * access; the private constructor prevents construction from outside the class.
 */
package com.ixlerel.dev20251.app748127;

/**
 * Bill Pugh singleton implementation
 */
public final class SharedInstanceHolder {

    private SharedInstanceHolder() {}

    static final class InstanceHolder {
        public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
    }

}
