/*
 * Holds a package-private enum of four playback states.
 */
package com.ixlerel.dev20251.app748127;

public final class PlaybackStates {
    enum PlaybackState {
        Stopped,
        Preparing,
        Playing,
        Paused
    }
}
