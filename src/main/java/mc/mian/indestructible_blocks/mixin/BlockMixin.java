/*
 * Suppresses item drops from blocks at positions that IndestructibleUtil reports as not removable.
 * Two injections at the tail of the drop-list methods replace the computed list with an empty one.
 * Four injections at the head of the drop-spawning methods cancel those methods outright. Every
 * injection funnels into one of two private static helpers, so the removability rule lives in one
 * place. The cancel path also blocks drops on any level that is not a class_3218.
 */
package mc.mian.indestructible_blocks.mixin;

import java.util.List;

import mc.mian.indestructible_blocks.util.IndestructibleUtil;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2248.class)
public class BlockMixin {

    /**
     * Runs after the target has built its list, so overriding the return value discards that list;
     * a removable position leaves the computed drops untouched.
     */
    private static void getDrops(class_3218 level, class_2338 pos, CallbackInfoReturnable<List<class_1799>> ci) {
        if(!IndestructibleUtil.isBlockPosRemovable(level, pos)) ci.setReturnValue(List.of());
    }

    // Drops are suppressed on protected positions and always on non-server levels
    private static void cancelResources(class_1936 level, class_2338 pos, CallbackInfo ci) {
        // The removability lookup needs a class_3218, so the pattern match supplies the cast as
        // well as the test.
        if (level instanceof class_3218 serverLevel) {
            if(!IndestructibleUtil.isBlockPosRemovable(serverLevel, pos)) ci.cancel();
        } else
            ci.cancel();
    }

    /**
     * The injected parameters must match the target descriptor in order, followed by the callback.
     * cancellable must stay true, or the setReturnValue call in the helper would throw.
     */
    @Inject(
            cancellable = true,
            method = {
                    "method_9562(Lnet/minecraft/class_2680;Lnet/minecraft/class_3218;Lnet/minecraft/class_2338;Lnet/minecraft/class_2586;)Ljava/util/List;"
            },
            at = @At("TAIL")
    )
    private static void getDrops(class_2680 state, class_3218 level, class_2338 pos, class_2586 blockEntity, CallbackInfoReturnable<List<class_1799>> ci) {
        getDrops(level, pos, ci);
    }

    /**
     * Same tail hook for the overload that also takes an entity and a tool; those extra arguments
     * play no part in the decision.
     */
    @Inject(
        cancellable = true,
        method = "method_9609(Lnet/minecraft/class_2680;Lnet/minecraft/class_3218;Lnet/minecraft/class_2338;Lnet/minecraft/class_2586;Lnet/minecraft/class_1297;Lnet/minecraft/class_1799;)Ljava/util/List;",
        at = @At("TAIL")
    )
    private static void getDrops(class_2680 state, class_3218 level, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool, CallbackInfoReturnable<List<class_1799>> cir) {
        getDrops(level, pos, cir);
    }

    /**
     * HEAD injection, so cancelling stops the target before it does any work. This overload
     * receives a class_1936, which is why the helper accepts that wider type.
     */
    @Inject(
            cancellable = true,
            at = @At("HEAD"),
            method = {
                    "method_9610(Lnet/minecraft/class_2680;Lnet/minecraft/class_1936;Lnet/minecraft/class_2338;Lnet/minecraft/class_2586;)V"
            }
    )
    private static void dropResources(class_2680 state, class_1936 level, class_2338 pos, class_2586 blockEntity, CallbackInfo ci) {
        cancelResources(level, pos, ci);
    }

    /**
     * Passing this class_1937 to the helper compiles only because class_1937 is assignable to
     * class_1936.
     */
    @Inject(
            cancellable = true,
            at = @At("HEAD"),
            method = {
                    "method_9511(Lnet/minecraft/class_2680;Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2586;Lnet/minecraft/class_1297;Lnet/minecraft/class_1799;)V"
            }
    )
    private static void dropResources(class_2680 state, class_1937 level, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool, CallbackInfo ci) {
        cancelResources(level, pos, ci);
    }

    /**
     * Same head cancel for the shortest overload, which takes only a state, a level and a
     * position.
     */
    @Inject(
        cancellable = true,
        at = @At("HEAD"),
        method = {
            "method_9497(Lnet/minecraft/class_2680;Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;)V"
        }
    )
    private static void dropResources(class_2680 state, class_1937 level, class_2338 pos, CallbackInfo ci) {
        cancelResources(level, pos, ci);
    }

    /**
     * Hooks the single-stack spawn, so a stack spawned at a protected position is blocked here as
     * well.
     */
    @Inject(
        cancellable = true,
        at = @At("HEAD"),
        method = {
            "method_9577(Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_1799;)V"
        }
    )
    private static void popResource(class_1937 level, class_2338 pos, class_1799 stack, CallbackInfo ci) {
        cancelResources(level, pos, ci);
    }
}
