/*
 * Declares a mod object's entry points: handlers for Forge's pre-initialization, initialization
 * and post-initialization events, plus one for inter-mod message events.
 */
package appeng.interfaces;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLInterModComms;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

public interface IAEMod {

	// Standard Forge Events

	void preInit(FMLPreInitializationEvent e);

	void load(FMLInitializationEvent event);

	void postInit(FMLPostInitializationEvent event);

	// IMC Events.

	void processIMC(FMLInterModComms.IMCEvent event);

}
