/*
 * Mutable 2D point with package-visible float x and y.
 */
package scene;

/// 座標クラス
public class CGPoint {
	//------------------------
	// 数値
	//------------------------
	float x = 0;
	float y = 0;
}
