/*
 * Static 2D vector helpers over VECTOR2's x and y fields; methods returning a vector build a new
 * VECTOR2 and leave their arguments unchanged. Angles are taken in degrees and converted with
 * GLMATH_PI.
 */
package scene;

////////////////////////////////////////////////////////////////////////////
// ＧＬ用数学関数群
////////////////////////////////////////////////////////////////////////////
public class GLMath
{
	public static final float GLMATH_PI = 3.1415926535f;

	//数学関数群-------------------------------------------

	//２次元ベクトルの内積
	public static float Dot2D( VECTOR2 pVec1, VECTOR2 pVec2 )
	{
		    return pVec1.x * pVec2.x + pVec1.y * pVec2.y;
	}
    
	//２次元ベクトルの外積
	public static float Cross2D( VECTOR2 pVec1, VECTOR2 pVec2 )
	{
	    // Z part of the 3D cross product: positive when pVec2 turns counterclockwise from pVec1 in
	    // y-up axes, e.g. (1,0) and (0,1) give 1, negative the other way, zero when parallel.
	    return pVec1.x * pVec2.y - pVec2.x * pVec1.y;
	}

	//２次元ベクトルノーマライズ
	public static VECTOR2 Nomalize2D( VECTOR2 pBaseVec )
	{
	    VECTOR2 vRet = new VECTOR2();
	    VECTOR2 vLocal = new VECTOR2( pBaseVec.x, pBaseVec.y );

	    // Divides each component by the length; a zero vector gives 0/0 = NaN, which the clamps
	    // below leave unchanged because every comparison with NaN is false.
	    vRet.x = (float) (vLocal.x / Math.sqrt( vLocal.x * vLocal.x + vLocal.y * vLocal.y ));
	    vRet.y = (float) (vLocal.y / Math.sqrt( vLocal.x * vLocal.x + vLocal.y * vLocal.y ));

	    if( vRet.x > 1.0f )
	    {
	        vRet.x = 1.0f;
	    }
	    else if( vRet.x < -1.0f )
	    {
	        vRet.x = -1.0f;
	    }
	    if( vRet.y > 1.0f )
	    {
	        vRet.y = 1.0f;
	    }
	    else if( vRet.y < -1.0f )
	    {
	        vRet.y = -1.0f;
	    }
	         
	    return vRet;
	}


	//２次元ベクトルを線形補間
	public static  VECTOR2 Lerp2D( VECTOR2 pPos1, VECTOR2 pPos2, float s )
	{
	    VECTOR2 vRet = new VECTOR2();
	    VECTOR2 vVec = new VECTOR2();

	    vVec.x = pPos2.x - pPos1.x;
	    vVec.y = pPos2.y - pPos1.y;

	    // s is clamped to [0,1], so the result never leaves the segment; e.g. (0,0) to (10,4) with
	    // s = 0.5 gives (5,2), and with s = 2 gives (10,4).
	    if( s > 1.0f )
	    {
	        s = 1.0f;
	    }
	    if( s < 0.0f )
	    {
	        s = 0.0f;
	    }


	    vRet.x = pPos1.x + vVec.x * s;
	    vRet.y = pPos1.y + vVec.y * s;

	    return vRet;
	}

	//２つの２次元座標間の長さを測る

	public static  float Length2D( float x1, float y1, float x2, float y2 )
	{
	    return (float) Math.sqrt( (x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1) );
	}
	public static float Length2D( VECTOR2 Vec1, VECTOR2 Vec2 )
	{
	   return (float) Math.sqrt( (Vec2.x - Vec1.x) * (Vec2.x - Vec1.x) + (Vec2.y - Vec1.y) * (Vec2.y - Vec1.y) );
	}

	 //２次元ベクトルの長さを測る
    
	 public static float Vec2Length( VECTOR2 Vec)
	 {
		 return (float) Math.sqrt(Vec.x * Vec.x + Vec.y * Vec.y);
	  
	 }
	 
	 
	//回転変換後のベクトルを求める

	 public static VECTOR2 RotateVec2D( VECTOR2 pBaseVec, float Angle )
	{
	    VECTOR2 vRet = new VECTOR2();
	    VECTOR2 vLocal = new VECTOR2( pBaseVec.x, pBaseVec.y );
	    // Degrees to radians; 90 degrees applied to (1,0) gives about (0,1), a counterclockwise
	    // turn in y-up axes.
	    float fRadian = ((Angle / 180 ) * GLMath.GLMATH_PI);

	    vRet.x = (float) (vLocal.x * Math.cos( fRadian ) - vLocal.y * Math.sin( fRadian ));
	    vRet.y = (float) (vLocal.x * Math.sin( fRadian ) + vLocal.y * Math.cos( fRadian ));


	    return vRet;
	}
	    	    
}
