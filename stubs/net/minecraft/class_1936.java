// Stand-in for the game's LevelAccessor.
package net.minecraft;

public interface class_1936 {
}
