// Stand-in for LWJGL's GL11: the constants the mod uses, with their real values; the calls do nothing.
package org.lwjgl.opengl;

import java.nio.FloatBuffer;

/**
 * Calls need no OpenGL context here, whereas LWJGL throws when none is current.
 */
public class GL11
{
	public static final int GL_ONE = 1, GL_SRC_ALPHA = 0x302, GL_ONE_MINUS_SRC_ALPHA = 0x303, GL_LIGHTING = 0xB50, GL_BLEND = 0xBE2;
	public static final int GL_TEXTURE_GEN_S = 0xC60, GL_TEXTURE_GEN_T = 0xC61, GL_TEXTURE_GEN_R = 0xC62, GL_TEXTURE_GEN_Q = 0xC63;
	public static final int GL_MODELVIEW = 0x1700, GL_TEXTURE = 0x1702, GL_S = 0x2000, GL_T = 0x2001, GL_R = 0x2002, GL_Q = 0x2003;
	public static final int GL_EYE_LINEAR = 0x2400, GL_OBJECT_LINEAR = 0x2401, GL_TEXTURE_GEN_MODE = 0x2500, GL_OBJECT_PLANE = 0x2501, GL_EYE_PLANE = 0x2502;

	public static void glEnable(int cap) {}
	public static void glDisable(int cap) {}
	public static void glBlendFunc(int source, int destination) {}
	public static void glPushMatrix() {}
	public static void glPopMatrix() {}
	public static void glMatrixMode(int mode) {}
	public static void glLoadIdentity() {}
	public static void glTranslatef(float x, float y, float z) {}
	public static void glScalef(float x, float y, float z) {}
	public static void glRotatef(float angle, float x, float y, float z) {}
	public static void glTexGeni(int coord, int name, int param) {}
	/**
	 * The buffer is unchecked; LWJGL requires four remaining floats.
	 */
	public static void glTexGen(int coord, int name, FloatBuffer params) {}
}
