// Game stand-in.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public int field_7545;
    /**
     * Only 9 slots here; the game's inventory holds more.
     */
    final class_1799[] slots = new class_1799[9];

    class_1661() { Arrays.fill(slots, new class_1799(new class_1792("air"))); }

    public class_1799 method_5438(int slot) { return slots[slot]; }
}
