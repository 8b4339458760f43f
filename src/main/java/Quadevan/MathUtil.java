package Quadevan;

/**
 * Static helpers for the 3x3 homogeneous matrices that GameObject composes as T·R·S, with angles
 * in degrees.
 */
public class MathUtil {

	/**
	 * Maps an angle in degrees into [-180, 180), so |angle| > 90 means a leftward heading.
	 * 
	 * @param angle The angle in degrees
	 * @return The same direction in [-180, 180)
	 */
	public static double normaliseAngle(double angle) {
		// Adding 360 before the second % keeps Java's sign-following remainder non-negative. For
		// example, -190 gives (-10 % 360 + 360) % 360 - 180 = 170. An input of 180 maps to -180.
		return ((angle + 180) % 360 + 360) % 360 - 180;
	}

	/**
	 * @return The 3x3 product a·b
	 */
	public static double[][] multiply(double[][] a, double[][] b) {
		// Row i of a times column j of b. In a·b, b acts on a vector first, so T·R·S scales, then
		// rotates, then shifts.
		double[][] m = new double[3][3];
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				for (int k = 0; k < 3; k++) {
					m[i][j] += a[i][k] * b[k][j];
				}
			}
		}
		return m;
	}

	/**
	 * @return A new vector m·v for a 3x3 matrix and a 3-vector
	 */
	public static double[] multiply(double[][] m, double[] v) {
		double[] u = new double[3];
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				// v[2] is 1 for points, so column 2 adds the translation.
				u[i] += m[i][j] * v[j];
			}
		}
		return u;
	}

	/**
	 * @return The point (x, y, 1) transformed by m
	 */
	public static double[] multiply(double[][] m, double x, double y) {
		return multiply(m, new double[] { x, y, 1 });
	}

	public static double[][] translationMatrix(double[] v) {
		return new double[][] { { 1, 0, v[0] }, { 0, 1, v[1] }, { 0, 0, 1 } };
	}

	public static double[][] rotationMatrix(double angle) {
		double c = Math.cos(Math.toRadians(angle));
		double s = Math.sin(Math.toRadians(angle));
		// Positive angles turn counter-clockwise in a y-up frame. For example, 90 maps (1, 0) to
		// (0, 1).
		return new double[][] { { c, -s, 0 }, { s, c, 0 }, { 0, 0, 1 } };
	}

	public static double[][] scaleMatrix(double scale) {
		return new double[][] { { scale, 0, 0 }, { 0, scale, 0 }, { 0, 0, 1 } };
	}
}
