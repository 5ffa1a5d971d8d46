package uccc;

public class MilkyWay extends Nougat
{
	/**
	 * gun and movement must be set before super.run(), whose loop calls both without a null check.
	 */
	public void run()
	{
		//get our bot ready
		gun = new CircularTargetingGun(this);
		movement = new WallSmoothingMovement(this);
		super.run();
	}
}
