// Game stand-in: the client, reading the player's actions from standard input.
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

public class class_310 {
    private static final class_310 instance = new class_310();
    public class_746 field_1724 = new class_746();
    public class_239 field_1765;
    public class_636 field_1761 = new class_636();
    public class_638 field_1687 = new class_638();

    public static class_310 method_1551() { return instance; }

    private void method_1583() {
        // Only block hits act here; the game's method also handles items and entities.
        if (field_1765 instanceof class_3965 hit) field_1761.method_2896(field_1724, class_1268.field_5808, hit);
    }

    public static void run(Scanner in) {
        class_1799[] slots = instance.field_1724.inventory.slots;
        while (in.hasNextLine()) {
            String[] a = in.nextLine().trim().split(" +");
            switch (a[0]) {
                case "block" -> slots[number(a, 1)] = new class_1799(new class_1747(a[2]));
                case "item" -> slots[number(a, 1)] = new class_1799(new class_1792(a[2]));
                case "select" -> instance.field_1724.inventory.field_7545 = number(a, 1);
                case "lever" -> instance.field_1687.lever = pos(a);
                case "aim" -> instance.field_1765 = new class_3965(pos(a),
                        class_2350.values()[List.of("down", "up", "north", "south", "west", "east").indexOf(a[4])]);
                case "use" -> instance.method_1583();
                case "key" -> KeyBindingHelper.keys.forEach(key -> key.presses++);
            }
            // Every input line fires the listeners once, even an unknown line, whereas the game
            // fires them once per tick.
            ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(instance));
        }
    }

    private static int number(String[] a, int i) { return Integer.parseInt(a[i]); }

    private static class_2338 pos(String[] a) { return new class_2338(number(a, 1), number(a, 2), number(a, 3)); }
}
