// Stand-in for the game's ServerLevel.
package net.minecraft;

public class class_3218 extends class_1937 {
    private final class_26 storage = new class_26();

    public class_3218() {
        super(false);
    }

    public class_26 method_17983() {
        return storage;
    }
}
