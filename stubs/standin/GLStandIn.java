/*
 * Renderer stand-in: one object that is GL10, GL11 and GL11Ext for a run with no GPU. Every call
 * answers with its type's default (0, false or null), except glGenTextures, which hands out a
 * new texture name each time, as a driver does. It keeps the draw-texture calls since the last
 * glClear, so a run can see where a frame drew each texture.
 */
package standin;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

public class GLStandIn implements InvocationHandler {

	/** Texture names handed out so far; the newest name equals this count. */
	public int textureNames = 0;

	/** The texture name bound now. */
	private int bound = 0;

	/** Each glDrawTexfOES since the last glClear, as { texture name, x, y, width, height }. */
	public final List<float[]> drawn = new ArrayList<>();

	/** The stand-in as the renderer's GL10 (also a GL11 and a GL11Ext). */
	public GL10 gl() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
				new Class<?>[] { GL10.class, GL11.class, GL11Ext.class }, this);
	}

	@Override
	public Object invoke(final Object proxy, final Method method, final Object[] args) {
		if (method.getName().equals("glGenTextures")) {
			int[] names = (int[]) args[1];
			for (int i = 0; i < (Integer) args[0]; i++) {
				names[(Integer) args[2] + i] = ++textureNames;
			}
			return null;
		}
		if (method.getName().equals("glBindTexture")) {
			bound = (Integer) args[1];
		} else if (method.getName().equals("glClear")) {
			drawn.clear();
		} else if (method.getName().equals("glDrawTexfOES")) {
			// glDrawTexfOES takes x, y, z, width, height. z is not kept, and nothing is drawn,
			// unlike a real driver.
			drawn.add(new float[] { bound, (Float) args[0], (Float) args[1], (Float) args[3], (Float) args[4] });
		}
		Class<?> type = method.getReturnType();
		if (!type.isPrimitive() || type == void.class) {
			return null;
		}
		// the default value of a primitive type, read from a new one-element array
		return Array.get(Array.newInstance(type, 1), 0);
	}
}
