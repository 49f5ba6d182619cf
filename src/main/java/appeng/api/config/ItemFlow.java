/*
 * Which way items may move through a storage handler: read, write or both.
 */
package appeng.api.config;

public enum ItemFlow implements IConfigEnum
{
	READ, WRITE, READ_WRITE
}
