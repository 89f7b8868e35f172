// Game stand-in.
package net.minecraft;

public record class_2960(String method_12832) {}
