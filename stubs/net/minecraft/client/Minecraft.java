// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.client;

import net.minecraft.client.audio.SoundManager;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * The client of the single-player host: its world, its player and the screen on show.
 */
public class Minecraft
{

	private static Minecraft field_71432_P;

	public World field_71441_e;
	public EntityPlayer field_71439_g;
	public GuiScreen field_71462_r;
	public EffectRenderer field_71452_i = new EffectRenderer();
	public SoundManager field_71416_A = new SoundManager();
	public FontRenderer field_71466_p = new FontRenderer();
	public TextureManager field_71446_o = new TextureManager();
	public int field_71443_c = 854;
	public int field_71440_d = 480;

	public Minecraft(World w, EntityPlayer player)
	{
		field_71441_e = w;
		field_71439_g = player;
		field_71432_P = this;
	}

	public static Minecraft func_71410_x()
	{
		return field_71432_P;
	}

	public void func_71373_a(GuiScreen gs)
	{
		if (field_71462_r != null)
			field_71462_r.func_73874_b();
		field_71462_r = gs;
		// The stub always halves the window, 427 by 240 here; the game scales by its gui setting
		// and the window size.
		if (gs != null)
			gs.func_73872_a(this, field_71443_c / 2, field_71440_d / 2);
	}
}
