package uccc.util;

/**
 * The quadrant, relative to our hull, in which the last scanned enemy lies.
 */
public enum Direction
{
	NORTHEAST, NORTHWEST, SOUTHEAST, SOUTHWEST
}
