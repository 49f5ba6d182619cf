/*
 * Sets up the partitioner screen: one storage-cell slot, a 7x9 grid of type-only fake slots over
 * the tile's types inventory, and the player inventory. On the client the constructor sends a
 * request packet through a NetworkedIMEI aimed at the player. The click override checks whether a
 * click changed what the cell slot holds and, on the client, has an open GuiPreformatter read the
 * name from the cell.
 */
package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.me.NetworkedIMEI;
import appeng.me.gui.GuiPreformatter;
import appeng.me.tile.TilePartitioner;
import appeng.slot.SlotFakeTypeOnly;
import appeng.slot.SlotPlayerHotBar;
import appeng.slot.SlotPlayerInv;
import appeng.slot.SlotRestrictedInput;
import appeng.util.Platform;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class ContainerPreformatter extends AppEngContainer {

    public NetworkedIMEI imeiinv;

    public SlotRestrictedInput s;

    /**
     * True when slot 0 of the tile's cell inventory holds no stack.
     */
    public boolean isEmpty() {
        if (tileEntity.cellinv.func_70301_a(0) != null) {
            return false;
        }
        return true;
    }

    @Override
    public ItemStack func_75144_a(int slotNum, int mouseClick, int holdingShift, EntityPlayer player) {
        // Taken before the base class handles the click so the two stacks can be compared
        // afterwards.
        ItemStack inSlot = s.func_75211_c();

        ItemStack result = super.func_75144_a(slotNum, mouseClick, holdingShift, player);

        // This is a reference comparison, so any replacement of the stack object counts as a
        // change, even for an equal item.
        if (inSlot != s.func_75211_c()) {
            if (Platform.isClient()) {
                // Only the screen currently shown on the client is checked; if another screen is
                // open, nothing is read.
                GuiScreen gs = Minecraft.func_71410_x().field_71462_r;
                if (gs instanceof GuiPreformatter) {
                    ((GuiPreformatter) gs).snagNameFromCell();
                }

            }

        }

        return result;

    }

    /**
     * Assigned in the constructor before any slot is added; isEmpty reads its cell inventory.
     */
    public TilePartitioner tileEntity;

    public ContainerPreformatter(InventoryPlayer inventoryPlayer, TilePartitioner te) {
        super(inventoryPlayer.field_70458_d, te);

        tileEntity = te;
        imeiinv = new NetworkedIMEI();
        imeiinv.targetPlayer = (Player) inventoryPlayer.field_70458_d;

        // Cell input, then the type grid
        func_75146_a(s = new SlotRestrictedInput(SlotRestrictedInput.PlaceableItemType.STORAGE_CELLS, tileEntity.cellinv, 0, 8 + 8 * 18, 8));

        int off = 0;
        // 63 slots in all; the first row sits at y = 0*18 + 8 + 36 = 44, below the cell slot.
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 9; j++) {
                func_75146_a(new SlotFakeTypeOnly(te.types, off++, 8 + j * 18, i * 18 + 8 + 36));
            }
        }

        bindPlayerInventory(inventoryPlayer);

        if (Platform.isClient()) {
            try {
                // Sent only from the client; on IOException the trace is printed and no retry is
                // made.
                PacketDispatcher.sendPacketToServer(imeiinv.getRequestPacket());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    protected void bindPlayerInventory(InventoryPlayer inventoryPlayer) {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                // The main inventory starts at y = 184, and the hotbar sits 58 below it at y =
                // 242.
                this.func_75146_a(new SlotPlayerInv(inventoryPlayer, j + i * 9 + 9, 8 + j * 18, 184 + i * 18));
            }
        }

        for (int i = 0; i < 9; i++) {
            this.func_75146_a(new SlotPlayerHotBar(inventoryPlayer, i, 8 + i * 18, 184 + 58));
        }
    }

}
