/*
 * Returns a fixed loader target name, so every call to getCurrentTarget yields "fabric".
 */
package architectury_inject_IndestructibleBlocks_common_e27cd7a9fe7844639f9e5d3a0256552b_9e2792f9723a8ad988e8eba5315a09d422f0ace4e1ae21d8b02a8d8b2bfa5461indestructible_blocks10512110devjar;

public final class PlatformMethods {
	
	public static String getCurrentTarget() {
		return "fabric";
	}
	
}
