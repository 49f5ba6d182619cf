// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;

/**
 * Draws items in screens; the stand-in draws nothing.
 */
public class RenderItem
{

	public void func_82406_b(FontRenderer f, TextureManager t, ItemStack is, int x, int y)
	{
	}
}
