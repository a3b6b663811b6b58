/*
 * Stand-in for Bukkit's ChatColor: the colours the plug-in uses, printed as "§" and their code.
 */
package org.bukkit;

public enum ChatColor {
    DARK_RED('4'), RED('c'), YELLOW('e'), AQUA('b');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }

    /** The text without its colour codes. */
    public static String stripColor(String text) {
        return text.replaceAll("§.", "");
    }
}
