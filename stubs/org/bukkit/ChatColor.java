package org.bukkit;

import java.util.regex.Pattern;

/** Stand-in for Bukkit's ChatColor: turns alternate colour codes into section-sign codes. */
public enum ChatColor {
    ;

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        String code = Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])";
        return textToTranslate.replaceAll(code, "\u00a7");
    }
}
