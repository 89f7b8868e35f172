// Game stand-in.
package net.minecraft;

public class class_638 {
    class_2338 lever;

    public class_2680 method_8320(class_2338 pos) { return new class_2680(pos.equals(lever) ? new class_2401() : new class_2248()); }
}
