// Stand-in for the game's BlockPos.
package net.minecraft;

public record class_2338(int field_11175, int field_11174, int field_11173) {
}
