// Stand-in for the game's DimensionDataStorage.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class class_26 {
    private final Map<String, class_18> field_133 = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Supplier<T> factory, String id) {
        // Unlike the game, never reads disk.
        return (T) field_133.computeIfAbsent(id, key -> factory.get());
    }
}
