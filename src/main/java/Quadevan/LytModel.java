package Quadevan;

import java.util.List;

/**
 * This class will serve as a model for the Quadevan game.
 */
public class LytModel {
	
	// bounding box variables
	double[] ATL = {0, 0};
	/**
	 * A paddle's four corners are stored by Paddle.drawSelf in point order top left, bottom left,
	 * bottom right, top right, and only the y of the right-hand corners is read in the collision
	 * checks.
	 */
	double[] ABL = {0, 0};
	double[] ABR = {0, 0};
	double[] ATR = {0, 0};
	
	double speedA = 0;
	double speedB = 0;
	
	double[] BTL = {0, 0};
	double[] BBL = {0, 0};
	double[] BBR = {0, 0};
	double[] BTR = {0, 0};
	
	// ball variables
	double[] bol = {0, 0};
	/**
	 * Starts at -1 degree, so the ball moves almost straight right and slightly downward. 180 -
	 * angle mirrors it horizontally and negation mirrors it vertically.
	 */
	double bolAngle = -1; // angle in degrees
	
	// in model coords
	double upperBound = 1;
	double lowerBound = -1;
	double rightBound = 2;
	double leftBound = -2;
	
	double baseBolSpeed = 0.15;
	double bolSpeed = baseBolSpeed;
	
	double bolAcceleration = 0.0001;
	
	// horizontal recoil abilities
	int recoilA = 0;
	int recoilB = 0;
	
	/**
	 * Recoil lasts this many frames. The paddle drifts away for the first half and back for the
	 * second half, so it ends where it started.
	 */
	int recoil = 10;
	double recoilRate = 0.2;
	
	// territory boundaries, used for line colour checking
	double trueTerritoryX = 0.0;
	/**
	 * The value the territory border animates toward. trueTerritoryX is where it is drawn this
	 * frame.
	 */
	double expectedTerritoryX = 0.0;
	
	/**
	 * The last surface hit, so one contact can't bounce twice: 1 top, 2 bottom, 3 right wall, 4
	 * left wall, 5 paddle A, 6 paddle B, 0 none.
	 */
	int lastTapped = 0;
	
	// colour setting
	boolean aTurn = false;
	
	// horizontal slides
	int slideA = 0;
	int slideB = 0;
	
	// starting bar possitions
	int barA = 1;
	/**
	 * Bar indices run from -2 to 3. The gap between indices 0 and 1 is the wide skip gap that
	 * Paddle uses when sliding.
	 */
	int barB = 0;
	
	double barSpace = 7.0;
	double skipSpace = 11.0;
	
	// initial score 0
	int score = 0;
	
	// territory borders animation speed
	// this variable states how much faster the animation should be than the ball's speed
	double territoryAnimationSpeedRatio = 2;
	
	// countdown for the paddles' opening animation sequence
	int initPhase = 20;
	
	/**
	 * Get the expected territory border x value in model coordinates
	 * 
	 * @return the expected territory border x value
	 */
	public double getExpectedTerritoryX(){
		return this.expectedTerritoryX;
	}
	
	/**
	 * set the expected territory border x value
	 * @param set
	 */
	public void setExpectedTerritoryX(double set){
		this.expectedTerritoryX = set;
	}
	
	/**
	 * Move the bar index of A or B one step to the right
	 * @param a if "a" is updated, else "b"
	 */
	public void moveRightUpdate(boolean a){
		if(a){
			barA++;
		}else{
			barB++;
		}
	}
	
	/**
	 * Move the bar index of A or B one step to the left
	 * @param a if "a" is updated, else "b"
	 */
	public void moveLeftUpdate(boolean a){
		if(a){
			barA--;
		}else{
			barB--;
		}
	}
	
	/**
	 * Check if A or B move a step to the right
	 * @param a
	 */
	public void moveRight(boolean a){
		// Blocked moves never change the bar. Instead they start a recoil toward the blocked side,
		// but only if no recoil is already running.
		if(!willIntersect(a, true)){
			if(a){
				// Only queues a slide. The bar index itself changes in Paddle.drawSelf when the
				// slide is carried out, so two quick presses can both pass this check before barA
				// changes.
				if(barA < 3){
					this.slideA++;
				}
			}else{
				if(barB < 3){
					this.slideB++;
				}
			}
		}else if(a && recoilA == 0){
			recoilA = recoil;
		
		}else if(!a && recoilB == 0){
			recoilB = recoil;
		}
	}
	
