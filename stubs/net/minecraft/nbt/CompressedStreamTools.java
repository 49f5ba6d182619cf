// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * A named root compound, gzipped.
 */
public class CompressedStreamTools
{

	public static NBTTagCompound func_74796_a(InputStream in) throws IOException
	{
		DataInputStream data = new DataInputStream(new GZIPInputStream(in));
		if (data.readByte() != 10)
			throw new IOException("Root tag must be a named compound tag");
		data.readUTF();
		NBTTagCompound c = new NBTTagCompound();
		c.func_74735_a(data);
		// Leaves the stream open; Minecraft closes it.
		return c;
	}

	public static void func_74799_a(NBTTagCompound c, OutputStream out) throws IOException
	{
		GZIPOutputStream gz = new GZIPOutputStream(out);
		DataOutputStream data = new DataOutputStream(gz);
		data.writeByte(10);
		data.writeUTF("");
		c.func_74734_a(data);
		data.flush();
		// Leaves the stream open; Minecraft closes it.
		gz.finish();
	}
}
