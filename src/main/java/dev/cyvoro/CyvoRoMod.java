/*
 * Hooks a toggle key and an end-of-tick state machine that runs a bucket-then-place sequence.
 * startCyvoRo picks the first hotbar slot holding a water or lava bucket, selects it and calls
 * method_2919. With delay 0 it finishes everything in that call; otherwise it stores the hit and
 * slots in the ek fields and sets ekState to 1. The tick handler then advances ekState, so those
 * fields must be filled before ekState leaves 0.
 */
package dev.cyvoro;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_3965;
import net.minecraft.class_7923;
import org.lwjgl.glfw.GLFW;

public class CyvoRoMod implements ClientModInitializer {
    /**
     * Read by the mixin before it takes over item use, flipped by the toggle key and persisted
     * through ConfigManager.save.
     */
    public static boolean enabled = true;
    /**
     * Ticks to wait before placing the block. With 0, startCyvoRo runs the whole sequence at
     * once and nothing is queued.
     */
    public static int delay = 0;
    
    public static class_3965 ekHit = null;
    public static int ekBlockSlot = -1;
    public static int ekLiquidSlot = -1;
    public static int ekOriginalSlot = -1;
    /**
     * 0 means idle, 1 means the second method_2919 call is pending, and 2 means the placement is
     * pending.
     */
    public static int ekState = 0;
    /**
     * Ticks left before the next step. With delay 3, the second bucket use runs on the first tick
     * end and the placement runs four tick ends after that.
     */
    public static int ekTimer = 0;

    private static boolean wasTogglePressed = false;
    private static class_304 toggleKey;

    @Override
    public void onInitializeClient() {
        ConfigManager.load();
        
        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "Error Killer",
                class_3675.class_307.field_1672,
                GLFW.GLFW_KEY_UNKNOWN,
                "Error Killer"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Comparing with the previous tick's state makes the toggle fire once per press
            // instead of every tick the key is held.
            boolean isPressed = toggleKey.method_1436();
            if (isPressed && !wasTogglePressed) {
                enabled = !enabled;
                ConfigManager.save();
                
                if (client.field_1724 != null) {
                    client.field_1724.method_7353(class_2561.method_43470(
                            "§d[Error Killer] §fStatus: " + (enabled ? "§aON" : "§cOFF")), true);
                }
            }
            wasTogglePressed = isPressed;

            // A countdown step consumes the whole tick, so no state change happens on a tick that
            // decrements the timer.
            if (ekState > 0) {
                if (ekTimer > 0) {
                    ekTimer--;
                    return;
                }

                // Without a player or field_1761 the sequence cannot continue, so it is dropped
                // rather than left pending.
                if (client.field_1724 == null || client.field_1761 == null) {
                    ekState = 0;
                    return;
                }

                if (ekState == 1) {
                    // This relies on the selected slot still being the bucket slot that
                    // startCyvoRo chose.
                    client.field_1761.method_2919(client.field_1724, class_1268.field_5808);
                    ekState = 2;
                    ekTimer = delay;
                } else if (ekState == 2) {
                    // The block slot is selected only for the placement call, and the original
                    // slot is restored afterwards.
                    client.field_1724.method_31548().field_7545 = ekBlockSlot;
                    client.field_1761.method_2896(client.field_1724, class_1268.field_5808, ekHit);
                    client.field_1724.method_31548().field_7545 = ekOriginalSlot;
                    ekState = 0;
                }
            }
        });
    }

    public static void startCyvoRo(class_3965 hit, int blockSlot) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;

        int liquidSlot = -1;
        // Only hotbar slots 0 to 8 are scanned, and the first match wins, so water in slot 2 beats
        // lava in slot 5.
        for (int i = 0; i < 9; i++) {
            class_1792 stackItem = client.field_1724.method_31548().method_5438(i).method_7909();
            class_2960 itemId = class_7923.field_41178.method_10221(stackItem);
            if (itemId != null && (itemId.method_12832().equals("water_bucket") || itemId.method_12832().equals("lava_bucket"))) {
                liquidSlot = i;
                break;
            }
        }

        if (liquidSlot == -1) {
            client.field_1724.method_7353(class_2561.method_43470("§c[Error Killer] No water or lava bucket in hotbar!"), true);
            return;
        }

        // The same steps as the tick handler run back to back here, and the slot is restored
        // before returning.
        if (delay == 0) {
            int originalSlot = client.field_1724.method_31548().field_7545;
            client.field_1724.method_31548().field_7545 = liquidSlot;
            client.field_1761.method_2919(client.field_1724, class_1268.field_5808);
            client.field_1761.method_2919(client.field_1724, class_1268.field_5808);
            client.field_1724.method_31548().field_7545 = blockSlot;
            client.field_1761.method_2896(client.field_1724, class_1268.field_5808, hit);
            client.field_1724.method_31548().field_7545 = originalSlot;
            return;
        }

        ekHit = hit;
        ekBlockSlot = blockSlot;
        ekLiquidSlot = liquidSlot;
        ekOriginalSlot = client.field_1724.method_31548().field_7545;

        // The first bucket use happens immediately. ekTimer 0 lets state 1 run at the end of the
        // current tick.
        client.field_1724.method_31548().field_7545 = liquidSlot;
        client.field_1761.method_2919(client.field_1724, class_1268.field_5808);
        ekState = 1;
        ekTimer = 0;
    }
}
