package Quadevan;

import com.jogamp.opengl.GL2;

import java.util.Arrays;
import java.util.List;

/**
 * This class creates a model for each paddle of the Quadevan game.
 */
public class Paddle extends PolygonalGameObject{

	double theta = 0;
	
	// standard barSpace
	double barSpace = 7;
	
	// wider barspace for in between paddle areas
	double skipSpace = 18;

	boolean isA;
	
	/**
	 * Constructor for Paddle
	 * 
	 * @param parent			pointer to Model parent
	 * @param core				point (x,y) acting as the centre of the paddle
	 * @param fillColour		colour to fill the paddle area with
	 * @param lineColour		colour of the paddle border
	 */
	public Paddle(GameObject parent, double[] core, double[] fillColour, double[] lineColour, LytModel lm, boolean isA){
		// The shape is null here and replaced by setMyPoints below, once the corners are known.
		super(parent, null, fillColour, lineColour, lm);
		this.isA = isA;

		translate(core[0], core[1]);
				
		double verticalPaddleOffset = 2.0;
		double horizontalPaddleOffset = 0.25;
		
		// vertically long horizontally short rectangle, around the core that translate moved it to
		double[][] points = 
			{
					// top left
				{-horizontalPaddleOffset, verticalPaddleOffset}, 
					// bot left
					{-horizontalPaddleOffset, -verticalPaddleOffset},
					// bot right
					{horizontalPaddleOffset, -verticalPaddleOffset},
					// top right
					{horizontalPaddleOffset, verticalPaddleOffset}
			};
		
		setMyPoints(Arrays.asList(points));
	}
	
