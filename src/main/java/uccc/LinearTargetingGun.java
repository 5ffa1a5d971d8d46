package uccc;

import robocode.AdvancedRobot;
import robocode.ScannedRobotEvent;
import robocode.util.Utils;

import uccc.util.Intercept;

/**
 * Aims with an Intercept built from the last scan. Until the first scan, every input below is 0.
 */
public class LinearTargetingGun
{
	AdvancedRobot robot;
    Intercept intercept = new Intercept();

	//set up by onScannedRobot
	double radarTurn = 0;
	double ourRobotPositionX = 0;
    double ourRobotPositionY = 0;
    double currentTargetPositionX = 0;
    double currentTargetPositionY = 0;
    double curentTargetHeading_deg = 0;
    double currentTargetVelocity= 0;
    double bulletPower = 0;
    
	public LinearTargetingGun(AdvancedRobot robot)
    {
    	this.robot = robot;
    }
	
	void doGunStuff()
	{
        //Calculate exact location to fire
        intercept.calculate(ourRobotPositionX,ourRobotPositionY,currentTargetPositionX,currentTargetPositionY,curentTargetHeading_deg,currentTargetVelocity,bulletPower,0.0);
        
        //normalize the turning angle to help take shorter turns
        double turnAngle = Utils.normalRelativeAngleDegrees(intercept.bulletHeading_deg - robot.getGunHeading());
        
        //turn the gun
        robot.setTurnGunRight(turnAngle);
        
        //fire if gun is aimed at target and can hit the target before the battlefield boundary 
        if(Math.abs(turnAngle) <= intercept.angleThreshold)
        {
            // Shoots only when the predicted impact point lies strictly inside the battlefield,
            // because the target cannot be reached beyond a wall.
            if (intercept.impactPoint.x > 0 && intercept.impactPoint.x < robot.getBattleFieldWidth() &&  intercept.impactPoint.y > 0 && intercept.impactPoint.y < robot.getBattleFieldHeight())
            {
            	// fire() is the blocking call, so it uses up the current turn on its own before
            	// execute() below.
            	robot.fire(bulletPower);
            }
        }
        
        //set the turn into motion.
        robot.execute();
	}
	
	/**
	 * Doubling the normalized offset makes the radar overshoot and sweep back across the target,
	 * which keeps the lock.
	 */
	public void onScannedRobot(ScannedRobotEvent e) 
    {
		//normalRelativeAngle(): adjust target radar bearing to a value between -pi & pi
		radarTurn = robot.getHeadingRadians()
		           + e.getBearingRadians()
		           - robot.getRadarHeadingRadians();	
		
		//double the radian turn to snap bearings
		robot.setTurnRadarRightRadians(2.0 * Utils.normalRelativeAngle(radarTurn));
		
		//set current robot position
		ourRobotPositionX = robot.getX();
		ourRobotPositionY = robot.getY();
				
		//set target position
		currentTargetPositionX = robot.getX() + Math.sin(robot.getHeadingRadians()+e.getBearingRadians() ) * e.getDistance();	        		
		// Bearing is clockwise from north, so sin gives x and cos gives y.
		currentTargetPositionY = robot.getY() + Math.cos(robot.getHeadingRadians()+e.getBearingRadians() ) * e.getDistance();
		
		//get target's heading (compass direction) and velocity
		// getHeading() is in degrees, matching the _deg field.
		curentTargetHeading_deg = e.getHeading();
		currentTargetVelocity = e.getVelocity();
		
		//set bullet power
		bulletPower = 1.0;
    }
}
