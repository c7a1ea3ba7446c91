/*
 * Guards block replacement inside a chunk before the target method runs. The guard acts only when
 * method_8608 is false and the block type actually changes. A protected position cancels the
 * change and resends the current state to clients. An allowed change clears the pending-removal
 * entry for the old state and any saved override for the position.
 */
package mc.mian.indestructible_blocks.mixin;

import mc.mian.indestructible_blocks.IndestructibleBlocks;
import mc.mian.indestructible_blocks.api.OverrideState;
import mc.mian.indestructible_blocks.common.level.IndestructibleSavedData;
import mc.mian.indestructible_blocks.util.IndestructibleUtil;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2818.class)
public class LevelChunkMixin {
    @Shadow @Final private class_1937 field_12858;

    @Inject(
            method = "method_12010(Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;I)Lnet/minecraft/class_2680;",
            at = @At("HEAD"),
            cancellable = true
    )
    private void remove(class_2338 pos, class_2680 newState, int flags, CallbackInfoReturnable<class_2680> cir) {
        // The class_3218 cast below runs only when method_8608 returns false.
        if (!field_12858.method_8608()) {
            class_2680 currentState = field_12858.method_8320(pos);
            // Comparing method_26204 results lets state-only updates through; for example, a
            // property change on the same block type skips every check.
            if(newState.method_26204() != currentState.method_26204()) {
                class_3218 serverLevel = (class_3218) field_12858;
                if(!IndestructibleUtil.isBlockPosRemovable(serverLevel, pos)) {
                    cir.cancel();
                    // Resend the unchanged block to clients
                    field_12858.method_8413(pos, class_2246.field_10124.method_9564(), currentState, 3);
                } else {
                    // Removal is keyed by block state, not by position, so the entry equal to
                    // currentState is dropped.
                    IndestructibleBlocks.pendingRemovalBlocks.remove(currentState);
                    OverrideState overrideState = IndestructibleSavedData.getOrCreate(serverLevel.method_17983());
                    // The override for this position is removed only when hasOverride returns
                    // non-null.
                    if (overrideState.hasOverride(pos) != null) overrideState.removeOverride(pos);
                }
            }
        }
    }
}
