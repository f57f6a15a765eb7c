// Stand-in for Minecraft's CameraType (1.20.1): the three views and their order.
package net.minecraft.client;

public enum CameraType {
    FIRST_PERSON,
    THIRD_PERSON_BACK
}
