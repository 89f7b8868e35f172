// Stand-in for the Fabric API's.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.*;
import net.minecraft.class_304;

public final class KeyBindingHelper {
    public static final List<class_304> keys = new ArrayList<>();

    /**
     * Duplicates are accepted here; Fabric API rejects them.
     */
    public static class_304 registerKeyBinding(class_304 key) {
        keys.add(key);
        return key;
    }
}
