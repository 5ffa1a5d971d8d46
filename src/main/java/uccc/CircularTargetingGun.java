package uccc;

import robocode.AdvancedRobot;
import robocode.ScannedRobotEvent;
import robocode.util.Utils;

/**
 * Aims with a CircularIntercept built from the last scan. Until the first scan, every input below
 * is 0.
 */
public class CircularTargetingGun
{
	AdvancedRobot robot;
    CircularIntercept intercept = new CircularIntercept();

	//set up by onScannedRobot
	double radarTurn = 0;
	double ourRobotPositionX = 0;
    double ourRobotPositionY = 0;
    double currentTargetPositionX = 0;
    double currentTargetPositionY = 0;
    double curentTargetHeading_deg = 0;
    double currentTargetVelocity= 0;
    double bulletPower = 0;
    
	public CircularTargetingGun(AdvancedRobot robot)
    {
    	this.robot = robot;
    }
	
	/**
	 * Queues the gun turn and a shot, then execute() ends the turn. Runs once per main-loop pass.
	 */
	void doGunStuff()
	{
        //Calculate exact location to fire
        intercept.calculate(ourRobotPositionX,ourRobotPositionY,currentTargetPositionX,currentTargetPositionY,curentTargetHeading_deg,currentTargetVelocity,bulletPower,0.0);
        
        //normalize the turning angle to help take shorter turns
        double turnAngle = Utils.normalRelativeAngleDegrees(intercept.bulletHeading_deg - robot.getGunHeading());
        
        //turn the gun
        robot.setTurnGunRight(turnAngle);
        
        //fire if gun is aimed at target
        if(Math.abs(turnAngle) <= intercept.angleThreshold) 
        {
        	robot.setFire(bulletPower);
        }
        
        //set the turn into motion
        robot.execute();
	}
	
	/**
	 * Doubling the normalized radar offset overshoots the target, so the next sweep crosses it
	 * again and keeps the lock. For example, a target 10 degrees right of the radar gives a 20
	 * degree turn.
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
		// Bearing is clockwise from north, so sin gives x and cos gives y. For example, heading 0,
		// bearing 90 degrees and distance 100 from (200,200) gives (300,200).
		currentTargetPositionY = robot.getY() + Math.cos(robot.getHeadingRadians()+e.getBearingRadians() ) * e.getDistance();
		
		//get target's heading (compass direction) and velocity
		curentTargetHeading_deg = e.getHeading();
		currentTargetVelocity = e.getVelocity();
		
		//set bullet power
		bulletPower = 1.0;
    }
}
