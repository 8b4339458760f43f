package Quadevan;

/**
 * A char with a double: which paddle a point is in ('a', 'b' or 'n') and where on it the point
 * lies.
 */
public class CharDouble {

	/**
	 * Both values are set once in the constructor and have no setters.
	 */
	private char c;
	private double d;

	public CharDouble(char c, double d) {
		this.c = c;
		this.d = d;
	}

	public char getC() {
		return c;
	}

	public double getD() {
		return d;
	}
}
