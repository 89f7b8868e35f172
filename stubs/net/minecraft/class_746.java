// Game stand-in.
package net.minecraft;

public class class_746 {
    final class_1661 inventory = new class_1661();

    public class_1661 method_31548() { return inventory; }

    public class_1799 method_5998(class_1268 hand) { return inventory.method_5438(inventory.field_7545); }

    /**
     * actionBar is ignored, unlike the game.
     */
    public void method_7353(class_2561 text, boolean actionBar) { System.out.println(text.text()); }
}
