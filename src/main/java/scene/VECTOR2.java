/*
 * Two-float 2D vector, zero unless both values are given.
 */
package scene;

public class VECTOR2
{
	float x;
	float y;

	public VECTOR2()
	{
		x = y = 0;
	}

	public VECTOR2( float _x, float _y )
	{
		x = _x;
		y = _y;
	}
};
