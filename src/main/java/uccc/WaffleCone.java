package uccc;

import java.awt.Color;
import java.awt.Graphics2D;

import robocode.AdvancedRobot;
import robocode.ScannedRobotEvent;

/**
 * Runs a LinearTargetingGun for the robot it is handed, which must be the one the game knows.
 */
public class WaffleCone extends AdvancedRobot
{
	LinearTargetingGun gun;
	
	public WaffleCone(AdvancedRobot robot)
	{
		gun = new LinearTargetingGun(robot);
	}
	
	/**
	 * One pass of the gun; the caller's loop repeats it.
	 */
	public void run()
	{
		gun.doGunStuff();
	}
	
	public void onScannedRobot(ScannedRobotEvent e)
	{
		gun.onScannedRobot(e);
	}
	
	public void onPaint(Graphics2D g)
	{
		//draw our robot tracker, target robot tracker and impact point boxes
		g.setColor(Color.RED);
		g.drawRect((int)gun.ourRobotPositionX -10 ,(int)gun.ourRobotPositionY -10, 20, 20);
		g.drawRect((int)gun.currentTargetPositionX -10 ,(int)gun.currentTargetPositionY -10, 20, 20);
		g.drawRect((int)gun.intercept.impactPoint.x -10 ,(int)gun.intercept.impactPoint.y -10, 20, 20);
	}
}
