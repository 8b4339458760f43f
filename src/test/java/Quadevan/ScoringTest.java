package Quadevan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 4: wall hits change the score and move the territory border; at ±4 the game restarts. */
public class ScoringTest {

	/**
	 * Line colours are dark left of the border and light right of it.
	 */
	private static final double[] DARK = { .1, .1, .1 }, LIGHT = { 1, 1, 1 };

	@Test
	public void wallHitsScoreAndMoveTheBorder() {
		Scene s = new Scene();
		// Level and above the paddles, so it meets the right wall on A's turn.
		s.serve(20, 5, 0);
		for (int i = 0; i < 200 && s.lm.lastTapped != 3; i++)
			s.frames(1);
		assertEquals(1, s.lm.getScore());
		assertEquals(12.5, s.lm.getExpectedTerritoryX(), 0);
		// A wall hit leaves the speed at its base value.
		assertEquals(s.lm.baseBolSpeed, s.lm.getBolSpeed(), 0);

		s.frames(60);
		// The drawn border eases toward the expected one and after 60 frames is within 0.5 of it.
		assertEquals(12.5, s.lm.getTrueTerritoryX(), 0.5);
		assertArrayEquals("the line at 9 is now left of the border", DARK, s.lm.getLineColour(9), 0);
		assertArrayEquals(LIGHT, s.lm.getLineColour(16), 0);

		// On B's turn the left wall takes the score from -3 to -4: back to 0, and the ball stops.
		s.lm.score = -3;
		for (int i = 0; i < 400 && s.lm.lastTapped != 4; i++)
			s.frames(1);
		assertEquals(0, s.lm.getScore());
		assertEquals(0, s.lm.getBolSpeed(), 0);

		// After the restart the ball speeds back up to base. Up to 2000 frames are allowed for
		// that.
		for (int i = 0; i < 2000 && s.lm.getBolSpeed() < s.lm.baseBolSpeed; i++)
			s.frames(1);
		assertEquals(s.lm.baseBolSpeed, s.lm.getBolSpeed(), 0);
		assertTrue("border back at the centre", Math.abs(s.lm.getTrueTerritoryX()) < 0.2);
	}
}
