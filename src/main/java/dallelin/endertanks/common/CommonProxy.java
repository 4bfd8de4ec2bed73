/*
 * Server-side proxy whose renderer registration does nothing; ClientProxy overrides it.
 */
package dallelin.endertanks.common;

public class CommonProxy
{
	public void registerRenderers() {}
}
