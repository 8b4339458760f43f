/*
 * Serves the ball from the origin at 80 degrees and steps the shared Scene frame by frame to check
 * its heading, its speed-up and its reflection off the top wall.
 */
package Quadevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 2: the ball flies along bolAngle, speeding up, and bounces off the top wall. */
public class BallFlightTest {

	@Test
	public void ballFliesAlongItsAngleAndBouncesOffTheTop() {
		Scene s = new Scene();
		s.serve(0, 0, 80);
		s.frames(1);
		double[] p = s.bol.getPosition();
		assertEquals(80, Math.toDegrees(Math.atan2(p[1], p[0])), 1e-6);
		assertTrue("speeds up", s.lm.getBolSpeed() > s.lm.baseBolSpeed);

		// Steps until bolAngle turns negative, which marks the bounce; the 200-frame cap keeps the
		// loop finite.
		for (int i = 0; i < 200 && s.lm.bolAngle > 0; i++)
			s.frames(1);
		assertEquals(-80, s.lm.bolAngle, 0);
		double top = s.bol.getPosition()[1];
		assertTrue("at the top wall", top > 14 && top < 15);
		s.frames(10);
		assertTrue("heading down", s.bol.getPosition()[1] < top - 1);
	}
}
