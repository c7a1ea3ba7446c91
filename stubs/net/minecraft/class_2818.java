// Stand-in for the game's LevelChunk.
package net.minecraft;

public class class_2818 {
    public final class_1937 field_12858;

    public class_2818(class_1937 level) {
        field_12858 = level;
    }

    /**
     * Ignores flags and returns the previous state even when it is unchanged, where the game
     * returns null.
     */
    public class_2680 method_12010(class_2338 pos, class_2680 state, int flags) {
        class_2680 previous = field_12858.method_8320(pos);
        field_12858.states.put(pos, state);
        return previous;
    }
}
