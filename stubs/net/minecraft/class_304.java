// Game stand-in.
package net.minecraft;

public class class_304 {
    int presses;

    /**
     * All arguments are ignored here, unlike the game.
     */
    public class_304(String name, class_3675.class_307 type, int code, String category) {}

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}