	/**
	 * Check if A or B move a step to the left
	 * @param a, true for paddle A, false for paddle B
	 */
	public void moveLeft(boolean a){
		if(!willIntersect(a, false)){
			if(a){
				if(barA > -2){
					this.slideA--;
				}
			}else{
				if(barB > -2){
					this.slideB--;
				}
			}
		}else if(a && recoilA == 0){
			recoilA = -recoil;
		}else if(!a && recoilB == 0){
			recoilB = -recoil;
		}
	}
	
	/**
	 * Update the score by one
	 */
	public void updateScore(){
		
		// reset bolSpeed to the base speed
		bolSpeed = baseBolSpeed;
		
		if(aTurn){
			this.score++;
		}else{
			this.score--;
		}
		
		// Reaching ±4 resets the score and stops the ball. A score of ±3 still counts.
		if(score > 3 || score < -3){
			this.score = 0;
			this.bolSpeed = 0;
		}
		
		// Has to run after the score changes, so the border animates to the new score's position.
		this.expectedTerritoryX = getTerritoryOffset();
	}
	
	/**
	 * Check if paddle A and B will horizontally collide if A moves right or left
	 * @param a, true for paddle A, false for paddle B
	 * @param right, true if A is to move right, else false
	 * @return true if the two paddles will intersect if A moves right or left, else false
	 */
	public boolean willIntersect(boolean a, boolean right){
		boolean intersects = false;
		
		if(a){
			// Collision only with the paddle in the neighbouring target bar, and only if A's top
			// or bottom right corner lies strictly inside B's vertical span. Equal edges do not
			// count as a collision.
			if(((right && barA+1 == barB) || (!right && barA-1 == barB)) 
					&&
					((ATR[1] < BTR[1] && ATR[1] > BBR [1] ) || (ABR[1] < BTR[1] && ABR[1] > BBR [1]))
			  ){
				intersects = true;
			}
		}else{
			if(((right && barB+1 == barA) || (!right && barB-1 == barA)) 
					&&
					((BTR[1] < ATR[1] && BTR[1] > ABR [1] ) || (BBR[1] < ATR[1] && BBR[1] > ABR [1]))
			  ){
				intersects = true;
			}
		}
		return intersects;
	}
	
	/**
	 * check if the paddle can vertical move. This is true if the paddle 
	 * does not exceed the upper or lower bound, and if both paddles do not 
	 * intercet vertically
	 * 
	 * @param a, true if querying the status of paddle A for vertical movement
	 * @return true if paddle a can move, else false
	 */
	public boolean canMove(boolean a){
		boolean canMove = false;
		if(a){
			if(speedA > 0){
				// Upward movement stops at the upper bound, or when A's top edge is inside B's
				// span in the same bar. Any speed that is not positive, including zero, takes the
				// downward check.
				if(ATR[1] < upperBound && !(ATR[1] > BBR[1] && ATR[1] < BTR[1] && barA == barB)){
					canMove =  true;
				}
			}else{
				if(ABR[1] > lowerBound && !(ABR[1] > BBR[1] && ABR[1] < BTR[1] && barA == barB)){
					canMove =  true;
				}
			}
		}else{
			if(speedB > 0){
				if(BTR[1] < upperBound && !(BTR[1] > ABR[1] && BTR[1] < ATR[1] && barA == barB)){
					canMove =  true;
				}
			}else{
				if(BBR[1] > lowerBound && !(BBR[1] > ABR[1] && BBR[1] < ATR[1] && barA == barB)){
					canMove =  true;
				}
			}
		}
		
		return canMove;
	}
	
