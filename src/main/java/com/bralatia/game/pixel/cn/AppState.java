/*
 * One static int with no synchronisation; any code may read or overwrite it.
 */
package com.bralatia.game.pixel.cn;

/**
 * State shared by the screens: the user's diamond balance (DiamondManager reads and writes the
 * same field).
 */
public class AppState {
    public static int diamondCount;
}
