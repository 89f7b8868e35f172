// Stand-in for the Fabric API's.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.*;
import net.minecraft.class_310;

public final class ClientTickEvents {
    public static final ClientTickEvents END_CLIENT_TICK = new ClientTickEvents();
    public final List<EndTick> listeners = new ArrayList<>();

    public void register(EndTick listener) { listeners.add(listener); }

    public interface EndTick { void onEndTick(class_310 client); }
}
