// Stand-in for the host: Minecraft 1.21.1's net.minecraft.client.gui.GuiGraphics (plain working version: keeps a record of each blit).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    /** One drawn texture: where it landed after the pose's translation, and whether it exists in the game's resources. */
    public record Blit(ResourceLocation texture, double x, double y, double z, int width, int height, boolean textureExists, boolean depthTest) {
    }

    private final PoseStack pose = new PoseStack();
    private final List<Blit> blits = new ArrayList<>();
    private final int guiWidth;
    private final int guiHeight;

    public GuiGraphics(int guiWidth, int guiHeight) {
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
    }

    public PoseStack pose() { return pose; }

    public int guiWidth() { return guiWidth; }

    public int guiHeight() { return guiHeight; }

    public List<Blit> getBlits() { return blits; }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        double[] t = pose.last();
        boolean exists = GuiGraphics.class.getClassLoader().getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) != null;
        blits.add(new Blit(texture, x + t[0], y + t[1], t[2], width, height, exists, RenderSystem.isDepthTestEnabled()));
    }
}
