// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named values of the NBT types the mod uses, written and read in the NBT binary layout.
 */
public class NBTTagCompound
{

	private final Map<String, Object> field_74784_a = new LinkedHashMap<String, Object>();

	public boolean func_74764_b(String key)
	{
		return field_74784_a.containsKey(key);
	}

	private Number num(String key)
	{
		Object o = field_74784_a.get(key);
		// A missing key gives 0, as in Minecraft, but a value of another type is converted here (a
		// stored short read by func_74762_e keeps its value), where Minecraft throws.
		return o instanceof Number ? (Number) o : 0;
	}

	public void func_74757_a(String key, boolean v)
	{
		field_74784_a.put(key, (byte) (v ? 1 : 0));
	}

	public boolean func_74767_n(String key)
	{
		return num(key).byteValue() != 0;
	}

	public void func_74774_a(String key, byte v)
	{
		field_74784_a.put(key, v);
	}

	public byte func_74771_c(String key)
	{
		return num(key).byteValue();
	}

	public void func_74777_a(String key, short v)
	{
		field_74784_a.put(key, v);
	}

	public short func_74765_d(String key)
	{
		return num(key).shortValue();
	}

	public void func_74768_a(String key, int v)
	{
		field_74784_a.put(key, v);
	}

	public int func_74762_e(String key)
	{
		return num(key).intValue();
	}

	public void func_74772_a(String key, long v)
	{
		field_74784_a.put(key, v);
	}

	public long func_74763_f(String key)
	{
		return num(key).longValue();
	}

	public void func_74776_a(String key, float v)
	{
		field_74784_a.put(key, v);
	}

	public float func_74760_g(String key)
	{
		return num(key).floatValue();
	}

	public void func_74780_a(String key, double v)
	{
		field_74784_a.put(key, v);
	}

	public double func_74769_h(String key)
	{
		return num(key).doubleValue();
	}

	public void func_74778_a(String key, String v)
	{
		field_74784_a.put(key, v);
	}

	public String func_74779_i(String key)
	{
		Object o = field_74784_a.get(key);
		// A value that is not a string gives "" here; Minecraft throws.
		return o instanceof String ? (String) o : "";
	}

	public void func_74766_a(String key, NBTTagCompound v)
	{
		field_74784_a.put(key, v);
	}

	public NBTTagCompound func_74775_l(String key)
	{
		Object o = field_74784_a.get(key);
		// A value of another type gives a new compound here; Minecraft throws.
		return o instanceof NBTTagCompound ? (NBTTagCompound) o : new NBTTagCompound();
	}

	public NBTTagCompound func_74737_b()
	{
		NBTTagCompound c = new NBTTagCompound();
		for (Map.Entry<String, Object> e : field_74784_a.entrySet())
			c.field_74784_a.put(e.getKey(), e.getValue() instanceof NBTTagCompound ? ((NBTTagCompound) e.getValue()).func_74737_b() : e.getValue());
		return c;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagCompound && field_74784_a.equals(((NBTTagCompound) o).field_74784_a);
	}

	@Override
	public int hashCode()
	{
		return field_74784_a.hashCode();
	}

	@Override
	public String toString()
	{
		return field_74784_a.toString();
	}

	private static final Class<?>[] TYPES = { null, Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class, null, String.class, null, NBTTagCompound.class };

	/**
	 * Writes the payload: each entry as type id, name and value, then the end tag 0.
	 */
	void func_74734_a(DataOutput out) throws IOException
	{
		for (Map.Entry<String, Object> e : field_74784_a.entrySet())
		{
			Object v = e.getValue();
			int type = java.util.Arrays.asList(TYPES).indexOf(v.getClass());
			out.writeByte(type);
			out.writeUTF(e.getKey());
			switch (type)
			{
			case 1: out.writeByte((Byte) v); break;
			case 2: out.writeShort((Short) v); break;
			case 3: out.writeInt((Integer) v); break;
			case 4: out.writeLong((Long) v); break;
			case 5: out.writeFloat((Float) v); break;
			case 6: out.writeDouble((Double) v); break;
			case 8: out.writeUTF((String) v); break;
			default: ((NBTTagCompound) v).func_74734_a(out);
			}
		}
		out.writeByte(0);
	}

	void func_74735_a(DataInput in) throws IOException
	{
		// Entries already in the map stay; Minecraft clears the map before reading.
		for (int type = in.readByte(); type != 0; type = in.readByte())
		{
			String key = in.readUTF();
			switch (type)
			{
			case 1: field_74784_a.put(key, in.readByte()); break;
			case 2: field_74784_a.put(key, in.readShort()); break;
			case 3: field_74784_a.put(key, in.readInt()); break;
			case 4: field_74784_a.put(key, in.readLong()); break;
			case 5: field_74784_a.put(key, in.readFloat()); break;
			case 6: field_74784_a.put(key, in.readDouble()); break;
			case 8: field_74784_a.put(key, in.readUTF()); break;
			case 10:
				NBTTagCompound c = new NBTTagCompound();
				c.func_74735_a(in);
				field_74784_a.put(key, c);
				break;
			// Types 7, 9 and 11, which Minecraft also reads, are refused here.
			default: throw new IOException("unknown NBT type " + type);
			}
		}
	}
}
