/*
 * Empty final class that declares no fields, methods or constructors.
 */
package com.ixlerel.dev20251.app748127;

public final class PlaceholderHelper {
}
