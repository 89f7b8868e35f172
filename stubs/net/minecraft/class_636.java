// Game stand-in.
package net.minecraft;

public class class_636 {
    public void method_2919(class_746 player, class_1268 hand) { System.out.println("use " + held(player)); }

    /**
     * This prints and returns nothing; the game's method acts and returns a result.
     */
    public void method_2896(class_746 player, class_1268 hand, class_3965 hit) {
        class_2338 pos = hit.method_17777().method_10093(hit.method_17780());
        System.out.println("place " + held(player) + " at " + pos.x() + " " + pos.y() + " " + pos.z());
    }

    private static String held(class_746 player) {
        return player.method_5998(class_1268.field_5808).method_7909().name + " from slot " + player.inventory.field_7545;
    }
}
