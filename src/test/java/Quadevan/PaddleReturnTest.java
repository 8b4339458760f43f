package Quadevan;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 3: the paddle sends the ball back at an angle set by where it hit. */
public class PaddleReturnTest {

	@Test
	public void ballMeetingTheMiddleOfPaddleAComesBackLevel() {
		Scene s = new Scene();
		// Heading down and right, the ball meets paddle A (x = 9, y -2 to 2) near its middle with
		// its front corner, point 3.
		s.serve(0, 1.5, -10);
		// Steps until the heading turns leftward or 200 frames pass.
		for (int i = 0; i < 200 && Math.cos(Math.toRadians(s.lm.bolAngle)) > 0; i++)
			s.frames(1);
		// A cosine below -0.98 puts the heading within about 11 degrees of 180.
		assertTrue("returned near 180, not 225: " + s.lm.bolAngle, Math.cos(Math.toRadians(s.lm.bolAngle)) < -0.98);
	}
}
