/*
 * Tests LytModel's scoring, bounce, collision and slide rules directly, with no Scene or OpenGL.
 * JUnit builds a new instance for each test method, so each test gets a fresh model from the
 * field.
 */
package Quadevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** The rules that the game's jobs rest on, each on a model of its own. */
public class LytModelTest {

	private final LytModel lm = new LytModel();

	@Test
	public void theScoreGoesUpOnATurnAndDownOnB() {
		lm.aTurn = true;
		lm.updateScore();
		assertEquals(1, lm.getScore());
		assertEquals(12.5, lm.getExpectedTerritoryX(), 0);
		lm.aTurn = false;
		lm.updateScore();
		lm.updateScore();
		assertEquals(-1, lm.getScore());
		assertEquals(-12.5, lm.getExpectedTerritoryX(), 0);
	}

	@Test
	public void onlyThePaddleWhoseTurnItIsReturnsTheBall() {
		lm.setBTL(new double[] { -0.7, 0.2 });
		lm.setBBR(new double[] { -0.6, -0.2 });
		lm.setBTR(new double[] { -0.6, 0.2 });
		// Only point 2 is in paddle B, three quarters of the way up.
		double[] out = { -0.4, 0.1 };
		// Only point index 2 lies inside paddle B's box, which spans x -0.7 to -0.6 and y -0.2 to
		// 0.2; the other three points sit outside it at x -0.4.
		lm.bolAngle = 170;

		lm.aTurn = true;
		lm.checkBounce(Arrays.asList(out, out, new double[] { -0.65, 0.1 }, out));
		assertEquals(170, lm.bolAngle, 0);

		lm.aTurn = false;
		lm.checkBounce(Arrays.asList(out, out, new double[] { -0.65, 0.1 }, out));
		assertEquals(22.5, lm.bolAngle, 1e-9);
	}

	@Test
	public void aPaddleCannotMoveIntoTheOtherInTheSameBar() {
		lm.setATR(new double[] { 0, 0.1 });
		lm.setABR(new double[] { 0, -0.3 });
		lm.setBBR(new double[] { 0, 0 });
		lm.setBTR(new double[] { 0, 0.4 });
		lm.setSpeedA(0.3);
		// A's span, from -0.3 up to 0.1, overlaps B's span, from 0 to 0.4. canMove refuses while
		// both paddles share a bar and allows the move once A is in bar 1.
		lm.barA = lm.barB;
		assertFalse(lm.canMove(true));
		lm.barA = 1;
		assertTrue(lm.canMove(true));
	}

	@Test
	public void slidesStopAtBarsMinusTwoAndThree() {
		lm.barA = 3;
		lm.moveRight(true);
		assertEquals(0, lm.slideA);
		lm.barB = -2;
		lm.moveLeft(false);
		assertEquals(0, lm.slideB);
		lm.barB = -1;
		lm.moveLeft(false);
		assertEquals(-1, lm.slideB);
	}
}
