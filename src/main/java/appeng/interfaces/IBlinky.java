/*
 * Exposes a world, a coordinate and a blinking flag for something that renders blinks through a
 * RenderBlocks.
 */
package appeng.interfaces;

import appeng.api.WorldCoord;

import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.world.World;

public interface IBlinky
{

	void renderBlinks(RenderBlocks blockrenderer);

	boolean isBlinking();

	World getWorld();

	WorldCoord getLocation();

}
