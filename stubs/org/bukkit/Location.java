// Stand-in for Bukkit's Location.
package org.bukkit;

import java.util.List;

public class Location
{
	double x,y,z;
	/**
	 * Reads x, y, z from a three-number list; Bukkit's constructor takes a World and three
	 * doubles.
	 */
	public Location(List<Number> at)
	{
		x = at.get(0).doubleValue();
		y = at.get(1).doubleValue();
		z = at.get(2).doubleValue();
	}
	public double getX()
	{
		return x;
	}
	public double getY()
	{
		return y;
	}
	public double getZ()
	{
		return z;
	}
}
