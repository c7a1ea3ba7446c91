// Stand-in for the game's SavedData.
package net.minecraft;

public abstract class class_18 {
}
