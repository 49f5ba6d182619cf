// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.network.packet;

/**
 * A mod's bytes on its channel.
 */
public class Packet250CustomPayload extends Packet
{

	public String field_73630_a;
	public int field_73628_b;
	public byte[] field_73629_c;

	public Packet250CustomPayload(String channel, byte[] data)
	{
		field_73630_a = channel;
		field_73629_c = data;
		// No 32767-byte payload limit here, unlike Minecraft, which throws.
		field_73628_b = data == null ? 0 : data.length;
	}
}
