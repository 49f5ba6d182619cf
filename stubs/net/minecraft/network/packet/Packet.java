// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.network.packet;

public abstract class Packet
{

	public boolean isChunkDataPacket = false;
}
