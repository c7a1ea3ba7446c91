// Stand-in for the game's Level.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 implements class_1936 {
    final Map<class_2338, class_2680> states = new HashMap<>();
    public class_2680 sent;
    private final boolean field_9236;

    public class_1937(boolean clientSide) {
        field_9236 = clientSide;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /**
     * Only records newState in sent, where the game's method also notifies listeners.
     */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        sent = newState;
    }
}