	/**
	 * Draw the paddles
	 * @param gl, the gl2 object
	 */
	@Override
	public void drawSelf(GL2 gl){
		
		gl.glLineWidth(3);
	
		// Opening animation for frames 20 to 15: A moves down and B moves up. Frames 14 to 10
		// reverse them, and at 9 both stop, so the paddles settle back near where they started.
		// After that initPhase stays at 8. Each paddle's draw decrements it, so the countdown runs
		// twice per frame when both paddles are drawn.
		if(lm.initPhase>8 && lm.initPhase<=20 && lm.initPhase>=15){
			lm.setSpeedA(-0.01);
			lm.setSpeedB(0.01);
			lm.initPhase--;
		}else if(lm.initPhase>8 && lm.initPhase<=15 && lm.initPhase>=10){
			lm.setSpeedA(0.01);
			lm.setSpeedB(-0.01);
			lm.initPhase--;
		}
		
		if(lm.initPhase==9){
			lm.setSpeedA(0);
			lm.setSpeedB(0);
			lm.initPhase--;
		}		
		
		// Points are transformed before this frame's translate, so the corners stored in the model
		// lag one frame behind the drawn movement.
		List<double[]> points = applyTransformToPoints(getMyPoints());
	
		// Update paddle A
		if(isA){
			
			// Check if paddle is at verticalBound
			if (lm.canMove(isA)){
				translate(0, lm.getSpeedA());
				
				// update bounderies
				lm.setATL(points.get(0));
				lm.setABL(points.get(1)); 
				lm.setABR(points.get(2));
				lm.setATR(points.get(3));
			}
			
			// Moving right from bar 0 crosses the wide centre gap. Moving left from bar 1 crosses
			// it the other way.
			if(lm.slideA > 0){
				if(lm.barA != 0){
					translate(lm.slideA*barSpace, 0);
					lm.slideA--;
				}else{
					translate(lm.slideA*skipSpace, 0);
					lm.slideA--;
				}
				lm.moveRightUpdate(isA);
			}else if(lm.slideA < 0){
				if(lm.barA != 1){
					translate(lm.slideA*barSpace, 0);
					lm.slideA++;
				}else{
					translate(lm.slideA*skipSpace, 0);
					lm.slideA++;
				}
				lm.moveLeftUpdate(isA);
			}
			
			// Check for horizontal recoil
			if(lm.getRecoilA() > 0){
				// Integer division: with recoil 10, counts 10 to 6 move outward and counts 5 to 1
				// move back, five steps each.
				if(lm.getRecoilA() > lm.getRecoil()/2){
					translate(lm.getRecoilRate(), 0);
					lm.setRecoilA(lm.getRecoilA() - 1);
				}else{
					translate(-lm.getRecoilRate(), 0);
					lm.setRecoilA(lm.getRecoilA() - 1);
				}
			}else if(lm.getRecoilA() < 0){
				if(lm.getRecoilA() < -lm.getRecoil()/2){
					translate(-lm.getRecoilRate(), 0);
					lm.setRecoilA(lm.getRecoilA() + 1);
				}else{					
					translate(lm.getRecoilRate(), 0);
					lm.setRecoilA(lm.getRecoilA() + 1);
				}
			}
				
		// Update paddle B
		}else{
			
			// Check if paddle is at verticalBound
			if (lm.canMove(isA)){
				translate(0, lm.getSpeedB());
				
				// update bounderies
				lm.setBTL(points.get(0));
				lm.setBBL(points.get(1)); 
				lm.setBBR(points.get(2));
				lm.setBTR(points.get(3));
			}
			
			if(lm.slideB > 0){
				if(lm.barB != 0){
					translate(lm.slideB*barSpace, 0);
					lm.slideB--;
				}else{
					translate(lm.slideB*skipSpace, 0);
					lm.slideB--;
				}
				lm.moveRightUpdate(isA);
			}else if(lm.slideB < 0){
				if(lm.barB != 1){
					translate(lm.slideB*barSpace, 0);
					lm.slideB++;
				}else{
					translate(lm.slideB*skipSpace, 0);
					lm.slideB++;
				}
				lm.moveLeftUpdate(isA);
			}

			
			// Check for horizontal recoil
			if(lm.getRecoilB() > 0){
				if(lm.getRecoilB() > lm.getRecoil()/2){
					translate(lm.getRecoilRate(), 0);
					lm.setRecoilB(lm.getRecoilB() - 1);
				}else{
					translate(-lm.getRecoilRate(), 0);
					lm.setRecoilB(lm.getRecoilB() - 1);
				}
			}else if(lm.getRecoilB() < 0){
				if(lm.getRecoilB() < -lm.getRecoil()/2){
					translate(-lm.getRecoilRate(), 0);
					lm.setRecoilB(lm.getRecoilB() + 1);
				}else{					
					translate(lm.getRecoilRate(), 0);
					lm.setRecoilB(lm.getRecoilB() + 1);
				}
			}
		}
   
		// A black (all-zero) or null fill is skipped, and the same applies to the border.
		if (getMyFillColour() != null && (getMyFillColour()[0] != 0 || getMyFillColour()[1] != 0 || getMyFillColour()[2] != 0)){
			gl.glColor3d(getMyFillColour()[0], getMyFillColour()[1], getMyFillColour()[2]);
			gl.glBegin(gl.GL_POLYGON);
			for (int polyPoint = 0; polyPoint < getMyPoints().size(); polyPoint++){
				gl.glVertex2d(points.get(polyPoint)[0], points.get(polyPoint)[1]);
			}
			gl.glEnd();
		}
		if (getMyLineColour() != null){
			if (getMyLineColour()[0] != 0 || getMyLineColour()[1] != 0 || getMyLineColour()[2] != 0){
				gl.glColor3d(getMyLineColour()[0], getMyLineColour()[1], getMyLineColour()[2]);
				gl.glBegin(gl.GL_LINE_STRIP);
				for (int polyPoint = 0; polyPoint < getMyPoints().size(); polyPoint++){
					gl.glVertex2d(points.get(polyPoint)[0], points.get(polyPoint)[1]);
				}
				// Repeats the first vertex so the line strip closes the outline.
				gl.glVertex2d(points.get(0)[0], points.get(0)[1]); 
				gl.glEnd();
			}
		}
		
		
	}
	
}
