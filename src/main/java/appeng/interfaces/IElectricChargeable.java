package appeng.interfaces;

import appeng.api.me.items.IAEChargeableItem;
import appeng.common.base.IAEItemOrBlock;

import ic2.api.item.ICustomElectricItem;
import ic2.api.item.IElectricItemManager;
import ic2.api.item.ISpecialElectricItem;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

import thermalexpansion.api.item.IChargeableItem;

import universalelectricity.core.item.IItemElectric;

/**
 * used for Cross mod compatibility.
 * 
 */
public interface IElectricChargeable extends IAEItemOrBlock, IAEChargeableItem, IElectricItemManager, // ic2
		ISpecialElectricItem, IChargeableItem, // te
		ICustomElectricItem, // ic2
		IItemElectric
// universal electricity
{

	/**
	 * get the amount of energy currently stored in the item in AE form.
	 * 
	 * @param itemStack
	 * @return
	 */
	double getStoredAEPower(ItemStack itemStack);

	/**
	 * Set's the max power to the internal Max Power of the Item.
	 * 
	 * @param itemStack
	 */
	void setMaxPower(ItemStack itemStack);

	/**
	 * use * to facilitate the use of power in an item and powering entities.
	 * 
	 * @param stack
	 * @param amount
	 * @param entity
	 * @param simulated
	 * @return was the device able to use the power?
	 */
	boolean use(ItemStack stack, double amount, EntityLivingBase entity, boolean simulated);

}
