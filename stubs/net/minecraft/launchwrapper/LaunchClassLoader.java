// Stand-in for LaunchWrapper's.
package net.minecraft.launchwrapper;

/**
 * Empty here, unlike LaunchWrapper's, which extends URLClassLoader.
 */
public class LaunchClassLoader {}