	/**
	 * Check if the points of the ball collides with the walls
	 * @param points
	 */
	public void checkBounce(List<double[]> points){		
		
		// check for collision on top and bottom walls
		if(points.get(3)[1] >= upperBound && lastTapped != 1){
			bolHitsWol();
			lastTapped = 1;
		}else if(points.get(3)[1] <= lowerBound && lastTapped != 2){
			bolHitsWol();
			lastTapped = 2;
		
		// rightmost wall
		}else if(((points.get(2)[0] >= rightBound) ||  (points.get(3)[0] >= rightBound)) && lastTapped != 3){
			bolHitsSwitcher();
			bolSpeed = baseBolSpeed;
			updateScore();
			lastTapped = 3;
		
		// leftmost wall
		}else if(((points.get(2)[0] <= leftBound) ||  (points.get(3)[0] <= leftBound)) && lastTapped != 4){
			bolHitsSwitcher();
			bolSpeed = baseBolSpeed;
			updateScore();
			lastTapped = 4;
		
		}else{
		
			CharDouble inPaddleCA = isWithinPaddle(points.get(2));
			CharDouble inPaddleCB = isWithinPaddle(points.get(3));
		
			// A paddle only returns the ball while it is that side's turn. The angle comes from the
			// point that is in the paddle; when both are, A uses point 2 and B uses point 3.
			if((inPaddleCA.getC()=='a' || inPaddleCB.getC()=='a') && lastTapped != 5 && aTurn){
	
				bolHitsSwitcher(inPaddleCA.getC()=='a' ? inPaddleCA.getD() : inPaddleCB.getD());
				lastTapped = 5;
			}else if((inPaddleCA.getC()=='b' || inPaddleCB.getC()=='b') && lastTapped != 6 && !aTurn){ 
				
				bolHitsSwitcher(inPaddleCB.getC()=='b' ? inPaddleCB.getD() : inPaddleCA.getD());
				lastTapped = 6;
			}else if(lastTapped == 5 || lastTapped == 6){ 
				lastTapped = 0;
			}
		}
	}
	
	/**
	 * Decide whose turn it is based on which side of the centre the ball is on
	 * @param points
	 */
	public void checkColour(List<double[]> points){		

		// check ball position based on the right side points
		if(points.get(2)[0] > 0 || points.get(3)[0] > 0){
			aTurn = false;

		}else{
			aTurn = true;
		}

	}
	
	/**
	 * Given paddle points, figure out if the bol (obj) if within
	 * @param point
	 * @return 'a' or 'b' if point is within a paddle, else 'n'
	 */
	public CharDouble isWithinPaddle(double[] point){
		
		char ret = 'n';
		double percentage = 0;
		
		// The bounds are strict, so a point exactly on an edge is outside. A is tested first. The
		// fraction runs 0 at the bottom of the paddle to 1 at the top.
		if(point[0] < ATR[0] && point[0] > ATL[0] && point[1] > ABR[1] && point[1] < ATR[1]){
			ret = 'a';
			percentage = (point[1] - ABR[1]) / (ATR[1] - ABR[1]);
		}else if(point[0] < BTR[0] && point[0] > BTL[0] && point[1] > BBR[1] && point[1] < BTR[1]){
			ret = 'b';
			percentage = (point[1] - BBR[1]) / (BTR[1] - BBR[1]);
		}
		
		return new CharDouble(ret, percentage);
	}
	
	/**
	 * set vertical speed of A
	 * @param speed
	 */
	public void setSpeedA(double speed){
		speedA = speed;
	}
	
	/**
	 * set vertical speed of B
	 * @param speed
	 */
	public void setSpeedB(double speed){
		speedB = speed;
	}
	
	/**
	 * reverse the horizontal angle of the ball movement
	 */
	public void bolHitsSwitcher(){
		bolAngle = MathUtil.normaliseAngle(180 - bolAngle);
	}
	
	/**
	 * reverse the horizontal angle of the ball movement with a 
	 * varying angle (-45 to 45 degrees)
	 */
	public void bolHitsSwitcher(double fraction){
		// Fraction 0 gives -45 degrees and 1 gives 45. A ball moving left (|angle| > 90) leaves at
		// that angle to the right. A ball moving right is mirrored: fraction 0.75 gives base 22.5
		// and angle -202.5.
		double baseAngle = fraction * 90 - 45;
		if(bolAngle > 90 ||  bolAngle < -90){
			bolAngle = baseAngle;
		}else if(baseAngle > 0){
			bolAngle = -180 - baseAngle;
		}else{
			bolAngle = 180 - baseAngle;
		}
	}
	
	/**
	 * reverse the vertical angle of the ball movement
	 */
	public void bolHitsWol(){
		bolAngle *= -1;
	}
	
	/**
	 * stop the ball from moving
	 */
	public void endGame(){
		bolSpeed = 0;
	}
	
	// getter and setter methods

	public double[] getBol() {
		return bol;
	}

	public void setBol(double[] bol) {
		this.bol = bol;
	}

	public double getBolAngle() {
		return bolAngle;
	}

	public void setBolAngle(double bolAngle) {
		this.bolAngle = bolAngle;
	}

	public double getUpperBound() {
		return upperBound;
	}

	public void setUpperBound(double upperBound) {
		this.upperBound = upperBound;
	}
	
	public double getLowerBound() {
		return lowerBound;
	}

