/*
 * Checks the mod's injectors through the Host helpers against stub levels. A stone state at pos is
 * placed and given a true override, while the neighbouring position free stays unprotected. Each
 * test then compares drop lists, cancelled drop routines and chunk replacements at the two
 * positions, on server and client-side levels. JUnit builds a fresh instance for each test, so
 * each starts with a new level, chunk and storage, though pendingRemovalBlocks is static and
 * shared between them.
 */
package mc.mian.indestructible_blocks;

import static example.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import architectury_inject_IndestructibleBlocks_common_e27cd7a9fe7844639f9e5d3a0256552b_9e2792f9723a8ad988e8eba5315a09d422f0ace4e1ae21d8b02a8d8b2bfa5461indestructible_blocks10512110devjar.PlatformMethods;
import mc.mian.indestructible_blocks.common.level.IndestructibleSavedData;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

class IndestructibleBlocksTest {
    final class_3218 level = new class_3218();
    final class_2818 chunk = new class_2818(level);
    final class_2338 pos = new class_2338(0, 64, 0), free = new class_2338(1, 64, 0);
    final class_2680 stone = new class_2248().method_9564(), dirt = new class_2248().method_9564();
    /**
     * The same object the injectors read, since getOrCreate hands back the entry this level's
     * storage already caches.
     */
    final IndestructibleSavedData overrides = IndestructibleSavedData.getOrCreate(level.method_17983());

    IndestructibleBlocksTest() {
        setBlockState(chunk, pos, stone);
        overrides.setOverride(pos, true);
    }

    @Test
    void dropListsAreEmptiedAtProtectedPositionsOnly() {
        assertTrue(getDrops("method_9562", stone, level, pos, null).isEmpty());
        assertTrue(getDrops("method_9609", stone, level, pos, null, null, null).isEmpty());
        // At free the game's one-stack list is left as it is, hence size 1.
        assertEquals(1, getDrops("method_9562", stone, level, free, null).size());
        assertEquals(1, getDrops("method_9609", stone, level, free, null, null, null).size());
    }

    void assertDropRoutines(boolean run, class_1937 level, class_2338 pos) {
        assertEquals(run, drop("method_9610", stone, level, pos, null));
        assertEquals(run, drop("method_9511", stone, level, pos, null, null, null));
        assertEquals(run, drop("method_9497", stone, level, pos));
        assertEquals(run, drop("method_9577", level, pos, null));
    }

    @Test
    void dropRoutinesRunAtRemovablePositionsOfServerLevelsOnly() {
        assertDropRoutines(false, level, pos);
        // Passing true makes a client-side Level, and there the routines are cancelled even at
        // free.
        assertDropRoutines(false, new class_1937(true), free);
        assertDropRoutines(true, level, free);
    }

    @Test
    void chunkRefusesToReplaceProtectedBlockOnServerLevels() {
        // Null is the cancelled return value, and sent shows that the stone state was resent to
        // the level.
        assertNull(setBlockState(chunk, pos, dirt));
        assertSame(stone, level.sent);
        // A new state of the stone block, distinct from stone itself, still yields stone, the
        // state already there.
        assertSame(stone, setBlockState(chunk, pos, new class_2680(stone.method_26204())));
        // On a client-side chunk nothing is refused, so the result is the default state the stub
        // level gives an empty position.
        assertNotNull(setBlockState(new class_2818(new class_1937(true)), pos, dirt));
    }

    @Test
    void allowedReplacementDropsPendingEntryAndOverride() {
        // Marking stone pending removal lets dirt replace it: the call returns the replaced stone,
        // and both the pending entry and the override are cleared.
        IndestructibleBlocks.pendingRemovalBlocks.add(stone);
        assertSame(stone, setBlockState(chunk, pos, dirt));
        assertFalse(IndestructibleBlocks.pendingRemovalBlocks.contains(stone));
        assertNull(overrides.hasOverride(pos));
    }

    @Test
    void overridesBelongToTheirLevelAndFalseProtectsNothing() {
        // A new ServerLevel has its own storage, so pos carries no override there.
        assertTrue(drop("method_9497", stone, new class_3218(), pos));
        overrides.setOverride(pos, false);
        assertTrue(drop("method_9497", stone, level, pos));
    }

    @Test
    void platformTargetIsFabric() {
        assertEquals("fabric", PlatformMethods.getCurrentTarget());
    }
}
