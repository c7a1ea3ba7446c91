package mc.mian.indestructible_blocks.api;

import net.minecraft.class_2338;

public interface OverrideState {
    // The position's override, null where there is none
    Boolean hasOverride(class_2338 pos);

    void removeOverride(class_2338 pos);

    void setOverride(class_2338 pos, boolean indestructible);
}
