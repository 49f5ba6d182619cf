/*
 * Whether a partition list admits only its items or all others.
 */
package appeng.api.config;

public enum ListMode implements IConfigEnum
{
	WHITELIST, BLACKLIST
}
