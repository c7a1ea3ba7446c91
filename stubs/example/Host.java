// Example standing in for the host: Fabric Loader reading the mixin config, Mixin calling the
// injectors from the patched game methods.
package example;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import mc.mian.indestructible_blocks.IndestructibleBlocks;
import mc.mian.indestructible_blocks.api.OverrideState;
import mc.mian.indestructible_blocks.common.level.IndestructibleSavedData;

import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class Host {
    static Map<?, ?> read(Object resource) {
        return new Gson().fromJson(new InputStreamReader(Host.class.getResourceAsStream("/" + resource)), Map.class);
    }

    // The mixins that the config names, read once at start
    static final List<String> MIXINS = ((List<?>) read("fabric.mod.json").get("mixins")).stream().map(Host::read)
            .flatMap(json -> ((List<?>) json.get("mixins")).stream().map(name -> json.get("package") + "." + name)).toList();

    // Runs the method's injectors, the target's fields being their shadows
    static void inject(String method, Object target, CallbackInfo ci, Object... args) {
        Object[] all = Arrays.copyOf(args, args.length + 1);
        all[args.length] = ci;
        try {
            for (String name : MIXINS) {
                Class<?> mixin = Class.forName(name);
                for (Method m : mixin.getDeclaredMethods()) {
                    Inject inject = m.getAnnotation(Inject.class);
                    // Only the first target of each @Inject is matched, and only by name prefix,
                    // whereas Mixin checks descriptors and every listed target.
                    if (inject == null || !inject.method()[0].startsWith(method + "(")) continue;
                    // Each matching injector gets a fresh mixin instance whose shadow fields are
                    // copied by value from the target's public fields, so writes to them never
                    // reach the target, unlike Mixin, which merges handlers into the target class
                    // itself.
                    Object self = mixin.getDeclaredConstructor().newInstance();
                    for (Field f : mixin.getDeclaredFields()) {
                        f.setAccessible(true);
                        f.set(self, target.getClass().getField(f.getName()).get(target));
                    }
                    m.setAccessible(true);
                    m.invoke(self, all);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    // Block.getDrops at TAIL, the game's list holding one stack
    public static List<class_1799> getDrops(String method, Object... args) {
        CallbackInfoReturnable<List<class_1799>> cir = new CallbackInfoReturnable<>(method, true, List.of(new class_1799()));
        // Injectors here run with no target instance.
        inject(method, null, cir, args);
        return cir.getReturnValue();
    }

    // Block.dropResources and popResource at HEAD: true when the game's own work runs
    public static boolean drop(String method, Object... args) {
        CallbackInfo ci = new CallbackInfo(method, true);
        inject(method, null, ci, args);
        return !ci.isCancelled();
    }

    // LevelChunk.setBlockState at HEAD
    public static class_2680 setBlockState(class_2818 chunk, class_2338 pos, class_2680 state) {
        CallbackInfoReturnable<class_2680> cir = new CallbackInfoReturnable<>("method_12010", true);
        inject("method_12010", chunk, cir, pos, state, 3);
        return cir.isCancelled() ? cir.getReturnValue() : chunk.method_12010(pos, state, 3);
    }

    public static void main(String[] args) {
        class_3218 level = new class_3218();
        class_2818 chunk = new class_2818(level);
        class_2338 pos = new class_2338(0, 64, 0);
        class_2680 stone = new class_2248().method_9564(), dirt = new class_2248().method_9564();
        OverrideState overrides = IndestructibleSavedData.getOrCreate(level.method_17983());
        System.out.println("place stone: " + (setBlockState(chunk, pos, stone) != null));
        overrides.setOverride(pos, true);
        System.out.println("protect it: " + overrides.hasOverride(pos));
        System.out.println("replace with dirt: " + (setBlockState(chunk, pos, dirt) != null) + ", stone resent " + (level.sent == stone));
        System.out.println("its drops: " + getDrops("method_9562", stone, level, pos, null));
        System.out.println("mark it pending removal: " + IndestructibleBlocks.pendingRemovalBlocks.add(stone));
        System.out.println("replace with dirt: " + (setBlockState(chunk, pos, dirt) != null) + ", override " + overrides.hasOverride(pos));
    }
}