	public void setLowerBound(double lowerBound) {
		this.lowerBound = lowerBound;
	}

	public double getSpeedA() {
		return speedA;
	}

	public double getSpeedB() {
		return speedB;
	}

	public double[] getATL() {
		return ATL;
	}

	public void setATL(double[] aTL) {
		ATL = aTL;
	}

	public double[] getABL() {
		return ABL;
	}

	public void setABL(double[] aBL) {
		ABL = aBL;
	}

	public double[] getABR() {
		return ABR;
	}

	public void setABR(double[] aBR) {
		ABR = aBR;
	}

	public double[] getATR() {
		return ATR;
	}

	public void setATR(double[] aTR) {
		ATR = aTR;
	}

	public double[] getBTL() {
		return BTL;
	}

	public void setBTL(double[] bTL) {
		BTL = bTL;
	}

	public double[] getBBL() {
		return BBL;
	}

	public void setBBL(double[] bBL) {
		BBL = bBL;
	}

	public double[] getBBR() {
		return BBR;
	}

	public void setBBR(double[] bBR) {
		BBR = bBR;
	}

	public double[] getBTR() {
		return BTR;
	}

	public void setBTR(double[] bTR) {
		BTR = bTR;
	}
	
	public void setBolSpeed(double speed){
		bolSpeed = speed;
	}

	public double getBolSpeed() {
		return bolSpeed;
	}

	public double getBolAcceleration() {
		return bolAcceleration;
	}

	public void setBolAcceleration(double bolAcceleration) {
		this.bolAcceleration = bolAcceleration;
	}
	
	/**
	 * Depending on the current score and return the corresponding
	 * territory border vertical line's offset in model coordinates
	 * @return
	 */
	public double getTerritoryOffset(){
		
		double terOff = 0.0d;
		
		// Scores beyond ±3 are never stored, because updateScore resets them to 0. The default
		// case covers score 0.
		switch(score){
		case -3:
			terOff = -29.5;
			break;
		case -2:
			terOff = -19.5;
			break;
		case -1:
			terOff = -12.5;
			break;
		case 1:
			terOff = 12.5;
			break;
		case 2:
			terOff = 19.5;
			break;
		case 3:
			terOff = 29.5;
			break;
		default:
			terOff = 0;
		}
		
		return terOff;
	}
	
	public int getScore() {
		return score;
	}

	public double getTrueTerritoryX() {
		return trueTerritoryX;
	}

	public void setTrueTerritoryX(double trueTerritoryX) {
		this.trueTerritoryX = trueTerritoryX;
	}

	/**
	 * Given the x value in model coordinates and the true 
	 * territory value this method calculates what colour to 
	 * use the draw that vertical line
	 * @param offset
	 * @return
	 */
	public double[] getLineColour(double offset) {
		
		double[] white = {1, 1, 1};
		double[] black = {.1, .1, .1};
		
		// Lines at or left of the current border are drawn dark, and lines to the right light.
		if(offset <= getTrueTerritoryX()){
			return black;
		}else{
			return white;
		}
	}

	public double getTerritoryAnimationSpeedRatio() {
		return territoryAnimationSpeedRatio;
	}

	public void setTerritoryAnimationSpeedRatio(double territoryAnimationSpeedRatio) {
		this.territoryAnimationSpeedRatio = territoryAnimationSpeedRatio;
	}

	public int getRecoil() {
		return recoil;
	}

	public void setRecoil(int recoil) {
		this.recoil = recoil;
	}

	public double getRecoilRate() {
		return recoilRate;
	}

	public void setRecoilRate(double recoilRate) {
		this.recoilRate = recoilRate;
	}

	public int getRecoilA() {
		return recoilA;
	}

	public void setRecoilA(int recoilA) {
		this.recoilA = recoilA;
	}

	public int getRecoilB() {
		return recoilB;
	}

	public void setRecoilB(int recoilB) {
		this.recoilB = recoilB;
	}

	/**
	 * Accelerated ball speed; a slowed ball near the centre is reset to the base speed
	 * @return
	 */
	public double retriveModifiedBolSpeed(){
		double normalSpeed = bolSpeed + bolAcceleration;
		// A speed below the base, for example 0 after a game ends, goes back to the base once the
		// border has animated within one speed step of the centre.
		if(bolSpeed < baseBolSpeed && trueTerritoryX > -bolSpeed && trueTerritoryX < bolSpeed){
			normalSpeed = baseBolSpeed;
		}
		return normalSpeed;
	}
}
