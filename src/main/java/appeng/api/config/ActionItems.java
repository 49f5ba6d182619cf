/*
 * Values of an action setting; Close is the only one.
 */
package appeng.api.config;

public enum ActionItems implements IConfigEnum
{
	Close
}
