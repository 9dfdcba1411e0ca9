/*
 * Holds the app's C2D_MESSAGE permission name as one string constant.
 */
package com.quaronia.wallpaper.snake.wallpaper;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.quaronia.wallpaper.snake.wallpaper.permission.C2D_MESSAGE";
    }
}
