/*
 * A two-value on or off setting that config managers step through.
 */
package appeng.api.config;

public enum EnableDisable implements IConfigEnum
{
	Enabled, Disabled
}
