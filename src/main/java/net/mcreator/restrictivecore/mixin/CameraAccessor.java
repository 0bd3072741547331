/*
 * Mixin accessor that exposes a setter for the Camera's detached field, so other code can toggle
 * it directly.
 */
package net.mcreator.restrictivecore.mixin;

import net.minecraft.client.Camera;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Camera.class)
public interface CameraAccessor {
    @Accessor("detached")
    void setDetached(boolean value);
}
