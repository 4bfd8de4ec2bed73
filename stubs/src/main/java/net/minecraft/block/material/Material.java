// Stand-in for Minecraft's Material.
package net.minecraft.block.material;

public class Material
{
	public static final Material field_151579_a = new Material(false);
	public static final Material field_151576_e = new Material(true);
	public static final Material field_151586_h = new Material(false);
	public static final Material field_151587_i = new Material(false);
	public static final Material field_151592_s = new Material(true);
	private final boolean solid;

	/**
	 * Takes solidity, where Minecraft's constructor takes a map colour.
	 */
	public Material(boolean solid) { this.solid = solid; }
	public boolean func_76220_a() { return solid; }
}
