// Stand-in of the host bot's popups, not the real host: it prints the message.
package com.github.manolo8.garvibex.gui.utils;

public class Popups {
    public static void showMessageAsync(String title, String message, int type) {
        System.out.println(title + ": " + message);
    }
}
