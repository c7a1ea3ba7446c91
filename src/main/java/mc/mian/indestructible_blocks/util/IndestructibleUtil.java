package mc.mian.indestructible_blocks.util;

import mc.mian.indestructible_blocks.IndestructibleBlocks;
import mc.mian.indestructible_blocks.common.level.IndestructibleSavedData;

import net.minecraft.class_2338;
import net.minecraft.class_3218;

public class IndestructibleUtil {
    // Removable when its state is pending removal, else unless its override is true
    public static boolean isBlockPosRemovable(class_3218 level, class_2338 pos) {
        return IndestructibleBlocks.pendingRemovalBlocks.contains(level.method_8320(pos))
                || !Boolean.TRUE.equals(IndestructibleSavedData.getOrCreate(level.method_17983()).hasOverride(pos));
    }
}
