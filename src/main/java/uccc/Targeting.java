/*
 * Robot that frees gun and radar from hull turns, starts an endless radar spin, then repeatedly
 * calls run() on a WaffleCone, forwarding scan and paint events to it.
 */
package uccc;

import java.awt.Graphics2D;

import robocode.AdvancedRobot;
import robocode.ScannedRobotEvent;

public class Targeting extends AdvancedRobot
{
	AdvancedRobot gun;
	
	public void run ()
	{	
		// Assigned before the first execute(), since the event handlers below use gun.
		gun = new WaffleCone(this);
		
		//set initial actions
		setAdjustGunForRobotTurn(true);
        setAdjustRadarForGunTurn(true);
        setAdjustRadarForRobotTurn(true);
        setTurnRadarRightRadians(Double.POSITIVE_INFINITY);
        
        execute();
		
		//execute main loops
		while(true) 
        {
			gun.run();
        }
	}
	
	public void onScannedRobot(ScannedRobotEvent e) 
    {
		gun.onScannedRobot(e);
    }
	
	public void onPaint(Graphics2D g) 
    {	
		gun.onPaint(g);
    }
}
