/*
 * Loads enabled and delay from config/cyvoro.properties into CyvoRoMod's static fields, and writes
 * those fields back to the file when reading or parsing fails.
 */
package dev.cyvoro;

import java.io.*;
import java.nio.file.*;
import java.util.Properties;

/**
 * Keeps enabled and delay; a missing file or a bad delay keeps the defaults and writes the file.
 */
public class ConfigManager {
    private static final Path FILE = Path.of("config", "cyvoro.properties");

    public static void load() {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(FILE)) {
            properties.load(reader);
            // parseBoolean never throws: any value but true, in any case, gives false, and a
            // missing key gives true.
            CyvoRoMod.enabled = Boolean.parseBoolean(properties.getProperty("enabled", "true"));
            // A bad delay such as abc fails after enabled is already set, so save keeps that
            // enabled and the delay held before.
            CyvoRoMod.delay = Integer.parseInt(properties.getProperty("delay", "0"));
        } catch (IOException | NumberFormatException e) {
            save();
        }
    }

    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, "enabled=" + CyvoRoMod.enabled + "\ndelay=" + CyvoRoMod.delay + "\n");
        } catch (IOException e) {
            System.err.println("[Error Killer] Config not saved: " + e);
        }
    }
}
