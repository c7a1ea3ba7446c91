/*
 * Holds per-level block overrides as saved data: a map from position to Boolean, fetched through
 * getOrCreate under the id indestructible_blocks, where setOverride adds or replaces an entry and
 * removeOverride drops it.
 */
package mc.mian.indestructible_blocks.common.level;

import java.util.HashMap;
import java.util.Map;

import mc.mian.indestructible_blocks.api.OverrideState;

import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_26;

public class IndestructibleSavedData extends class_18 implements OverrideState {
    private final Map<class_2338, Boolean> overrides = new HashMap<>();

    public static IndestructibleSavedData getOrCreate(class_26 storage) {
        return storage.method_17924(IndestructibleSavedData::new, "indestructible_blocks");
    }

    /**
     * Gives null for a position never set or since removed, while an explicit false stays stored
     * and is returned as false.
     */
    public Boolean hasOverride(class_2338 pos) {
        return overrides.get(pos);
    }

    public void removeOverride(class_2338 pos) {
        overrides.remove(pos);
    }

    public void setOverride(class_2338 pos, boolean indestructible) {
        overrides.put(pos, indestructible);
    }
}
