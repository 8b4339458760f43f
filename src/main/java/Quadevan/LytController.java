/*
 * Turns key events into calls on the shared model. Up/Down and W/S set the two paddle speeds, and
 * releasing any of those keys sets that speed back to zero. The arrow keys call moveRight/moveLeft
 * with true, and A/D call them with false.
 */
package Quadevan;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class LytController implements KeyListener {

	LytModel lm;
	double paddleSpeed = 0.3;

	public LytController(LytModel lm) {
		this.lm = lm;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		// Paddle speed grows with bol speed: a bol speed of 1 gives 0.3 + 0.1 = 0.4.
		paddleSpeed = 0.3 + lm.getBolSpeed() / 10.0;
		System.out.println(paddleSpeed);
		if (e.getKeyCode() == KeyEvent.VK_UP) {
			lm.setSpeedA(paddleSpeed);
		} else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
			lm.setSpeedA(-paddleSpeed);
		}
		
		if (e.getKeyCode() == KeyEvent.VK_W) {
			lm.setSpeedB(paddleSpeed);
		} else if (e.getKeyCode() == KeyEvent.VK_S) {
			lm.setSpeedB(-paddleSpeed);
		}

		if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
			lm.moveRight(true);
		} else if (e.getKeyCode() == KeyEvent.VK_LEFT) {
			lm.moveLeft(true);
		}
		
		if (e.getKeyCode() == KeyEvent.VK_A) {
			lm.moveLeft(false);
		} else if (e.getKeyCode() == KeyEvent.VK_D) {
			lm.moveRight(false);
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {

		if (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN)
			lm.setSpeedA(0);
		if (e.getKeyCode() == KeyEvent.VK_W || e.getKeyCode() == KeyEvent.VK_S)
			lm.setSpeedB(0);
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}
}
