package uccc;

import java.awt.Color;
import java.awt.Graphics2D;

import robocode.AdvancedRobot;
import robocode.ScannedRobotEvent;

/**
 * Runs a CircularTargetingGun and a WallSmoothingMovement. Subclasses must assign both before
 * run().
 */
public class Nougat extends AdvancedRobot
{
	CircularTargetingGun gun;
	WallSmoothingMovement movement;
	
	public void run ()
	{	
		//set initial actions
		// Decoupling lets the gun, radar and hull each turn independently.
		setAdjustGunForRobotTurn(true);
        setAdjustRadarForGunTurn(true);
        setAdjustRadarForRobotTurn(true);
        // Spins the radar until the first scan replaces this with a lock turn.
        setTurnRadarRightRadians(Double.POSITIVE_INFINITY);
        
        execute();
		
		//execute main loops
		while(true) 
        {
			// Both calls end in execute(), so each loop pass spans two turns.
			gun.doGunStuff();
			movement.doMovementStuff();
        }
	}
	
	public void onScannedRobot(ScannedRobotEvent e) 
    {
		gun.onScannedRobot(e);
		movement.onScannedRobot(e);
    }
	
	public void onPaint(Graphics2D g)
    {
		movement.onPaint(g);
		
		//draw our robot tracker, target robot tracker and impact point boxes 
		g.setColor(Color.RED);
		// Each box is 20x20 and centred on its point.
		g.drawRect((int)gun.ourRobotPositionX -10 ,(int)gun.ourRobotPositionY -10, 20, 20);
		g.drawRect((int)gun.currentTargetPositionX -10 ,(int)gun.currentTargetPositionY -10, 20, 20);
		g.drawRect((int)gun.intercept.impactPoint.x -10 ,(int)gun.intercept.impactPoint.y -10, 20, 20);	   
    }
}
