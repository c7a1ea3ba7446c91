package mc.mian.indestructible_blocks;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_2680;

public class IndestructibleBlocks {
    // States whose removal is pending: a block in one may be removed
    public static final Set<class_2680> pendingRemovalBlocks = new HashSet<>();
}
