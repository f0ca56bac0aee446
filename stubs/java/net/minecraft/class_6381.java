// Stand-in for Minecraft's narrated element types.
package net.minecraft;

public enum class_6381 {
    field_33788
}
