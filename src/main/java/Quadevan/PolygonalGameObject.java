package Quadevan;

import com.jogamp.opengl.GL2;

import java.util.List;

/**
 * Instances of this class represent game objects that are built up
 * in terms of line segments, with an interior region (not all such 
 * shapes are convex, but it does not in general matter!), which may
 * be filled with a fill colour, and surrounded by a border of a line 
 * colour.
 */
public class PolygonalGameObject extends GameObject {
	
	private List<double[]> myPoints;
	private double[] myFillColour;
	private double[] myLineColour;
	LytModel lm;
	
	/**
	 * Constructor sets the initial state of the object.
	 * 
	 * @param parent		pointer to the Model object to which this belongs
	 * @param points		list of double coordinates (x,y) locating the
	 * 						boundary points of the object, in order 
	 * @param fillColour	colour to fill the shape with
	 * @param lineColour	colour of the boundary line
	 * @param lm			LytModel implementation to access ball information
	 */
	public PolygonalGameObject(GameObject parent, List<double[]> points, double[] fillColour, double[] lineColour, LytModel lm){
		super(parent);
		// Use mutators to set these, in case they are overridden.
		setMyPoints(points);
		setMyFillColour(fillColour);
		setMyLineColour(lineColour);
		this.lm = lm;
	}
	
	/**
	 * Accessor to get areaPoints when not overridden (or when
	 * overriding method still needs it!).
	 * 
	 * @return
	 */
	public List<double[]> getPoints(){
		return getMyPoints();
	}
	
	/**
	 * Mutator to set areaPoints when not overridden (or when
	 * overriding method still needs it!).
	 * 
	 * @param points
	 */
	public void setPoints(List<double[]> points){
		setMyPoints(points);
	}
	
	/**
	 * Accessor to get fillColour when not overridden (or when
	 * overriding method still needs it!).
	 * 
	 * @return
	 */
	public double[] getFillColour(){
		return getMyFillColour();
	}
	
	/**
	 * Mutator to set fillColour when not overridden (or when
	 * overriding method still needs it!).
	 * 
	 * @param fillColour
	 */
	public void setFillColour(double[] fillColour){
		setMyFillColour(fillColour);
	}
	
	/**
	 * Accessor to get lineColour when not overridden (or when
	 * overriding method still needs it!).
	 * 
	 * @return
	 */
	public double[] getLineColour(){
		return getMyLineColour();
	}
	
	/**
	 * Mutator to set lineColour when not overridden (or when
	 * overriding method still needs it!).
	 * 
	 * @param lineColour
	 */
	public void setLineColour(double[] lineColour){
		setMyLineColour(lineColour);
	}
	
	/**
	 * Draw self method which moves the right border of the territory
	 * step by step towards the expected territory position, then applies
	 * a transformation matrix to the points and draws them
	 * 
	 * 	@param gl	the GL2 object which performs the necessary draw 
	 * 				rendering method calls
	 */
	@Override
	public void drawSelf(GL2 gl){
		
		// The border moves each frame by twice the ball speed. When the ball is stopped it
		// freezes.
		double reductionRate = lm.getTerritoryAnimationSpeedRatio() * lm.getBolSpeed();
		
		gl.glLineWidth(1);
		
		// The right edge (point 2) is the border position, read in untransformed points before
		// this frame's step.
		lm.setTrueTerritoryX(myPoints.get(2)[0]);
		
		// Check if rectangle's right bound is smaller than the expected territory border
		if(lm.getTrueTerritoryX() < lm.getExpectedTerritoryX() - reductionRate){
			// Changes the stored point arrays in place, so the shape keeps its animated width from
			// frame to frame.
			myPoints.get(2)[0] += reductionRate;
			myPoints.get(3)[0] += reductionRate;
			
		}else if(lm.getTrueTerritoryX() > lm.getExpectedTerritoryX() + reductionRate){
			
			myPoints.get(2)[0] -= reductionRate;
			myPoints.get(3)[0] -= reductionRate;

		}
	   
	    List<double[]> points = applyTransformToPoints(getMyPoints());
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
				gl.glVertex2d(points.get(0)[0], points.get(0)[1]); // draw back to first point to ensure closure
				gl.glEnd();
			}
		}
	}

	public List<double[]> getMyPoints() {
		return myPoints;
	}

	public void setMyPoints(List<double[]> myPoints) {
		this.myPoints = myPoints;
	}

	public double[] getMyLineColour() {
		return myLineColour;
	}

	public void setMyLineColour(double[] myLineColour) {
		this.myLineColour = myLineColour;
	}

	public double[] getMyFillColour() {
		return myFillColour;
	}

	public void setMyFillColour(double[] myFillColour) {
		this.myFillColour = myFillColour;
	}
}
