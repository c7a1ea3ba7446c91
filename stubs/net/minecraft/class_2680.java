// Stand-in for the game's BlockState.
package net.minecraft;

public class class_2680 {
    private final class_2248 field_24739;

    public class_2680(class_2248 block) {
        field_24739 = block;
    }

    public class_2248 method_26204() {
        return field_24739;
    }
}
